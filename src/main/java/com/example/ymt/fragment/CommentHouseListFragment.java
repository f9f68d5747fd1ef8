/*
 * Shows pages of Comment items from MyCommentPresenter in a pull-to-refresh list, and each row
 * opens a house details screen. initView wires the refresh layout, adapter and presenter and
 * starts an automatic refresh. Refresh and load-more both call load with 1, and results come back
 * through setList or showError. setList does nothing once the view fields are cleared.
 */
package com.example.ymt.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.ymt.R;
import com.example.ymt.adapter.CommentHouseAdapter;
import com.example.ymt.base.BaseFragment;
import com.example.ymt.bean.Comment;
import com.example.ymt.detail.HouseDetailsActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import server.contract.MyCommentContract;
import server.entity.response.PageResponse;
import server.presenter.MyCommentPresenter;

public class CommentHouseListFragment extends BaseFragment implements MyCommentContract.View,
        OnRefreshLoadMoreListener {

    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private CommentHouseAdapter mAdapter;
    private MyCommentContract.Presenter mPresenter;

    /**
     * The bundle carries no values; it only gives the fragment a non-null arguments object.
     */
    public static CommentHouseListFragment newInstance() {

        Bundle bundle = new Bundle();

        CommentHouseListFragment fragment = new CommentHouseListFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void setList(PageResponse<Comment> bean, boolean pull) {
        // The field is null once the bindings are cleared, and a page may still arrive after that.
        if (mSmartRefreshLayout == null) {
            return;
        }
        mSmartRefreshLayout.finishRefresh(true);
        if (bean != null) {
            if (pull) {
                // Clearing first means a refresh replaces the list instead of appending the first
                // page again.
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
            }
            mAdapter.addData(bean.getData());
            // Example: with a total of 12 and pages of 10 and 2, the size reaches 12 on the second
            // page. Load-more then ends after 100 ms with no more data; at a size of 10 it just
            // ends normally.
            if (bean.getTotal() == mAdapter.getData().size()) {
                mSmartRefreshLayout.finishLoadMore(100, true, true);
            } else {
                mSmartRefreshLayout.finishLoadMore();
            }
        } else {
            // On a failed refresh the refresh spinner has already been ended above, so only a
            // load-more needs ending here.
            if (!pull) {
                mSmartRefreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh(false);
            // Both are ended as failed since either gesture may have caused the error.
            mSmartRefreshLayout.finishLoadMore(false);
        }
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mPresenter.load(1, false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.load(1, true);

    }

    @Override
    protected void initView(View rootView) {

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);

        mAdapter = new CommentHouseAdapter();
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The click opens the house details screen for the clicked Comment's house id.
            HouseDetailsActivity.start(requireContext(), mAdapter.getItem(position).getHouseId());
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(mAdapter);

        // Created before autoRefresh so onRefresh finds mPresenter set.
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
