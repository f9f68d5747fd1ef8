/*
 * Binds house search results to item_home_res rows from the list given to the constructor. The
 * field mapping is the same as in the home building rows: name, region and street with area range,
 * optional promo tags, price, cover image and two tag flow layouts. No click listener is set on
 * ivCollect here, so the icon only shows the isIs_collect flag.
 */
package com.example.ymt.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import server.entity.HouseEntity;

public class HomeResListAdapter extends BaseQuickAdapter<HouseEntity.DataBean, BaseViewHolder> {

    public HomeResListAdapter(List<HouseEntity.DataBean> data) {
        super(R.layout.item_home_res, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseEntity.DataBean item) {

        // Each optional tag is hidden when its text is empty, and tvHouseTag1 shows only when
        // getIs_low_price_protect() equals 2. For region X, street Y and spaces 89 and 143, the
        // city line reads "X | Y 建面 89㎡-143㎡".
        helper.setText(R.id.tv_name, item.getName()) // 楼盘
                .setText(R.id.tv_city, String.format("%s | %s 建面 %s㎡-%s㎡",
                        item.getRegion(), item.getStreet(), item.getMin_space(), item.getMax_space()))
                .setGone(R.id.tvHouseTag1, item.getIs_low_price_protect() != 2)
                /*优享-限时秒杀*/
                .setGone(R.id.tvHouseTag2, TextUtils.isEmpty(item.getDiscounts()))
                .setText(R.id.tvHouseTag2, item.getDiscounts())
                .setGone(R.id.tvHouseTag3, TextUtils.isEmpty(item.getHot_msg()))
                .setText(R.id.tvHouseTag3, item.getHot_msg())
                .setGone(R.id.tvItemHouseRank, TextUtils.isEmpty(item.getRank_json_text()))
                .setText(R.id.tvItemHouseRank, item.getRank_json_text())
                .setGone(R.id.tvNew, TextUtils.isEmpty(item.getHouse_tag_ids_text1()))
                .setText(R.id.tvNew, item.getHouse_tag_ids_text1())
                .getView(R.id.ivCollect).setSelected(item.isIs_collect());
        // Each setFontSize applies to the span appended just before it. With a minimum total price
        // of 120, the number is drawn at 18sp, 万起 at 17sp, and the first-payment message at the
        // default size.
        SpanUtils.with(helper.getView(R.id.tv_price))
                .append(item.getMin_total_price() + "").setFontSize(18, true)
                .append("万起 ").setFontSize(17, true)
                .append(item.getFirst_price_msg())
                .create(); // 价位
        // glide
        Glide.with(getContext()).load(item.getImage_text())
                .into((ImageView) helper.getView(R.id.img_bg_house)); // 楼盘图片
        // 特性
        TagFlowLayout tagView = helper.getView(R.id.tagView);
        // A new TagAdapter on each bind replaces the tags left from the row this holder showed
        // before. Each label inflates item_tag1 with a null parent.
        tagView.setAdapter(new TagAdapter<String>(item.getHouse_tag_ids_text_arr()) {
            @Override
            public View getView(FlowLayout parent, int position, String tag) {
                TextView tagLabel = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_tag1, null, false);
                tagLabel.setText(tag);
                return tagLabel;
            }
        });
        // 户型
        TagFlowLayout tagFlowLayout = helper.getView(R.id.tagHouseType);
        // Layout labels follow the same pattern with item_tag2.
        tagFlowLayout.setAdapter(new TagAdapter<String>(item.getHouse_type_id_text()) {
            @Override
            public View getView(FlowLayout parent, int position, String tag) {
                TextView tagLabel = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_tag2, null, false);
                tagLabel.setText(tag);
                return tagLabel;
            }
        });
    }
}
