/*
 * Renders one building row in the home page's multi-type list. HomePageAdapter routes beans of
 * TYPE_BUILDING_LIST here, and convert unwraps the BuildingItemBean to fill text, tags, price,
 * image and two tag flow layouts. A tap on the row opens the house details for the item id. The
 * collect icon flips its state locally and forwards the tap to vPerformCollect, which
 * HomePageAdapter registers as a child-click view, so the adapter's child-click listener receives
 * it.
 */
package com.example.ymt.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;
import com.example.ymt.bean.HomeProviderBean;
import com.example.ymt.detail.HouseDetailsActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import server.entity.BuildingItemBean;

/**
 * 楼盘列表
 */
public class HomeBuildingListProvider extends BaseItemProvider<HomeProviderBean> {
    @Override
    public int getItemViewType() {
        // HomePageAdapter picks this provider for beans whose getType() returns this code.
        return HomePageAdapter.TYPE_BUILDING_LIST;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_provider_home_building_list;
    }

    @Override
    public void convert(BaseViewHolder helper, HomeProviderBean data) {
        // The cast holds only when beans of this type wrap a BuildingItemBean.
        BuildingItemBean item = (BuildingItemBean) data.getObject();
        // The listener forwards to vPerformCollect first, then flips the bean's flag and the
        // icon's selected state. A later rebind reads the flipped flag back through isIs_collect.
        helper.getView(R.id.ivCollect).setOnClickListener(v -> {
            helper.getView(R.id.vPerformCollect).performClick();
            item.setIs_collect(!item.isIs_collect());
            v.setSelected(!v.isSelected());
        });
        // Each optional tag is hidden when its text is empty, and tvHouseTag1 shows only when
        // getIs_low_price_protect() equals 2. With region X, street Y and spaces 89 and 143, the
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

        // Appending "" turns the numeric price into a String. The number gets 18sp, the unit 17sp
        // and the first-payment message the default size.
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
        // A new TagAdapter is set on every bind because this view holder is reused for other rows.
        // Each label inflates item_tag1 with a null parent.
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
        // Layout labels follow the same pattern using item_tag2.
        tagFlowLayout.setAdapter(new TagAdapter<String>(item.getHouse_type_id_text()) {
            @Override
            public View getView(FlowLayout parent, int position, String tag) {
                TextView tagLabel = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_tag2, null, false);
                tagLabel.setText(tag);
                return tagLabel;
            }
        });
    }

    /**
     * Handles taps on the whole row; the collect icon has its own listener set in convert.
     */
    @Override
    public void onClick(BaseViewHolder helper, View view, HomeProviderBean data, int position) {
        BuildingItemBean item = (BuildingItemBean) data.getObject();
        // house detail
        HouseDetailsActivity.start(getContext(), item.getId());
    }
}
