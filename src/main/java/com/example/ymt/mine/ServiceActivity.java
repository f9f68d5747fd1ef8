/*
 * Lists the user's services page by page through a presenter. onCreate shows the refresh spinner
 * and asks for the first page, a swipe asks again with isRefresh true, and load-more asks with
 * false. The presenter answers through setList or showError, and both stop the spinner. Tapping an
 * item's comment button opens the comment screen for that item.
 */
package com.example.ymt.mine;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.example.ymt.R;
import com.example.ymt.adapter.MyServiceAdapter;
import com.example.ymt.base.BaseActivity;

import java.util.ArrayList;

import server.contract.MyServiceContract;
import server.entity.Service;
import server.entity.response.PageResponse;
import server.presenter.MyServicePresenter;

public class ServiceActivity extends BaseActivity implements MyServiceContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    private MyServiceContract.Presenter mPresenter;
    private MyServiceAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setActivityTitle("我的服务");
        mAdapter = new MyServiceAdapter(new ArrayList<>());
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mAdapter);
        // Creates and subscribes the presenter, which the loadMyService call below needs.
        initPresenter();

        refreshLayout.setRefreshing(true);
        mPresenter.loadMyService(true);
        refreshLayout.setOnRefreshListener(() -> {
            mPresenter.loadMyService(true);
        });

        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            mPresenter.loadMyService(false);
        });

        mAdapter.addChildClickViewIds(R.id.btComment);

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.btComment:
                    ServiceCommentActivity.start(this, mAdapter.getItem(position));
                    break;
                default:
            }
        });
    }

    private void initPresenter() {
        mPresenter = new MyServicePresenter(this, this);
        mPresenter.subscribe();
    }

    @Override
    public void showError(String error) {
        super.showError(error);
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void setList(@Nullable PageResponse<Service> list, boolean isRefresh) {
        refreshLayout.setRefreshing(false);
        if (list != null) {
            // A refresh replaces the shown items; a load-more appends to them.
            if (isRefresh) {
                mAdapter.getData().clear();
            }
            mAdapter.addData(list.getData());
            mAdapter.notifyDataSetChanged();
            // Paging ends only when the adapter holds exactly the server's total. Example: total
            // 25 with 25 items loaded ends paging, while 20 loaded stays open for another page.
            if (list.getTotal() == mAdapter.getData().size()) {
                mAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                mAdapter.getLoadMoreModule().loadMoreComplete();
            }
        } else if (!isRefresh) {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.me_fragment_service;
    }
}
