/*
 * Lists house layouts from HouseTypeBean rows, each with its first image, name, sale state, floor
 * area and a colored reference total price. Tapping a row opens the apartment page for that row's
 * id.
 */
package com.example.ymt.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;
import com.example.ymt.util.GlideUtils;
import com.example.ymt.util.IntentUtils;

import server.entity.HouseTypeBean;

public class HouseTypeAdapter extends BaseQuickAdapter<HouseTypeBean, BaseViewHolder> implements OnItemClickListener {
    public HouseTypeAdapter() {
        super(R.layout.item_home_type_list);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseTypeBean item) {
        // Only the first image is shown, and get(0) requires the image list to have at least one
        // entry.
        GlideUtils.loadImage(getContext(), item.getImages_arr().get(0), helper.getView(R.id.iv_item_picture));
        helper.setText(R.id.tv_layout, item.getName())
                .setText(R.id.tv_sell_type, item.getSale_state_text())
                .setText(R.id.tv_area, String.format("建面：%s㎡", item.getSpace()));
        // The price line is one spannable: a plain label, then "约" and the total with "万" in this
        // accent color, with the amount part at 17sp. For example, a total of 350 reads
        // "参考总价：约350万".
        int color = ContextCompat.getColor(getContext(), R.color.color_f8532f);
        SpanUtils.with((TextView) helper.getView(R.id.tv_price))
                .append("参考总价：")
                .append("约").setForegroundColor(color)
                .append(item.getTotal_price() + "万").setFontSize(17, true).setForegroundColor(color)
                .create();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The tap is routed through IntentUtils to the apartment screen with the tapped row's id.
        IntentUtils.openApartmentActivity(getContext(), getItem(position).getId());
    }
}
