/*
 * Shows the user comments for the id passed to start in a pull-to-refresh list that loads page by
 * page. onCreate reads the id extra, creates and subscribes the presenter, and requests page 1.
 * The presenter answers through setCommentList, which replaces or appends rows and closes the
 * matching indicator. Swipe-down reaches onRefresh and scrolling to the end reaches onLoadMore.
 * The presenter is unsubscribed in onDestroy.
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
import com.example.ymt.consultant.adapter.UserCommentListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import server.contract.UserCommentListContract;
import server.entity.CommentItemBean;
import server.presenter.UserCommentListPresenter;

public class UserCommentListActivity extends BaseActivity implements UserCommentListContract.View, OnRefreshLoadMoreListener {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    private UserCommentListAdapter mAdapter;
    private UserCommentListContract.Presenter mPresenter;
    private int mBrokerId;
    /**
     * Last page shown. It stays 0 until a page-1 response with a non-null list arrives, and
     * load-more always requests mPage + 1.
     */
    private int mPage;

    @Override
    protected int getContentView() {
        return R.layout.layout_refresh_recyclerview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("用户评价");
        mSmartRefreshLayout.setBackgroundColor(Color.WHITE);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mAdapter = new UserCommentListAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // A missing extra yields 0, and that 0 is what the presenter then receives.
        mBrokerId = getIntent().getIntExtra("id", 0);
        mPresenter = new UserCommentListPresenter(this, this);
        mPresenter.subscribe();
        // The first load goes straight through onRefresh; passing null is fine because the
        // argument is never read.
        onRefresh(null);
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void setCommentList(List<CommentItemBean> commentList, int page, boolean noMoreData) {
        // Page 1 replaces the rows, but a null list keeps the old ones. Later pages append and
        // advance mPage only when non-empty. For example, with mPage at 2, a page 3 with items
        // sets mPage to 3, so the next load asks for page 4. An empty page 3 leaves mPage at 2, so
        // page 3 is requested again.
        if (page == 1) {
            if (commentList != null) {
                mPage = 1;
                mAdapter.setList(commentList);
            }
            mSmartRefreshLayout.finishRefresh(0, true, noMoreData);
        } else {
            if (!ObjectUtils.isEmpty(commentList)) {
                ++mPage;
                mAdapter.addData(commentList);
            }
            mSmartRefreshLayout.finishLoadMore(0, true, noMoreData);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mPresenter.getCommentList(mBrokerId, mPage + 1);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.getCommentList(mBrokerId, 1);
    }

    public static void start(Context context, int id) {
        Intent intent = new Intent(context, UserCommentListActivity.class);
        intent.putExtra("id", id);
        ActivityUtils.startActivity(intent);
    }
}
