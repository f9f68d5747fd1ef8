/*
 * Shows hot-area house cards from HouseData1Bean rows: a rounded cover image, the name, the unit
 * price and the area range. Tapping a card opens the house detail page for that card's id.
 */
package com.example.ymt.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;
import com.example.ymt.detail.HouseDetailsActivity;
import com.example.ymt.util.GlideUtils;

import server.entity.HomeMainEntity;

//  热门区域
public class HotAreaAdapter extends BaseQuickAdapter<HomeMainEntity.HouseData1Bean, BaseViewHolder> implements OnItemClickListener {
    public HotAreaAdapter() {
        super(R.layout.item_home_child2);
        // The adapter registers itself as the item click listener, so onItemClick below receives
        // every row tap.
        setOnItemClickListener(this);
    }
    @Override
    protected void convert(BaseViewHolder helper, HomeMainEntity.HouseData1Bean item) {
        ImageView imageView = helper.getView(R.id.img_bg_house);
        GlideUtils.loadRadiusImage(getContext(), item.getImage_text(), imageView, R.dimen.ds5);
        // For price 12000, min space 80 and max space 120, the card shows "¥12000/㎡" and
        // "80㎡-120㎡".
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_price, String.format("¥%s/㎡", item.getPrice()))
                .setText(R.id.tv_mj, String.format(String.format("%s㎡-%s㎡", item.getMin_space(), item.getMax_space())));

    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The tapped row's id is passed to HouseDetailsActivity.start.
        HouseDetailsActivity.start(getContext(), getItem(position).getId());
    }
}
