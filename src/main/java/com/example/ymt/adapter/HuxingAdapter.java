/*
 * Renders layout entries from a house detail's layout data with the same row layout and text
 * format as HouseTypeAdapter, but it registers no click handling.
 */
package com.example.ymt.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;
import com.example.ymt.util.GlideUtils;

import server.entity.HouseDetailsEntity;

public class HuxingAdapter extends BaseQuickAdapter<HouseDetailsEntity.LayoutInfoBean.LayoutDataBean, BaseViewHolder> {

    public HuxingAdapter() {
        super(R.layout.item_home_type_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseDetailsEntity.LayoutInfoBean.LayoutDataBean item) {
        // Only the first image is used, so the image list must hold at least one entry or get(0)
        // throws.
        GlideUtils.loadImage(getContext(), item.getImages_arr().get(0), helper.getView(R.id.iv_item_picture));
        helper.setText(R.id.tv_layout, item.getName())
                .setText(R.id.tv_sell_type, item.getSale_state_text())
                .setText(R.id.tv_area, String.format("建面：%s㎡", item.getSpace()));
        // The accent color covers "约" and the amount; a total of 280 reads "参考总价：约280万" with
        // "280万" at 17sp.
        int color = ContextCompat.getColor(getContext(), R.color.color_f8532f);
        SpanUtils.with((TextView) helper.getView(R.id.tv_price))
                .append("参考总价：")
                .append("约").setForegroundColor(color)
                .append(item.getTotal_price() + "万").setFontSize(17, true).setForegroundColor(color)
                .create();
    }
}
