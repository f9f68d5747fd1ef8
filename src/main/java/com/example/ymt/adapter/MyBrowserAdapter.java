/*
 * Shows browse-history records as house rows in me_item_browser, reading every field from the
 * record's nested house. LoadMoreModule lets the screen append further pages of records.
 */
package com.example.ymt.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;
import com.example.ymt.util.NumberUtils;

import java.util.List;

import server.entity.BrowseRecord;

public class MyBrowserAdapter extends BaseQuickAdapter<BrowseRecord, BaseViewHolder> implements LoadMoreModule {

    public MyBrowserAdapter(List<BrowseRecord> data) {
        super(R.layout.me_item_browser, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrowseRecord item) {
        // The city line is region and street separated by a bar, followed by the area range. Min
        // and max space are inserted with %s as they are, while the price goes through
        // NumberUtils.formatDouble and is wrapped in a yuan sign and a per-square-metre suffix.
        helper.setText(R.id.tvName, item.getHouse().getName())
                .setText(R.id.tvCity, String.format("%s | %s 建面 %s㎡-%s㎡",
                        item.getHouse().getRegion(),
                        item.getHouse().getStreet(),
                        item.getHouse().getMinSpace(),
                        item.getHouse().getMaxSpace())
                ).setText(R.id.tv_area_square, "¥" + NumberUtils.formatDouble(item.getHouse().getPrice()) + "/㎡");
        Glide.with(getContext()).load(item.getHouse().getImageText()).into((ImageView) helper.getView(R.id.img_house_pic));
    }
}
