/*
 * Shows each FilterInfo as a rounded image and sends the tapped one with GO_TO_HOUSE_RES_ACTION
 * through UiMessageUtils. The adapter acts as its own item-click listener.
 */
package com.example.ymt.adapter;

import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.UiMessageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;
import com.example.ymt.constant.AppConstant;
import com.example.ymt.util.GlideUtils;

import server.entity.HomeMainEntity;

public class HomeRecommendSearchAdapter extends BaseQuickAdapter<HomeMainEntity.FilterInfo, BaseViewHolder>
        implements OnItemClickListener {

    public HomeRecommendSearchAdapter() {
        super(R.layout.item_home_recommend_search);
        // Registering itself here means every instance handles taps without any setup by its host.
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMainEntity.FilterInfo item) {
        ImageView ivImage = helper.getView(R.id.ivImage);
        // R.dimen.ds5 goes in as the radius argument of the rounded load.
        GlideUtils.loadRadiusImage(getContext(), item.getImage_text(), ivImage, R.dimen.ds5);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The tapped FilterInfo itself is the message payload.
        UiMessageUtils.getInstance().send(AppConstant.GO_TO_HOUSE_RES_ACTION, getItem(position));
    }
}
