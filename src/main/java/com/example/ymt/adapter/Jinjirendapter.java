/*
 * Shows broker rows from a house detail. Each row has a round avatar, a nickname and a bio, all
 * read from the nested user object.
 */
package com.example.ymt.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;
import com.example.ymt.util.GlideUtils;

import server.entity.HouseDetailsEntity;

/**
 * 经纪人列表
 */
public class Jinjirendapter extends BaseQuickAdapter<HouseDetailsEntity.BrokerDataBean, BaseViewHolder> {

    public Jinjirendapter() {
        super(R.layout.recycleview_jinjiren_item);
        // Taps on iv_server and iv_phone go to the adapter's child click listener. That listener
        // is set by the code that owns the adapter, not here.
        addChildClickViewIds(R.id.iv_server, R.id.iv_phone);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseDetailsEntity.BrokerDataBean item) {
        //加载头像
        ImageView imageView = helper.getView(R.id.iv_head);
        // Each of these reads goes through getUser(), so every broker must carry a user object.
        GlideUtils.loadCircleImage(getContext(), item.getUser().getAvatar(), imageView);
        helper.setText(R.id.tv_name, item.getUser().getNickname());
        helper.setText(R.id.tv2, item.getUser().getBio());
    }
}
