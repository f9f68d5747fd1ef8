/*
 * Shows withdrawal records in a pull-to-refresh list whose rows come from DataUtils.generateList.
 * Refresh and load-more each wait 300 ms through RxTimerUtil. They then replace or extend the
 * adapter list by ten items and close the matching indicator. onCreate calls onRefresh directly,
 * so the first page appears without a refresh gesture.
 */
package com.example.ymt.mine;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.ymt.R;
import com.example.ymt.base.BaseActivity;
import com.example.ymt.util.DataUtils;
import com.example.ymt.util.RxTimerUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Instructions: 提现明细页
 */
public class ManagerWithdrawDetailActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    private WithdrawDetailAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("提现明细");
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mAdapter = new WithdrawDetailAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // Passes null because onRefresh never reads its argument; the refresh header is not shown
        // for this first load.
        onRefresh(null);
    }


    @Override
    protected int getContentView() {
        return R.layout.layout_refresh_recyclerview;
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        RxTimerUtil.timer(300L, time -> {
            // Appends ten items each time, and load-more is never marked as finished, so every
            // pull-up adds more rows.
            mAdapter.addData(DataUtils.generateList(10));
            mSmartRefreshLayout.finishLoadMore();
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        RxTimerUtil.timer(300L, time -> {
            // setList replaces all rows, so a refresh resets the list to ten items.
            mAdapter.setList(DataUtils.generateList(10));
            mSmartRefreshLayout.finishRefresh();
        });
    }
}
