/*
 * Lists buildings found by map search. Each row shows a rounded cover, the name, the region and
 * street with the area range, the unit price and tag labels. Tapping a row opens the house detail
 * page.
 */
package com.example.ymt.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.example.ymt.R;
import com.example.ymt.detail.HouseDetailsActivity;
import com.example.ymt.util.GlideUtils;
import com.example.ymt.util.NumberUtils;

import server.entity.MapBuildingBean;

public class MapSearchHouseAdapter extends BaseQuickAdapter<MapBuildingBean, BaseViewHolder> implements  OnItemClickListener {
    public MapSearchHouseAdapter() {
        super(R.layout.item_map_search_house);
        // The adapter handles its own row taps through onItemClick below.
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, MapBuildingBean item) {
        // The corner radius comes from the ds5 dimension resource.
        GlideUtils.loadRadiusImage(getContext(), item.getImage_text(), helper.getView(R.id.ivImage), R.dimen.ds5);
        // Region A, street B and spaces 60 and 90 read "A | B 建面 60㎡-90㎡"; the price is formatted
        // by NumberUtils.formatDouble.
        helper.setText(R.id.tvName, item.getName())
                .setText(R.id.tvLocation, String.format("%s | %s 建面 %s㎡-%s㎡"
                        , item.getRegion()
                        , item.getStreet()
                        , item.getMin_space()
                        , item.getMax_space()))
                .setText(R.id.tvPrice, String.format("¥%s/㎡", NumberUtils.formatDouble(item.getPrice())));
        LabelsView mLabels = (LabelsView) helper.getView(R.id.mLabels);
        // Labels are replaced on every bind from the item's tag text array, so recycled rows show
        // only their own tags.
        mLabels.setLabels(item.getHouse_tag_ids_text_arr());
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The tapped row's building id opens HouseDetailsActivity.
        HouseDetailsActivity.start(getContext(), getItem(position).getId());
    }
}
