/*
 * Binds a list of strings to item_mine_follow rows; convert is empty, so rows show the inflated
 * layout unchanged.
 */
package com.example.ymt.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;

import java.util.List;

public class MyFollowAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MyFollowAdapter(List<String> data) {
        super(R.layout.item_mine_follow, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
