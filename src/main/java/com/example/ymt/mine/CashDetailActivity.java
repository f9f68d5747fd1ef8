package com.example.ymt.mine;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.ymt.R;
import com.example.ymt.adapter.MyCashOutAdapter;
import com.example.ymt.base.BaseActivity;
import com.example.ymt.bean.CommissionWithdrawRecord;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import server.contract.CommissionWithdrawDetailContract;
import server.entity.response.PageResponse;
import server.presenter.CommissionWithdrawDetailPresenter;

/**
 * 提现明细: the user's withdrawal requests with amount, audit state and time, paged by
 * CommissionWithdrawDetailPresenter. loadRecord(true) starts over and loadRecord(false) fetches
 * the next page.
 */
public class CashDetailActivity extends BaseActivity implements CommissionWithdrawDetailContract.View,
        OnRefreshLoadMoreListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    private MyCashOutAdapter mAdapter;
    private CommissionWithdrawDetailContract.Presenter mPresenter;

    @Override
    protected int getContentView() {
        return R.layout.layout_refresh_recyclerview;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("提现明细");
        mAdapter = new MyCashOutAdapter(new ArrayList<>());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        // Subscribed before autoRefresh, whose onRefresh loads the first page.
        mPresenter = new CommissionWithdrawDetailPresenter(this, this);
        mPresenter.subscribe();
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mSmartRefreshLayout.autoRefresh();
    }

    /**
     * The presenter passes true here for a reload from page 1 and false for a further page.
     */
    @Override
    public void setList(PageResponse<CommissionWithdrawRecord> response, boolean isRefresh) {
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
        mPresenter.loadRecord(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.loadRecord(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
    }
}
