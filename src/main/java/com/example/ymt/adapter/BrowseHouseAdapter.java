/*
 * Lists buildings with their view count and collect count, using the shared browse-analysis row
 * layout. Every other row gets a background view.
 */
package com.example.ymt.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;

import server.entity.BuildingItemBean;

public class BrowseHouseAdapter extends BaseQuickAdapter<BuildingItemBean, BaseViewHolder> {

    public BrowseHouseAdapter() {
        super(R.layout.item_browse_analysis);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuildingItemBean item) {
        helper.setText(R.id.tvName, item.getName())
                .setText(R.id.tvBrowseNum, item.getView_num() + "")
                .setText(R.id.tvAttentionNum, item.getCollect_num() + "")
                .setGone(R.id.viewBg, helper.getAdapterPosition() % 2 == 0);
    }
}
