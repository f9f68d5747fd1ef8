/*
 * Renders house layout entries as cards showing a picture, a name, a sale state, the floor area
 * and an approximate total price in an accent color.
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

import server.entity.HouseDetailsBean;

public class TypeListAdapter extends BaseQuickAdapter<HouseDetailsBean.DataBean, BaseViewHolder> {

    public TypeListAdapter() {
        super(R.layout.item_home_type_list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HouseDetailsBean.DataBean item) {
        // Only the first image is shown, so each item needs at least one entry in images_arr, and
        // the cast expects that entry to be a String.
        GlideUtils.loadImage(getContext(),(String) item.getImages_arr().get(0),(ImageView) baseViewHolder.getView(R.id.iv_item_picture));
        baseViewHolder.setText(R.id.tv_layout,item.getName())//标题
        .setText(R.id.tv_sell_type,item.getSale_state_text())//状态
        .setText(R.id.tv_area,String.format("建面：%s㎡",item.getSpace()));//面积
        int color = ContextCompat.getColor(getContext(),R.color.color_f8532f);//价格颜色
        // Builds the price line as one spanned text. The label keeps the default style, while the
        // approximate mark and the amount take the accent color, and the amount is enlarged to
        // 17dp. For total_price 120 the line reads 参考总价：约120万.
        SpanUtils.with((TextView) baseViewHolder.getView(R.id.tv_price))
                .append("参考总价：")
                .append("约").setForegroundColor(color)
                .append(item.getTotal_price()+"万").setFontSize(17,true).setForegroundColor(color)
                .create();
    }
}
