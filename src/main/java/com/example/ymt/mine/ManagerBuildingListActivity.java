/*
 * Shows the user's building list with pull-to-refresh and load-more, and opens house details when
 * an item is tapped. onCreate calls autoRefresh, which triggers onRefresh and presenter
 * load(true); load-more calls load(false). The presenter delivers pages through setList and
 * failures through showError, and both end the refresh and load-more states. This class keeps no
 * page number; load only tells the presenter whether to reload.
 */
package com.example.ymt.mine;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.ymt.R;
import com.example.ymt.adapter.ManagerBuildingListAdapter;
import com.example.ymt.base.BaseActivity;
import com.example.ymt.bean.MyHouse;
import com.example.ymt.detail.HouseDetailsActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import server.contract.MyHouseContract;
import server.entity.response.PageResponse;
import server.presenter.MyHousePresenter;

public class ManagerBuildingListActivity extends BaseActivity implements OnRefreshLoadMoreListener, MyHouseContract.View {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    private MyHouseContract.Presenter mPresenter;
    private ManagerBuildingListAdapter mAdapter;

    @Override
    protected int getContentView() {
        return R.layout.layout_refresh_recyclerview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("我的楼盘");
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mAdapter = new ManagerBuildingListAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mPresenter = new MyHousePresenter(this, this);
        mPresenter.subscribe();

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            MyHouse item = mAdapter.getItem(position);
            // Opens the details screen for the tapped item's house id.
            HouseDetailsActivity.start(ManagerBuildingListActivity.this, item.getHouseId());
        });

        // Starts the first load through the refresh listener, so onRefresh runs and the refresh
        // header is shown.
        mSmartRefreshLayout.autoRefresh();
    }

    /**
     * 显示我的楼盘列表
     *
     * @param response 列表数据
     * @param isReload 是否是重新加载
     */
    @Override
    public void setList(PageResponse<MyHouse> response, boolean isReload) {
        // Both states are finished up front so that whichever one triggered this call stops
        // spinning.
        mSmartRefreshLayout.finishRefresh(true);
        mSmartRefreshLayout.finishLoadMore(true);
        if (response == null) {
            // A null response on load-more ends loading again without adding data. A null response
            // on reload changes nothing else, so the old items stay.
            if (!isReload) {
                mSmartRefreshLayout.finishLoadMore();
            }
            return;
        }
        // A reload empties the list in place before appending and notifies the adapter of the
        // clear.
        if (isReload) {
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        }
        mAdapter.addData(response.getData());

        // Paging ends once the adapter holds exactly as many items as the reported total, e.g.
        // total 25 after pages of 10, 10 and 5. Any other count leaves load-more enabled.
        if (response.getTotal() == mAdapter.getData().size()) {
            mSmartRefreshLayout.finishLoadMore(100, true, true);
        } else {
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // The null check covers a call arriving after the layout fields have been unbound.
        if (mSmartRefreshLayout != null) {
            // Passing false marks both the refresh and the load as failed.
            mSmartRefreshLayout.finishRefresh(false);
            mSmartRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.unSubscribe();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mPresenter.load(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.load(true);
    }
}
