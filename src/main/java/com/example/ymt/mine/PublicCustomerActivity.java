/*
 * Shows a pull-to-refresh, paged list of customers and lets the user add a customer by id through
 * a button in each row. onCreate builds the presenter, starts the first load and wires
 * swipe-to-refresh to load(true) and scroll-to-end to load(false). The presenter answers through
 * setList, showError and addSuccess, which settle the refresh spinner and the load-more footer.
 * The presenter is subscribed in onCreate and unsubscribed in onDestroy.
 */
package com.example.ymt.mine;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.example.ymt.R;
import com.example.ymt.adapter.CustomerAdapter;
import com.example.ymt.base.BaseActivity;
import com.example.ymt.bean.Customer;

import java.util.ArrayList;

import server.contract.PublicCustomerContract;
import server.entity.response.PageResponse;
import server.presenter.PublicCustomerPresenter;

public class PublicCustomerActivity extends BaseActivity implements PublicCustomerContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    private CustomerAdapter mAdapter;
    private PublicCustomerContract.Presenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("客户公海");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CustomerAdapter(new ArrayList<>());
        recyclerView.setAdapter(mAdapter);
        mPresenter = new PublicCustomerPresenter(this, this);
        mPresenter.subscribe();
        // The spinner is turned on by hand because this first load is not started by a swipe;
        // setList and showError turn it off again.
        refreshLayout.setRefreshing(true);
        mPresenter.load(true);
        refreshLayout.setOnRefreshListener(() -> mPresenter.load(true));
        // Scrolling to the end asks for the next page; setList then appends the page instead of
        // replacing the list.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> mPresenter.load(false));

        // The button id must be registered before the item child click listener will receive
        // clicks from it.
        mAdapter.addChildClickViewIds(R.id.btAdd);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.btAdd) {
                mPresenter.addCustomer(mAdapter.getItem(position).getId());
            }
        });

    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        refreshLayout.setRefreshing(false);
        // The footer is only released if a load-more was running, so a failed refresh leaves the
        // footer alone.
        if (mAdapter.getLoadMoreModule().isLoading()) {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void setList(PageResponse<Customer> pageResponse, boolean isRefresh) {
        refreshLayout.setRefreshing(false);
        // A null page changes nothing in the list; after a load-more the footer is released so the
        // user can scroll to retry.
        if (pageResponse != null) {
            if (isRefresh) {
                mAdapter.getData().clear();
            }
            mAdapter.addData(pageResponse.getData());
            // A full notify is needed because clear() on the backing list happens outside the
            // adapter's own change tracking.
            mAdapter.notifyDataSetChanged();
            // Paging stops once the loaded count reaches the server total. For example, total 25
            // with 20 items loaded gets another page; at 25 the load-more footer ends.
            if (pageResponse.getTotal() <= mAdapter.getData().size()) {
                mAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                mAdapter.getLoadMoreModule().loadMoreComplete();
            }
        } else if (!isRefresh) {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void addSuccess() {
        // After an add the list is reloaded from the top so it matches the server again.
        refreshLayout.setRefreshing(true);
        mPresenter.load(true);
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
        return R.layout.activity_public_customer;
    }
}
