/*
 * Binds recommended layout entries to item_home_type_list rows. BaseQuickAdapter calls convert
 * once for each bound row, which loads the first image and fills the layout name, sale state and
 * built area. It also builds a styled reference total price.
 */
package com.example.ymt.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;
import com.example.ymt.util.GlideUtils;

import server.entity.LayoutEntity;

/**
 * 猜你喜欢的户型
 */
public class GzchxdrAdapter extends BaseQuickAdapter<LayoutEntity.RecommendLayoutDataBean, BaseViewHolder> {
    private Context mContext;

    public GzchxdrAdapter(Context context) {
        super(R.layout.item_home_type_list);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LayoutEntity.RecommendLayoutDataBean item) {

        // Only the first element of the image list is loaded, so each bound item needs at least
        // one image entry.
        GlideUtils.loadImage(getContext(), item.getImages_arr().get(0), helper.getView(R.id.iv_item_picture));

        helper.setText(R.id.tv_layout, item.getName()) // 户型
                .setText(R.id.tv_sell_type, item.getSale_state_text()) // 出售状态
                .setText(R.id.tv_area, String.format("建面：%s㎡", item.getSpace())); // 面积
        int color = ContextCompat.getColor(getContext(), R.color.color_f8532f);
        // SpanUtils styles only the span appended just before each setter. The label stays plain,
        // the prefix takes the highlight color, and the price with its unit gets that color plus
        // 17sp. For a total price of 150 the last span reads 150万.
        SpanUtils.with(helper.getView(R.id.tv_price))
                .append("参考总价：")
                .append("约").setForegroundColor(color)
                .append(item.getTotal_price() + "万").setFontSize(17, true).setForegroundColor(color)
                .create();// 总价
    }
}
