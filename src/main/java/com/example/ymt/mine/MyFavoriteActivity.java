/*
 * Lists the user's favorites with pull-to-refresh and paging. onCreate sets up the adapter with a
 * cancel button per row. Row taps open a house or a layout screen depending on the row's view
 * type. It then subscribes the presenter and starts an automatic refresh, which arrives in
 * onRefresh. The presenter delivers pages to setList. Cancelling records the tapped position, and
 * cancelSuccess removes that row. The presenter is unsubscribed in onDestroy.
 */
package com.example.ymt.mine;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.ymt.R;
import com.example.ymt.adapter.MyFavoriteAdapter;
import com.example.ymt.base.BaseActivity;
import com.example.ymt.bean.Favorite;
import com.example.ymt.detail.HouseDetailsActivity;
import com.example.ymt.util.IntentUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import server.contract.MyFavoriteContract;
import server.entity.response.PageResponse;
import server.presenter.FavoritePresenter;

public class MyFavoriteActivity extends BaseActivity implements OnRefreshLoadMoreListener, MyFavoriteContract.View {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * 我的收藏
     */
    private MyFavoriteAdapter mAdapter;
    private MyFavoriteContract.Presenter mPresenter;
    /**
     * Position of the last row whose cancel button was tapped. cancelSuccess removes the row at
     * this index, so the list must keep its order until that callback.
     */
    private int cancelPosition;

    @Override
    protected int getContentView() {
        return R.layout.activity_my_favorite;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("我的收藏");
        mAdapter = new MyFavoriteAdapter(new ArrayList<>());
        mAdapter.addChildClickViewIds(R.id.tvCancelFavorite);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.tvCancelFavorite) {
                    cancelPosition = position;
                    Favorite favorite = mAdapter.getItem(position);
                    // Sends house id, layout id and type so the presenter can cancel either kind
                    // of favorite.
                    mPresenter.cancelFavorite(favorite.getHouseId(), favorite.getHouseLayoutId(), favorite.getType());
                }
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // FAVORITE_HOUSE rows open house details by house id. Every other view type is opened
            // as a layout by its house layout id.
            if (adapter.getItemViewType(position) == MyFavoriteAdapter.FAVORITE_HOUSE) {
                HouseDetailsActivity.start(MyFavoriteActivity.this, mAdapter.getItem(position).getHouseId());
            } else {
                IntentUtils.openApartmentActivity(this, mAdapter.getItem(position).getHouseLayoutId());
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mAdapter);
        // The presenter must exist before autoRefresh triggers onRefresh, which calls it.
        initPresenter();
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.autoRefresh();
    }

    @Override
    public void showError(String errorMsg) {
        super.showError(errorMsg);
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(false);
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void setList(PageResponse<Favorite> pageResponse, boolean refresh) {
        // Only the refresh animation is stopped up front; load-more is finished in the branches
        // below.
        refreshLayout.finishRefresh(true);
        if (pageResponse != null) {
            if (refresh) {
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
            }
            mAdapter.addData(pageResponse.getData());
            // Equal counts mean every item is loaded. For example, a total of 12 after pages of 10
            // and 2 marks no more data after 100 ms; otherwise paging continues.
            if (pageResponse.getTotal() == mAdapter.getData().size()) {
                refreshLayout.finishLoadMore(100, true, true);
            } else {
                refreshLayout.finishLoadMore();
            }
        } else {
            if (!refresh) {
                refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mPresenter.loadFavorites(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.loadFavorites(true);
    }

    @Override
    public void cancelSuccess() {
        // Uses the index stored when the cancel button was tapped.
        mAdapter.removeAt(cancelPosition);
    }

    private void initPresenter() {
        mPresenter = new FavoritePresenter(this, this);
        mPresenter.subscribe();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
    }
}
