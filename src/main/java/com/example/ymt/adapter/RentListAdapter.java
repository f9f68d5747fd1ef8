/*
 * Binds rental listings from RentalEntity.DataBean into item_house_rent rows: a Glide cover image,
 * the name, a price per square metre, province | city and a row of tag labels. The same layout
 * carries an on-sale marker, which this adapter hides, and the adapter takes its context from the
 * base class instead of storing one.
 */
package com.example.ymt.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import server.entity.RentalEntity;

public class RentListAdapter extends BaseQuickAdapter<RentalEntity.DataBean, BaseViewHolder> {

    public RentListAdapter() {
        super(R.layout.item_house_rent);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RentalEntity.DataBean data) {
        ImageView imgBgHouse = baseViewHolder.getView(R.id.img_bg_house);
        TextView tvName = baseViewHolder.getView(R.id.tv_name);
        TextView tvCity = baseViewHolder.getView(R.id.tv_city);
        TextView tvMj = baseViewHolder.getView(R.id.tv_mj);
        TextView tvPrice = baseViewHolder.getView(R.id.tv_price);

        Glide.with(getContext()).load(data.getImage_text()).into(imgBgHouse);
        tvName.setText(data.getName());
        tvPrice.setText("￥" + data.getPrice() + "/㎡");

        tvCity.setText(data.getProv() + " | " + data.getCity());

        // Hidden unconditionally on each bind, so no rental row shows the on-sale marker.
        baseViewHolder.setGone(R.id.tvOnSale, true);

        TagFlowLayout tagFlowLayout = baseViewHolder.getView(R.id.tagView);
        tagFlowLayout.setAdapter(new TagAdapter<String>(data.getHouse_tag_ids_text_arr()) {

            @Override
            public View getView(FlowLayout parent, int position, String tag) {
                // The view is inflated with the flow layout as parent but not attached, so
                // item_tag1's layout parameters apply when the flow layout adds it.
                TextView tagView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_tag1, tagFlowLayout, false);
                tagView.setText(tag);
                return tagView;
            }
        });
    }

}
