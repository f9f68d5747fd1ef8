/*
 * Lists the non-headline houses of a daily push group with image and name, and opens a house's
 * details when its row is tapped; the adapter registers itself as its own item click listener.
 */
package com.example.ymt.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;
import com.example.ymt.detail.HouseDetailsActivity;
import com.example.ymt.util.GlideUtils;

import server.entity.BuildingItemBean;

public class EverydayPushChildAdapter extends BaseQuickAdapter<BuildingItemBean, BaseViewHolder> implements OnItemClickListener {

    public EverydayPushChildAdapter() {
        super(R.layout.item_everyday_push_child);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuildingItemBean item) {
        GlideUtils.loadImage(getContext(), item.getImage_text() ,helper.getView(R.id.ivImage));
        // The divider view is hidden on the first row only, so dividers appear between rows.
        helper.setText(R.id.tvContent, item.getName()).setGone(R.id.viewLine, helper.getAdapterPosition() == 0);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        HouseDetailsActivity.start(getContext(), getItem(position).getId());
    }
}
