/*
 * Shows a paged list of housing consultants for the current city under a fixed header view.
 * onCreate subscribes the presenter and loads page 1 through onRefresh. setConsultantList replaces
 * the rows on page 1 or appends later pages, then closes the refresh or load-more animation.
 * Tapping a child view of a row opens the leave-call dialog for that consultant, or the login
 * screen when no user is logged in.
 */
package com.example.ymt.consultant;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.example.ymt.R;
import com.example.ymt.base.BaseActivity;
import com.example.ymt.consultant.adapter.ConsultantListAdapter;
import com.example.ymt.login.LoginActivity;
import com.example.ymt.util.CityHelper;
import com.example.ymt.util.UserUtils;
import com.example.ymt.weight.LeaveCallConsultantDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import server.contract.ConsultantListContract;
import server.entity.UserInfoBean;
import server.presenter.ConsultantListPresenter;

public class ConsultantListActivity extends BaseActivity implements OnRefreshLoadMoreListener, ConsultantListContract.View {

    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private ConsultantListAdapter mAdapter;
    private ConsultantListContract.Presenter mPresenter;
    /**
     * Last page shown; it grows only when a later page returns items, so an empty or failed
     * load-more retries the same page.
     */
    private int mPage;

    @Override
    protected int getContentView() {
        return R.layout.layout_refresh_recyclerview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("购房咨询师");
        mSmartRefreshLayout.setBackgroundColor(Color.WHITE);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);

        mAdapter = new ConsultantListAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // Inflated with no parent so the adapter can attach it as its header.
        mAdapter.setHeaderView(View.inflate(this, R.layout.layout_consultant_list_header, null));

        // Fires for item child views the adapter registers for clicks; position selects the
        // consultant passed to the dialog.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (UserUtils.isLogin()) {
                new LeaveCallConsultantDialog(this, mAdapter.getItem(position), 0).show();
            } else {
                ActivityUtils.startActivity(LoginActivity.class);
            }
        });

        mPresenter = new ConsultantListPresenter(this, this);
        mPresenter.subscribe();
        onRefresh(null);
    }

    @Override
    public void setConsultantList(List<UserInfoBean> data, int page, boolean isNoMore) {
        if (page == 1) {
            // A null first page keeps the existing rows but still ends the refresh.
            if (data != null) {
                mPage = 1;
                mAdapter.setList(data);
            }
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
        // The city is read again on every request; with mPage at 1 this asks for page 2.
        mPresenter.getConsultantList(CityHelper.getCity(), mPage+1);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.getConsultantList(CityHelper.getCity(), 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against onDestroy running before the presenter was created.
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
    }
}
