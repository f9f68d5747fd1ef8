/*
 * Shows a paged house ranking for one sort value from the fragment arguments, inside a
 * RankActivity that supplies the city and region. Refreshes, region changes and a resume with an
 * empty list load page 1, while load-more asks for the next page. The presenter replies through
 * onHouseListSuccess, onHouseListError or onHouseListFailed, which use mPage to choose between
 * replacing or appending rows and which indicator to finish.
 */
package com.example.ymt.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.ymt.R;
import com.example.ymt.adapter.RankListAdapter;
import com.example.ymt.base.BaseFragment;
import com.example.ymt.detail.RankActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.contract.RankContract;
import server.entity.HouseEntity;
import server.presenter.RankPresenter;

public class RankFragment extends BaseFragment implements OnRefreshLoadMoreListener, OnItemChildClickListener, RankContract.RankView {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    private RankListAdapter mAdapter;
    private RankPresenter mPresenter;
    /**
     * Page of the request in flight or last loaded; 1 marks a refresh, and a failed load-more
     * rolls it back.
     */
    private int mPage;
    private int sort;

    public static RankFragment newInstance(int sort) {
        Bundle args = new Bundle();
        args.putInt("sort",sort);
        RankFragment fragment = new RankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.fargment_rank;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        ((RankActivity)getActivity()).addOnRegionChangeListener(region -> {
            getData(true);
        });
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mAdapter = new RankListAdapter(getActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
        // Falls back to 0 when no sort argument was set.
        sort = getArguments().getInt("sort",0);
        mPresenter = new RankPresenter(getContext(), this);
        mPresenter.subscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only when nothing is shown, so coming back to the screen keeps the pages already
        // loaded.
        if(mAdapter.getData().isEmpty()){
            onRefresh(null);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getData(false);
    }

    private String getCity(){
        return ((RankActivity)getActivity()).getCity();
    }

    private String getRegion() {
        return ((RankActivity)getActivity()).getRegion();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData(true);
    }

    /**
     * 获取数据重载
     * @param isRefresh boolean
     */
    private void getData(boolean isRefresh) {
        // For example, after pages 1 and 2, load-more sets mPage to 3, and a refresh sets it back
        // to 1.
        if (isRefresh) {
            mPage = 1;
        } else {
            mPage++;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("city", getCity());
        map.put("region", getRegion());
        map.put("page", mPage);
        map.put("sort",sort);
        mPresenter.getHouseList(map);
    }

    /**
     * 列表点击事件
     * @param adapter BaseQuickAdapter
     * @param view View
     * @param position int
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
    }

    @Override
    public void onHouseListSuccess(HouseEntity data) {
        // There is no more data when the current page equals the last page; for example, current 3
        // and last 3 turns load-more off.
        boolean isNoMoreData = data.getCurrent_page() == data.getLast_page();
        List<HouseEntity.DataBean> list = data.getData();
        if (mPage == 1) {
            // On page 1 a null list keeps the old rows, while an empty list clears them.
            if (list != null) {
                mAdapter.setList(list);
            }
            mSmartRefreshLayout.finishRefresh(0, true, isNoMoreData);
        } else {
            if (!ObjectUtils.isEmpty(list)) {
                mAdapter.addData(list);
            }
            mSmartRefreshLayout.finishLoadMore(0, true, isNoMoreData);
        }
    }

    @Override
    public void onHouseListError(String message) {
        finishWithError(message);
    }

    @Override
    public void onHouseListFailed(String message) {
        finishWithError(message);
    }

    private void finishWithError(String message) {
        if (mPage == 1) {
            mSmartRefreshLayout.finishRefresh(false);
        } else {
            // For example, a failed request for page 3 puts mPage back to 2, so the next load-more
            // asks for page 3 again.
            mPage--;
            mSmartRefreshLayout.finishLoadMore(false);
        }
        ToastUtils.showShort(message);
    }
}
