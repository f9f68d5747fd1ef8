/*
 * Binds the hot-area section: a horizontal list fed by HotAreaAdapter and a more link that posts
 * GO_TO_HOUSE_RES_ACTION through UiMessageUtils.
 */
package com.example.ymt.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.UiMessageUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;
import com.example.ymt.bean.HomeProviderBean;
import com.example.ymt.constant.AppConstant;

import java.util.List;

import server.entity.HomeMainEntity;

/**
 * 热门区域
 */
public class HomeHotProvider extends BaseItemProvider<HomeProviderBean> {
    @Override
    public int getItemViewType() {
        return HomePageAdapter.TYPE_HOT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_provider_home_hot;
    }

    @Override
    public void convert(BaseViewHolder helper, HomeProviderBean data) {
        // Sends 2001 without a payload; item taps open the house's details.
        helper.getView(R.id.tvMore).setOnClickListener(v -> {
            // The one-argument send attaches no object, unlike the filter taps in the other
            // providers that pass the chosen item.
            UiMessageUtils.getInstance().send(AppConstant.GO_TO_HOUSE_RES_ACTION);
        });
        RecyclerView mRecyclerView = helper.getView(R.id.mRecyclerView);
        // Created once per view holder; later binds only swap the list through setList.
        if (mRecyclerView.getAdapter() == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setAdapter(new HotAreaAdapter());
        }
        // For TYPE_HOT the wrapped object must be a List of HouseData1Bean; the cast is unchecked.
        List<HomeMainEntity.HouseData1Bean> list = (List<HomeMainEntity.HouseData1Bean>) data.getObject();
        ((HotAreaAdapter) mRecyclerView.getAdapter()).setList(list);
    }
}
