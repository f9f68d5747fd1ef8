/*
 * Shows pages of Comment items from MyCommentPresenter in a pull-to-refresh list, and each row
 * opens a consultant's details screen. initView wires the refresh layout, adapter and presenter,
 * then starts an automatic refresh. Both refresh and load-more call the presenter's load with 2.
 * The presenter answers through setList or showError, which replace or append rows and end the
 * refresh layout's spinners. The presenter is unsubscribed in onDestroy.
 */
package com.example.ymt.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.ymt.R;
import com.example.ymt.adapter.CommentHouseAdapter;
import com.example.ymt.base.BaseFragment;
import com.example.ymt.bean.Comment;
import com.example.ymt.consultant.ConsultantDetailsActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import server.contract.MyCommentContract;
import server.entity.response.PageResponse;
import server.presenter.MyCommentPresenter;

public class CommentBrokerListFragment extends BaseFragment implements MyCommentContract.View, OnRefreshLoadMoreListener {

    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private CommentHouseAdapter mAdapter;
    private MyCommentContract.Presenter mPresenter;

    /**
     * The arguments bundle is empty; the factory only ensures the fragment has a non-null
     * arguments object.
     */
    public static CommentBrokerListFragment newInstance() {

        Bundle bundle = new Bundle();

        CommentBrokerListFragment fragment = new CommentBrokerListFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void setList(PageResponse<Comment> bean, boolean pull) {
        mSmartRefreshLayout.finishRefresh(true);
        if (bean != null) {
            if (pull) {
                // Clearing before addData makes a refreshed first page replace the old rows
                // instead of being appended to them.
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
            }
            mAdapter.addData(bean.getData());
            // Example: with a total of 25 and pages of 10, 10 and 5, the size goes 10, 20, 25.
            // Only at 25 is load-more ended after 100 ms and marked as having no more data, so the
            // footer stops asking for pages.
            if (bean.getTotal() == mAdapter.getData().size()) {
                mSmartRefreshLayout.finishLoadMore(100, true, true);
            } else {
                mSmartRefreshLayout.finishLoadMore();
            }
        } else {
            if (!pull) {
                mSmartRefreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        if (mSmartRefreshLayout != null) {
            // Both spinners are ended as failed because the error may come from either a refresh
            // or a load-more.
            mSmartRefreshLayout.finishRefresh(false);
            mSmartRefreshLayout.finishLoadMore(false);
        }
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mPresenter.load(2, false);

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.load(2, true);

    }

    @Override
    protected void initView(View rootView) {

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mSmartRefreshLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_f6f7fa));

        mAdapter = new CommentHouseAdapter();
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // The clicked Comment's broker user id is what the details screen receives.
                ConsultantDetailsActivity.start(requireContext(), mAdapter.getItem(position).getBrokerUserId());
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(mAdapter);

        // The presenter is created and subscribed before autoRefresh, so mPresenter is set by the
        // time onRefresh calls load.
        mPresenter = new MyCommentPresenter(requireContext(), this);
        mPresenter.subscribe();
        mSmartRefreshLayout.autoRefresh();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_refresh_recycler;
    }
}
