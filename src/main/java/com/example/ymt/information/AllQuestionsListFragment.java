/*
 * Shows one category's questions as a paged list with pull-to-refresh and load-more. newInstance
 * stores the category, image flag, house id and broker id as arguments, and initView reads them
 * back and creates the presenter. Refresh asks for page 1 and load-more asks for the page after
 * mPage. The presenter answers through setQuestionList, which replaces the list for page 1,
 * appends for later pages, and advances mPage only when data arrived. The first load happens in
 * onResume while the list is empty.
 */
package com.example.ymt.information;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.example.ymt.R;
import com.example.ymt.adapter.AllQuestionsListAdapter;
import com.example.ymt.base.BaseFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import server.contract.AllQuestionsListContract;
import server.entity.QuestionBean;
import server.presenter.AllQuestionsListPresenter;

public class AllQuestionsListFragment extends BaseFragment implements OnRefreshLoadMoreListener, AllQuestionsListContract.View {

    /**
     * These keys must match the ones initView reads back.
     */
    public static AllQuestionsListFragment newInstance(int category_id, int hasImage, int house_id, int broker_user_id) {
        Bundle bundle = new Bundle();
        bundle.putInt("category_id", category_id);
        bundle.putInt("hasImage", hasImage);
        bundle.putInt("house_id", house_id);
        bundle.putInt("broker_user_id", broker_user_id);
        AllQuestionsListFragment allQuestionsListFragment = new AllQuestionsListFragment();
        allQuestionsListFragment.setArguments(bundle);
        return allQuestionsListFragment;
    }

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    private AllQuestionsListAdapter mAdapter;
    private int mCategoryId, hasImage, mHouseId, mBrokerUserId;
    /**
     * Last page loaded into the list; 0 before any load.
     */
    private int mPage;
    private AllQuestionsListContract.Presenter mPresenter;

    @Override
    protected int getContentView() {
        return R.layout.layout_refresh_recyclerview;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mAdapter = new AllQuestionsListAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        // Arguments are only set through newInstance, so the fragment must be created that way.
        mCategoryId = getArguments().getInt("category_id", 0);
        hasImage = getArguments().getInt("hasImage", 0);
        mHouseId = getArguments().getInt("house_id", 0);
        mBrokerUserId = getArguments().getInt("broker_user_id", 0);
        mPresenter = new AllQuestionsListPresenter(getContext(), this);
        mPresenter.subscribe();
    }

    @Override
    public void onDestroyView() {
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only when nothing is shown yet, so coming back to the page keeps the pages already
        // loaded.
        if (mAdapter.getData().isEmpty()) {
            onRefresh(null);
        }
    }

    @Override
    public void setQuestionList(List<QuestionBean> questionBeans, int current_page, boolean noMoreData) {
        if (current_page == 1) {
            // A null page 1 leaves the old rows and mPage in place, but the refresh still ends.
            if (questionBeans != null) {
                mPage = 1;
                mAdapter.setList(questionBeans);
            }
            mSmartRefreshLayout.finishRefresh(0, true, noMoreData);
        } else {
            // An empty or null later page leaves mPage as it is: at 2, a page 3 with rows moves it
            // to 3, while an empty page 3 keeps 2, so the next load asks for page 3 again.
            if (!ObjectUtils.isEmpty(questionBeans)) {
                mPage++;
                mAdapter.addData(questionBeans);
            }
            mSmartRefreshLayout.finishLoadMore(0, true, noMoreData);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mPresenter.getQuestionList(mPage + 1, mCategoryId, hasImage, mHouseId, mBrokerUserId);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.getQuestionList(1, mCategoryId, hasImage, mHouseId, mBrokerUserId);
    }

}
