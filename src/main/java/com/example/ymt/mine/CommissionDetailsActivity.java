/*
 * Shows a wallet balance passed in by intent and a paged list of commission records with
 * pull-to-refresh and load-more. init builds the adapter, subscribes the presenter and starts the
 * first refresh. A swipe calls loadRecord(true) and load-more calls loadRecord(false). The
 * presenter answers through setList or showError, which stop the refresh spinner and settle the
 * load-more state. The withdraw link opens the cash-out screen.
 */
package com.example.ymt.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.ymt.R;
import com.example.ymt.adapter.CommissionAdapter;
import com.example.ymt.base.BaseActivity;
import com.example.ymt.bean.Commission;
import com.example.ymt.util.IntentUtils;

import java.util.ArrayList;

import server.contract.CommissionDetailContract;
import server.entity.response.PageResponse;
import server.presenter.CommissionDetailPresenter;

public class CommissionDetailsActivity extends BaseActivity implements CommissionDetailContract.View {

    @BindView(R.id.tv_commission)
    TextView tvCommission;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    private CommissionAdapter mAdapter;

    private CommissionDetailContract.Presenter mPresenter;

    /**
     * A failed load must end both spinners; otherwise pull-to-refresh keeps spinning and load-more
     * stays stuck in its loading state.
     */
    @Override
    public void showError(String msg) {
        super.showError(msg);
        refreshLayout.setRefreshing(false);
        if(mAdapter.getLoadMoreModule().isLoading()) {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void setList(PageResponse<Commission> response, boolean isRefresh) {
        refreshLayout.setRefreshing(false);
        if(response != null) {
            // A refresh replaces the held rows, while a load-more appends the new page to them.
            if(isRefresh) {
                mAdapter.getData().clear();
            }
            mAdapter.addData(response.getData());
            mAdapter.notifyDataSetChanged();
            // The end test compares the server total with the rows held. A total of 25 with 25
            // rows marks the end; 20 rows lets another page load.
            if(response.getTotal() == mAdapter.getData().size()) {
                mAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                mAdapter.getLoadMoreModule().loadMoreComplete();
            }
        } else {
            // A null page on load-more still ends the loading state so scrolling can ask again; on
            // refresh the spinner was already stopped above.
            if(!isRefresh) {
                mAdapter.getLoadMoreModule().loadMoreComplete();
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("钱包明细");
        init();
    }

    private void init() {
        // The balance text arrives as the string extra that go puts under "money".
        tvCommission.setText(getIntent().getStringExtra("money"));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CommissionAdapter(new ArrayList<>());
        recyclerView.setAdapter(mAdapter);

        mPresenter = new CommissionDetailPresenter(this, this);
        mPresenter.subscribe();

        // Both listeners call mPresenter, so they are set only after it is assigned.
        refreshLayout.setOnRefreshListener(() -> {
            mPresenter.loadRecord(true);
        });
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            mPresenter.loadRecord(false);
        });

        // setRefreshing does not fire the refresh listener, so the spinner is shown by hand and
        // the first page is requested directly.
        refreshLayout.setRefreshing(true);
        mPresenter.loadRecord(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.unSubscribe();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_commission_details;
    }

    @OnClick(R.id.tv_withdraw)
    public void onViewClicked(View view) {
        IntentUtils.openCashOutActivity(this);
    }

    /**
     * Entry point that carries the balance text as the "money" extra read in init.
     */
    public static void go(Context context, String money) {
        Intent intent = new Intent(context, CommissionDetailsActivity.class);
        intent.putExtra("money", money);
        context.startActivity(intent);
    }
}
