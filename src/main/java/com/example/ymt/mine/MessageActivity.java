/*
 * Shows system messages in a list with swipe-down refresh and adapter-driven load-more at the
 * bottom. Both gestures call SystemMessagePresenter.load, with true for the first page or false
 * for the next. The presenter replies through setList or showError. The presenter is subscribed
 * before the first load in onCreate and unsubscribed in onDestroy.
 */
package com.example.ymt.mine;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.example.ymt.R;
import com.example.ymt.adapter.SystemMessagedapter;
import com.example.ymt.base.BaseActivity;

import java.util.ArrayList;

import server.contract.SystemMessageContract;
import server.entity.response.PageResponse;
import server.presenter.SystemMessagePresenter;

public class MessageActivity extends BaseActivity implements SystemMessageContract.View {


    private SystemMessagedapter mAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    private SystemMessageContract.Presenter mPresenter;

    @Override
    public void showError(String err) {
        super.showError(err);
        // Stops the spinner and completes load-more only if one is running, so the footer can load
        // again.
        refreshLayout.setRefreshing(false);
        if (mAdapter.getLoadMoreModule().isLoading()) {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void setList(PageResponse response, boolean loadFromBegin) {
        refreshLayout.setRefreshing(false);
        if (null != response) {
            if (loadFromBegin) {
                // Clearing before addData makes a first-page reply replace the list, and
                // notifyDataSetChanged then redraws all rows.
                mAdapter.getData().clear();
            }
            mAdapter.addData(response.getData());
            mAdapter.notifyDataSetChanged();
            // When the total equals the item count, for example 20 loaded of 20, loadMoreEnd shows
            // the end state and stops further load-more calls. Otherwise the footer is reset for
            // the next page.
            if (response.getTotal() == mAdapter.getData().size()) {
                //加载完量了
                mAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                mAdapter.getLoadMoreModule().loadMoreComplete();
            }
        } else if (!loadFromBegin) {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("系统消息");
        mAdapter = new SystemMessagedapter(new ArrayList<>());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(mAdapter);
        mPresenter = new SystemMessagePresenter(this, this);
        mPresenter.subscribe();
        //设置下拉监听
        refreshLayout.setOnRefreshListener(() -> mPresenter.load(true));
        //设置上拉加载监听
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> mPresenter.load(false));
        // Turned on by hand, because calling load directly does not trigger the swipe listener or
        // show the spinner.
        refreshLayout.setRefreshing(true);
        mPresenter.load(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.unSubscribe();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_system_meesage;
    }
}
