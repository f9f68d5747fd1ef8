/*
 * Shows the paged list of building interpretations for one broker, whose id arrives in the "id"
 * extra that start sets. onCreate wires the refresh layout to this activity's refresh and
 * load-more callbacks, subscribes the presenter and requests page 1. The presenter answers through
 * setInterpretList, which replaces or appends adapter data and closes the matching refresh or
 * load-more animation. The presenter is unsubscribed in onDestroy.
 */
package com.example.ymt.consultant;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.example.ymt.R;
import com.example.ymt.base.BaseActivity;
import com.example.ymt.consultant.adapter.BuildingInterpretListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import server.contract.BuildingInterpretListContract;
import server.entity.CommentItemBean;
import server.presenter.BuildingInterpretListPresenter;

public class BuildingInterpretListActivity extends BaseActivity implements BuildingInterpretListContract.View, OnRefreshLoadMoreListener {

    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private BuildingInterpretListAdapter mAdapter;
    private BuildingInterpretListContract.Presenter mPresenter;
    /**
     * Last page shown; it only advances when a later page brings items, so a failed or empty
     * load-more asks for the same page again.
     */
    private int mPage;
    private int mBrokerId;

    @Override
    protected int getContentView() {
        return R.layout.layout_refresh_recyclerview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("楼盘解读");
        mSmartRefreshLayout.setBackgroundColor(Color.WHITE);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);

        mAdapter = new BuildingInterpretListAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        // Falls back to 0 when the extra is missing.
        mBrokerId = getIntent().getIntExtra("id", 0);
        mPresenter = new BuildingInterpretListPresenter(this, this);
        mPresenter.subscribe();
        // onRefresh ignores its argument, so null just triggers the first load.
        onRefresh(null);
    }

    @Override
    public void setInterpretList(List<CommentItemBean> data, int page, boolean isNoMore) {
        if (page == 1) {
            // A null first page keeps the old rows, while an empty list clears them; the refresh
            // indicator is finished either way.
            if (data != null) {
                mPage = 1;
                mAdapter.setList(data);
            }
            // Finishes at once as successful and passes isNoMore so the footer can stop offering
            // more pages.
            mSmartRefreshLayout.finishRefresh(0, true, isNoMore);
        } else {
            if (!ObjectUtils.isEmpty(data)) {
                mPage += 1;
                mAdapter.addData(data);
            }
            mSmartRefreshLayout.finishLoadMore(0, true, isNoMore);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // With mPage at 2 this requests page 3.
        mPresenter.getInterpretList(mBrokerId, mPage+1);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.getInterpretList(mBrokerId, 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
    }

    public static void start(Context context, int id) {
        Intent intent = new Intent(context, BuildingInterpretListActivity.class);
        intent.putExtra("id", id);
        ActivityUtils.startActivity(intent);
    }
}
