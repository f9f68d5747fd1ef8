/*
 * Shows a pull-to-refresh, paginated list of QuestionBean items for the type passed in the launch
 * intent. Pull-down and pull-up gestures ask QuestionPresenter to load the first or the next page.
 * The presenter answers through setList or showError, which fill the adapter and close the refresh
 * indicators. Every onResume starts an automatic refresh, so the list reloads from the first page
 * each time the screen returns. The presenter is subscribed in onCreate and unsubscribed in
 * onDestroy.
 */
package com.example.ymt.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.example.ymt.R;
import com.example.ymt.adapter.ManagerQuestionsAdapter;
import com.example.ymt.base.BaseActivity;
import com.example.ymt.entity.QuestionBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import server.contract.QuestionContract;
import server.entity.response.PageResponse;
import server.presenter.QuestionPresenter;

/**
 * Instructions: 问题列表
 */
public class ManagerQuestionsActivity extends BaseActivity implements OnRefreshLoadMoreListener, QuestionContract.View {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    private ManagerQuestionsAdapter mAdapter;
    /**
     * Question category sent with every presenter load; it is 1 when the intent carries no "type"
     * extra.
     */
    private int mType;
    private QuestionContract.Presenter mPresenter;

    @Override
    protected int getContentView() {
        return R.layout.layout_refresh_recyclerview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("问题列表");
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mAdapter = new ManagerQuestionsAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mType = getIntent().getIntExtra("type",1);
        mPresenter = new QuestionPresenter(this, this);
        mPresenter.subscribe();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // autoRefresh shows the header and fires onRefresh, which loads page one with mType.
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    public void setList(PageResponse<QuestionBean> response, boolean loadFromBegin) {
        // Skips all work once the layout field is null, as the binding's unbind leaves it, so a
        // late presenter reply does not touch released views.
        if (null == mSmartRefreshLayout) {
            return;
        }
        mSmartRefreshLayout.finishRefresh(true);
        if (null != response) {
            // A first-page reply replaces the list, while a next-page reply is appended after the
            // current items.
            if (loadFromBegin) {
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
            }
            mAdapter.addData(response.getData());
            // Paging ends when the adapter holds as many items as the reply's total. With a total
            // of 25 and pages of 10, the third reply of 5 brings the size to 25, and load-more is
            // closed after 100 ms with noMoreData true.
            if (response.getTotal() == mAdapter.getData().size()) {
                //加载完量了
                mSmartRefreshLayout.finishLoadMore(100, true, true);
            } else {
                mSmartRefreshLayout.finishLoadMore();
            }
        } else if (!loadFromBegin) {
            mSmartRefreshLayout.finishLoadMore();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mPresenter) {
            mPresenter.unSubscribe();
        }
    }


    @Override
    public void showError(String err) {
        super.showError(err);
        // Both indicators are closed as failed so that neither keeps spinning; the null check
        // matches the one in setList.
        if (null != mSmartRefreshLayout) {
            mSmartRefreshLayout.finishRefresh(false);
            mSmartRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mPresenter.load(mType, false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.load(mType, true);
    }

    /**
     * Launches the screen with the given type stored under the "type" extra that onCreate reads.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, ManagerQuestionsActivity.class);
        intent.putExtra("type",type);
        ActivityUtils.startActivity(intent);
    }
}
