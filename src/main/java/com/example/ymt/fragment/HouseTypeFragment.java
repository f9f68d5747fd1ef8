package com.example.ymt.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.ymt.R;
import com.example.ymt.adapter.HouseTypeAdapter;
import com.example.ymt.base.BaseFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.ResponsePageBean;
import server.ServiceManager;
import server.entity.HouseTypeBean;

/**
 * One tab of HouseTypeActivity: the layouts of one room-count category of a house, paged from
 * house_layout_list. Tapping a layout opens its details through HouseTypeAdapter.
 */
public class HouseTypeFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private HouseTypeAdapter mAdapter;
    private ServiceManager serviceManager;
    private CompositeDisposable compositeDisposable;
    private int roomNum;
    private int houseId;
    /**
     * Next page to fetch; a refresh resets it to 1 and a successful load sets it from the server's
     * current_page, so a failed load asks for the same page again.
     */
    private int page = 1;

    /**
     * @param roomNum room count of the category (HouseCategoryBean.room_num)
     * @param houseId the house whose layouts are listed
     */
    public static HouseTypeFragment newInstance(int roomNum, int houseId) {
        Bundle args = new Bundle();
        args.putInt("roomId", roomNum);
        args.putInt("houseId", houseId);
        HouseTypeFragment fragment = new HouseTypeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_refresh_recycler;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        if (getArguments() != null) {
            roomNum = getArguments().getInt("roomId", 0);
            houseId = getArguments().getInt("houseId", 0);
        }
        if (serviceManager == null) {
            serviceManager = new ServiceManager(requireContext());
            compositeDisposable = new CompositeDisposable();
        }
        mAdapter = new HouseTypeAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(mAdapter);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // autoRefresh calls onRefresh, which loads the first page.
        mSmartRefreshLayout.autoRefresh();
    }

    private void load(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("house_id", houseId);
        params.put("room_num", roomNum);
        params.put("page", page);
        compositeDisposable.add(serviceManager.getHouseTypeList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.isCodeSuccess() && bean.getData() != null) {
                        page = bean.getData().getCurrent_page() + 1;
                        setList(bean.getData(), isRefresh);
                    } else {
                        showError(bean.getMsg());
                    }
                }, throwable -> showError(throwable.getMessage())));
    }

    private void setList(ResponsePageBean.PageData<List<HouseTypeBean>> pageData, boolean isRefresh) {
        mSmartRefreshLayout.finishRefresh(true);
        if (isRefresh) {
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        }
        if (pageData.getData() != null) {
            mAdapter.addData(pageData.getData());
        } else if (isRefresh) {
            mAdapter.notifyDataSetChanged();
        }
        // No more data once the rows loaded equal the server total.
        if (pageData.getTotal() == mAdapter.getData().size()) {
            mSmartRefreshLayout.finishLoadMore(100, true, true);
        } else {
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // Null once the bindings are cleared; a late error must not touch it.
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh(false);
            mSmartRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        load(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        load(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }
}
