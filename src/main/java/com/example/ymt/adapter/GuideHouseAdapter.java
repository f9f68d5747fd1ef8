/*
 * Shows home-page house entries as images and, on tap, posts the tapped IndexShowDataBean with
 * GO_TO_HOUSE_RES_ACTION through UiMessageUtils rather than starting a screen itself.
 */
package com.example.ymt.adapter;

import android.view.View;

import com.blankj.utilcode.util.UiMessageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;
import com.example.ymt.constant.AppConstant;
import com.example.ymt.util.GlideUtils;

import server.entity.HomeMainEntity;

public class GuideHouseAdapter extends BaseQuickAdapter<HomeMainEntity.IndexShowDataBean, BaseViewHolder> implements OnItemClickListener {

    public GuideHouseAdapter() {
        super(R.layout.item_menu_house);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMainEntity.IndexShowDataBean item) {
        GlideUtils.loadImage(getContext(), item.getImage_text(), helper.getView(R.id.img_menu));
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The listener for this action receives the whole bean, not just an id, so changes to the
        // bean's shape reach that listener.
        UiMessageUtils.getInstance().send(AppConstant.GO_TO_HOUSE_RES_ACTION, getItem(position));
    }
}
