package com.example.ymt.mine;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.ymt.R;
import com.example.ymt.adapter.MyBrowserAdapter;
import com.example.ymt.base.BaseActivity;
import com.example.ymt.detail.HouseDetailsActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import server.contract.BrowseContract;
import server.entity.BrowseRecord;
import server.entity.response.PageResponse;
import server.presenter.BrowsePresenter;

/**
 * 我的浏览: the houses the user has viewed, paged by BrowsePresenter. Refresh and load-more both
 * call loadBrowseRecord, and the flag tells the presenter whether to start over at page 1.
 */
public class BrowserActivity extends BaseActivity implements BrowseContract.View, OnRefreshLoadMoreListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    private MyBrowserAdapter mAdapter;
    private BrowseContract.Presenter mPresenter;

    @Override
    protected int getContentView() {
        return R.layout.layout_refresh_recyclerview;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("我的浏览");
        mAdapter = new MyBrowserAdapter(new ArrayList<>());
        // Tapping a row opens the viewed house by the record's house_id.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            BrowseRecord item = mAdapter.getItem(position);
            HouseDetailsActivity.start(BrowserActivity.this, item.getHouseId());
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        // The presenter must be subscribed before autoRefresh, whose onRefresh loads the first
        // page.
        mPresenter = new BrowsePresenter(this, this);
        mPresenter.subscribe();
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mSmartRefreshLayout.autoRefresh();
    }

    /**
     * The presenter passes true here for a refresh (page 1) and false for a further page.
     */
    @Override
    public void setList(PageResponse<BrowseRecord> response, boolean isRefresh) {
        mSmartRefreshLayout.finishRefresh(true);
        if (response != null) {
            if (isRefresh) {
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
            }
            mAdapter.addData(response.getData());
            // No more data once the rows loaded equal the server total.
            if (response.getTotal() == mAdapter.getData().size()) {
                mSmartRefreshLayout.finishLoadMore(100, true, true);
            } else {
                mSmartRefreshLayout.finishLoadMore();
            }
        } else {
            if (!isRefresh) {
                mSmartRefreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void showError(String errorMsg) {
        super.showError(errorMsg);
        // Null once the bindings are cleared; a late error must not touch it.
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh(false);
            mSmartRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPresenter.loadBrowseRecord(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.loadBrowseRecord(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
    }
}
