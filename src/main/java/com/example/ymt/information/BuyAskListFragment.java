/*
 * Shows one category's questions as a paged list with pull-to-refresh and load-more. Refresh asks
 * the presenter for page 1, and load-more for mPage + 1, each with the category id, image flag and
 * current keyword. setQuestionList replaces or appends rows and advances mPage only when data
 * arrives. Each MESSAGE_BUY_ASK_SEARCH broadcast sets the keyword and reloads page 1. Tapping a
 * child view in a row likes the question, after a login check.
 */
package com.example.ymt.information;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.UiMessageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.ymt.R;
import com.example.ymt.adapter.BuyAskListAdapter;
import com.example.ymt.base.BaseFragment;
import com.example.ymt.constant.AppConstant;
import com.example.ymt.login.LoginActivity;
import com.example.ymt.util.UserUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import server.contract.BuyAskListContract;
import server.entity.QuestionBean;
import server.presenter.BuyAskListPresenter;

public class BuyAskListFragment extends BaseFragment implements OnRefreshLoadMoreListener, OnItemChildClickListener, BuyAskListContract.View, UiMessageUtils.UiMessageCallback {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    private BuyAskListAdapter mAdapter;
    /**
     * Last page loaded successfully; it stays 0 until the first page arrives.
     */
    private int mPage;
    private int mCategoryId;
    /**
     * Starts empty and is replaced by every search broadcast, including the empty one sent on
     * cancel.
     */
    private String mKeyword = "";
    private int hasImage;

    private BuyAskListContract.Presenter mPresenter;

    /**
     * The category id and image flag travel in the arguments bundle, so they survive recreation of
     * the fragment; initView reads them back with 0 as default.
     */
    public static BuyAskListFragment newInstance(int categoryId, int hasImage) {
        Bundle args = new Bundle();
        args.putInt("id", categoryId);
        args.putInt("hasImage", hasImage);
        BuyAskListFragment fragment = new BuyAskListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.layout_refresh_recyclerview;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        mSmartRefreshLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_f6f7fa));
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);

        mAdapter = new BuyAskListAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);

        mCategoryId = getArguments().getInt("id", 0);
        hasImage = getArguments().getInt("hasImage", 0);
        mPresenter = new BuyAskListPresenter(getContext(), this);
        mPresenter.subscribe();

        UiMessageUtils.getInstance().addListener(AppConstant.MESSAGE_BUY_ASK_SEARCH, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty adapter triggers the first load; once rows are shown, returning to this page
        // does not reload it.
        if (mAdapter.getData().isEmpty()) {
            onRefresh(null);
        }
    }

    @Override
    public void setQuestionList(List<QuestionBean> list, int page, boolean noMoreData) {
        // Page 1 replaces the list, but a null list leaves the rows and mPage as they were while
        // still ending the refresh.
        if (page == 1) {
            if (list != null) {
                mPage = 1;
                mAdapter.setList(list);
            }
            // Finishes with no delay and success; noMoreData tells the layout whether further
            // load-more is possible.
            mSmartRefreshLayout.finishRefresh(0, true, noMoreData);
        } else {
            // A null or empty later page does not advance mPage, so the next load-more asks again:
            // with mPage 2 and page 3 empty, the next request is still 3.
            if (!ObjectUtils.isEmpty(list)) {
                mPage++;
                mAdapter.addData(list);
            }
            mSmartRefreshLayout.finishLoadMore(0, true, noMoreData);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mPresenter.getQuestionList(mPage + 1, mCategoryId, hasImage, mKeyword);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.getQuestionList(1, mCategoryId, hasImage, mKeyword);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (!UserUtils.isLogin()) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }

        QuestionBean item = mAdapter.getItem(position);
        // Already-liked items ignore the tap. A new like shows at once, so like_num 5 becomes 6
        // before the presenter's request returns.
        if (!item.isIs_like()) {
            mPresenter.doPraise(item.getId());
            item.setIs_like(true);
            item.setLike_num(item.getLike_num() + 1);
            mAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void praiseSuccess() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }

        // Stops search broadcasts from reaching this fragment after it is destroyed.
        UiMessageUtils.getInstance().removeListener(AppConstant.MESSAGE_BUY_ASK_SEARCH, this);
    }

    @Override
    public void handleMessage(UiMessageUtils.UiMessage message) {
        // Every broadcast, the empty one included, restarts from page 1 with the new keyword.
        mKeyword = message.getObject().toString();
        onRefresh(null);
    }
}
