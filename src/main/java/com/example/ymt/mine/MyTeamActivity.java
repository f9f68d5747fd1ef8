/*
 * Lists the members of the user's team with paged pull-to-refresh and load-more, and shows the
 * team count passed in by start. Both gestures call the presenter's load: true for a refresh,
 * false for the next page. The presenter answers through setList. The presenter is subscribed in
 * onCreate and unsubscribed in onDestroy, and the invite button opens the share screen.
 */
package com.example.ymt.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.example.ymt.R;
import com.example.ymt.adapter.MyTeamAdapter;
import com.example.ymt.base.BaseActivity;
import com.example.ymt.bean.TeamMember;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import server.contract.MyTeamContract;
import server.entity.response.PageResponse;
import server.presenter.MyTeamPresenter;

public class MyTeamActivity extends BaseActivity implements MyTeamContract.View, OnRefreshLoadMoreListener {

    @BindView(R.id.tvTeamNumber)
    TextView tvTeamNumber;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    private MyTeamContract.Presenter mPresenter;
    private MyTeamAdapter mAdapter;

    @Override
    public void setList(PageResponse<TeamMember> result, boolean isRefresh) {
        mSmartRefreshLayout.finishRefresh(true);
        if (result != null) {
            if (isRefresh) {
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
            }
            mAdapter.addData(result.getData());
            // Loading stops for good once the adapter holds as many rows as the reported total,
            // for example 25 rows with a total of 25. finishLoadMore(100, true, true) finishes
            // after 100 ms and marks that there is no more data.
            if (result.getTotal() == mAdapter.getData().size()) {
                mSmartRefreshLayout.finishLoadMore(100, true, true);
            } else {
                mSmartRefreshLayout.finishLoadMore();
            }
        } else {
            // A null result needs nothing more on refresh, because the refresh was already
            // finished above; on load-more the footer still has to be closed.
            if (!isRefresh) {
                mSmartRefreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPresenter.load(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.load(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("我的团队");
        // The count comes from the "num" extra set by start and is 0 if the extra is absent.
        tvTeamNumber.setText(String.valueOf(getIntent().getIntExtra("num", 0)));

        mPresenter = new MyTeamPresenter(this, this);
        mPresenter.subscribe();
        mAdapter = new MyTeamAdapter(R.layout.item_my_team);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // autoRefresh runs onRefresh, so the first page loads as soon as the screen opens.
        mSmartRefreshLayout.autoRefresh();
    }

    @OnClick({R.id.btInvite})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btInvite:
                ActivityUtils.startActivity(ManagerShareActivity.class);
                break;
        }
    }

    /**
     * Opens this screen with num as the team count shown at the top.
     */
    public static void start(Context context, int num) {
        Intent starter = new Intent(context, MyTeamActivity.class);
        starter.putExtra("num", num);
        context.startActivity(starter);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_my_team;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
    }
}
