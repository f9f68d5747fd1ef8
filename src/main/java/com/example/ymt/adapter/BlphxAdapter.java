/*
 * Renders layout (floor-plan) entries as list rows. Each row shows the first image, the name, the
 * sale state, the built area and a highlighted reference total price. The constructor keeps the
 * passed Context in a field, but convert reads the adapter's own getContext().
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

public class BlphxAdapter extends BaseQuickAdapter<LayoutEntity.OrtherLayoutDataBean, BaseViewHolder> {


    private Context mContext;

    public BlphxAdapter(Context context) {
        super(R.layout.item_home_type_list);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LayoutEntity.OrtherLayoutDataBean item) {
        // Only the first entry of the image list is loaded, so each item is expected to carry at
        // least one image.
        GlideUtils.loadImage(getContext(), item.getImages_arr().get(0), (ImageView) helper.getView(R.id.iv_item_picture));
        helper.setText(R.id.tv_layout,item.getName())
                .setText(R.id.tv_sell_type,item.getSale_state_text())
                .setText(R.id.tv_area,String.format("建面：%s㎡",item.getSpace()));
        int color = ContextCompat.getColor(getContext(), R.color.color_f8532f);
        TextView tvPrice = helper.getView(R.id.tv_price);
        // The colour and size setters apply to the segment appended just before them. The label
        // stays default, "约" is tinted, and the price plus "万" is tinted and set to 17sp. A total
        // price of 120 renders as "参考总价：约120万".
        SpanUtils.with(tvPrice)
                .append("参考总价：").append("约").setForegroundColor(color)
                .append(item.getTotal_price()+"万").setFontSize(17, true).setForegroundColor(color)
                .create();
    }
}
