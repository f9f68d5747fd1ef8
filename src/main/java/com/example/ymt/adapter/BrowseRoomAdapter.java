/*
 * Lists browse-analysis entries with a name, view count and collect count in the shared
 * browse-analysis row layout. Every other row gets a background view.
 */
package com.example.ymt.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;
import com.example.ymt.bean.BrowseRoomBean;

public class BrowseRoomAdapter extends BaseQuickAdapter<BrowseRoomBean, BaseViewHolder> {

    public BrowseRoomAdapter() {
        super(R.layout.item_browse_analysis);

    }

    @Override
    protected void convert(BaseViewHolder helper, BrowseRoomBean item) {
        helper.setText(R.id.tvName, item.getName())
                .setText(R.id.tvBrowseNum, item.getView_count() + "")
                .setText(R.id.tvAttentionNum, item.getCollect_count() + "")
                .setGone(R.id.viewBg,helper.getAdapterPosition() % 2 == 0);
    }
}
