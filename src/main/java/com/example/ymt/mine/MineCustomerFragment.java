/*
 * Shows a paged, pull-to-refresh list of customers, filtered by a "state" argument and an optional
 * search keyword, with row actions for chat, dialing, writing a follow-up and deleting. initView
 * connects the refresh layout and the adapter to this class and subscribes the presenter. Each
 * onResume, and each keyword change while resumed, calls onRefresh, which asks the presenter for
 * the first page. The presenter answers through setList, deleteSuccess or showError, which update
 * the adapter and stop the refresh or load-more animation. The presenter is unsubscribed in
 * onDestroy.
 */
package com.example.ymt.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.ymt.ChatActivity;
import com.example.ymt.R;
import com.example.ymt.adapter.MineCustomerAdapter;
import com.example.ymt.base.BaseFragment;
import com.example.ymt.bean.Customer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import server.contract.MineCustomerContract;
import server.entity.response.PageResponse;
import server.presenter.MineCustomerPresenter;

/**
 * Serves as the presenter's view and as the listener for refresh, load-more and row clicks.
 */
public class MineCustomerFragment extends BaseFragment implements MineCustomerContract.View, OnRefreshLoadMoreListener, OnItemChildClickListener, OnItemClickListener {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    private MineCustomerAdapter mMineCustomerAdapter;
    private MineCustomerContract.Presenter presenter;
    /**
     * Search keyword passed to every load; it stays null until setKeyword is called.
     */
    private String keyword = null;

    /**
     * Puts the state into the arguments bundle, because onRefresh and onLoadMore read it back with
     * getArguments().getInt("state") on every load.
     */
    public static MineCustomerFragment newInstance(int state) {
        Bundle args = new Bundle();
        args.putInt("state", state);
        MineCustomerFragment fragment = new MineCustomerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View parentView) {
        super.initView(parentView);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mMineCustomerAdapter = new MineCustomerAdapter();
        // Only these four child ids reach onItemChildClick; taps elsewhere on a row go to
        // onItemClick.
        mMineCustomerAdapter.addChildClickViewIds(R.id.tvTalkOnline, R.id.tvCall, R.id.tvWriteUpdate, R.id.tvDelete);
        mMineCustomerAdapter.setOnItemChildClickListener(this);
        mMineCustomerAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mMineCustomerAdapter);
        // The presenter is created after the adapter, so the adapter that setList fills already
        // exists.
        presenter = new MineCustomerPresenter(getContext(), this);
        presenter.subscribe();
    }

    @Override
    protected int getContentView() {
        return R.layout.layout_refresh_recyclerview;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first page each time the fragment resumes, so changes made on the follow-up
        // or detail screens appear. onRefresh ignores its argument, so null is passed.
        onRefresh(null);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (view.getId() == R.id.tvTalkOnline) {
            // Passes the customer's user id as a string; the two nulls are left for ChatActivity
            // to handle.
            ChatActivity.startAction(getContext(), null, mMineCustomerAdapter.getItem(position).getUserId() + "", null);
        } else if (view.getId() == R.id.tvCall) {
            call(mMineCustomerAdapter.getItem(position));
        } else if (view.getId() == R.id.tvWriteUpdate) {
            MineFollowingActivity.start(getContext(), mMineCustomerAdapter.getItem(position).getId());
        } else if (view.getId() == R.id.tvDelete) {
            // The row is not removed here; it disappears only when the presenter calls
            // deleteSuccess.
            presenter.delete(mMineCustomerAdapter.getItem(position));
        }
    }

    /**
     * 设置搜索关键字
     *
     * @param keyword
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        // When the fragment is not resumed the keyword is only stored, and the refresh in onResume
        // picks it up.
        if (isResumed()) {
            onRefresh(null);
        }
    }

    @Override
    public void setList(PageResponse<Customer> customerPageResponse, boolean refresh) {
        // Both animations are stopped first, whether or not data arrived.
        mSmartRefreshLayout.finishRefresh(true);
        mSmartRefreshLayout.finishLoadMore(true);
        if (customerPageResponse != null) {
            if (refresh) {
                // On refresh the old rows are cleared before appending, so the list holds only the
                // new first page.
                mMineCustomerAdapter.getData().clear();
                mMineCustomerAdapter.notifyDataSetChanged();
            }
            mMineCustomerAdapter.addData(customerPageResponse.getData());
            // When the loaded count equals the server total, the list is marked as having no more
            // data after 100 ms. For example, a total of 25 reached after pages of 10, 10 and 5
            // ends paging. Otherwise load-more stays available.
            if (customerPageResponse.getTotal() == mMineCustomerAdapter.getData().size()) {
                mSmartRefreshLayout.finishLoadMore(100, true, true);
            } else {
                mSmartRefreshLayout.finishLoadMore();
            }
        } else {
            // A null response on refresh leaves the current rows untouched.
            if (!refresh) {
                mSmartRefreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void deleteSuccess(Customer customer) {
        // Removes the same Customer object that the presenter was given in delete.
        mMineCustomerAdapter.remove(customer);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        presenter.load(false, keyword, getArguments().getInt("state"));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.load(true, keyword, getArguments().getInt("state"));
    }

    @Override
    public void showError(String errorMsg) {
        super.showError(errorMsg);
        // The layout field is nulled when the bindings are cleared, so the check keeps a late
        // error from touching it.
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh(false);
            mSmartRefreshLayout.finishLoadMore(false);
        }
    }

    private void call(Customer customer) {
        // TextUtils.isEmpty treats both null and "" as empty, so either case shows a toast instead
        // of dialing.
        if (TextUtils.isEmpty(customer.getUser().getMobile())) {
            ToastUtils.showShort("电话号码为空");
        } else {
            PhoneUtils.dial(customer.getUser().getMobile());
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Tapping the row body opens the customer details by customer id.
        MineCustomerDetailsActivity.start(getContext(), mMineCustomerAdapter.getItem(position).getId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.unSubscribe();
        }
    }
}
