package com.example.ymt.mine;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.ymt.R;
import com.example.ymt.adapter.BuyHouseEncyclopediaAdapter;
import com.example.ymt.base.BaseActivity;
import com.example.ymt.bean.BuyHouseEncyclopedia;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import server.contract.BuyHouseEncyclopediaContract;
import server.presenter.BuyHouseEncyclopediaPresenter;

/**
 * 买房百科: article categories, each row listing its articles. The whole list comes in one call,
 * so only pull-to-refresh is enabled; tapping an article is handled by the inner adapter, which
 * opens its content in TextViewActivity.
 */
public class BuyHouseEncyclopediaActivity extends BaseActivity implements BuyHouseEncyclopediaContract.View,
        OnRefreshListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    private BuyHouseEncyclopediaAdapter mAdapter;
    private BuyHouseEncyclopediaContract.Presenter mPresenter;

    @Override
    protected int getContentView() {
        return R.layout.layout_refresh_recyclerview;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("买房百科");
        mAdapter = new BuyHouseEncyclopediaAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        // Subscribed before autoRefresh, whose onRefresh calls load().
        mPresenter = new BuyHouseEncyclopediaPresenter(this, this);
        mPresenter.subscribe();
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    public void setList(List<BuyHouseEncyclopedia> data) {
        mSmartRefreshLayout.finishRefresh(true);
        // setList replaces the rows; null leaves the list empty.
        mAdapter.setList(data);
    }

    @Override
    public void showError(String errorMsg) {
        super.showError(errorMsg);
        // Null once the bindings are cleared; a late error must not touch it.
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh(false);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.load();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
    }
}
