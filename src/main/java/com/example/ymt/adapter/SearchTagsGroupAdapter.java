/*
 * Shows groups of search tags, each group row holding its own two-column grid of tag items.
 */
package com.example.ymt.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;

import server.entity.HomeMainEntity;

public class SearchTagsGroupAdapter extends BaseQuickAdapter<HomeMainEntity.SearchData1Bean, BaseViewHolder> {

    public SearchTagsGroupAdapter() {
        super(R.layout.item_search_tags_group);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeMainEntity.SearchData1Bean homeViewBean) {
        RecyclerView mRecyclerView = holder.getView(R.id.mRecyclerView);
        // The inner layout manager and adapter are created only the first time this recycled view
        // is bound; later binds just swap in the group's items with setList.
        if (mRecyclerView.getAdapter() == null) {
            mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            mRecyclerView.setAdapter(new SearchTagsItemAdapter());
        }

        SearchTagsItemAdapter groupItemAdapter = (SearchTagsItemAdapter) mRecyclerView.getAdapter();
        groupItemAdapter.setList(homeViewBean.getItems());
    }
}
