/*
 * Binds the recommended-search section as a two-column grid whose cells come from
 * HomeRecommendSearchAdapter. The grid's setup is kept across binds, and only its data changes.
 */
package com.example.ymt.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;
import com.example.ymt.bean.HomeProviderBean;

import java.util.List;

import server.entity.HomeMainEntity;

/**
 * 底部搜索推荐
 */
public class HomeRecommendProvider extends BaseItemProvider<HomeProviderBean> {
    @Override
    public int getItemViewType() {
        return HomePageAdapter.TYPE_RECOMMEND;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_provider_home_recommend;
    }

    @Override
    public void convert(BaseViewHolder helper, HomeProviderBean data) {
        RecyclerView mRecyclerView = helper.getView(R.id.mRecyclerView);
        // Layout manager and adapter are made once per view holder, so a recycled holder keeps
        // them.
        if (mRecyclerView.getAdapter() == null) {
            mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            mRecyclerView.setAdapter(new HomeRecommendSearchAdapter());
        }
        // For TYPE_RECOMMEND the wrapped object must be a List of FilterInfo. The cast is
        // unchecked, so a wrong element type fails only when the grid reads an item.
        List<HomeMainEntity.FilterInfo> list = (List<HomeMainEntity.FilterInfo>) data.getObject();
        ((HomeRecommendSearchAdapter)mRecyclerView.getAdapter()).setList(list);
    }
}
