/*
 * Fills each row of a recommended-house list from a HouseDetailsEntity.RecommendDataBean: a cover
 * image loaded with Glide, the name, a price per square metre, a region | street line, an area
 * range and a wrapping row of tag labels. The list data comes through the base adapter after
 * construction, since the constructor passes only the row layout.
 */
package com.example.ymt.adapter;

import android.content.Context;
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

import server.entity.HouseDetailsEntity;

public class PropertiesDetailsAdapter extends BaseQuickAdapter<HouseDetailsEntity.RecommendDataBean, BaseViewHolder> {
    private Context mContext;
    /**
     * The context is kept only for Glide, which ties each image request to it.
     */
    public PropertiesDetailsAdapter(Context context) {
        super(R.layout.recycleview_propertisesdetails_item);
        mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HouseDetailsEntity.RecommendDataBean data) {
        ImageView imgBgHouse=baseViewHolder.getView(R.id.img_bg_house);
        TextView tvName=baseViewHolder.getView(R.id.tv_name);
        TextView tvCity=baseViewHolder.getView(R.id.tv_city);
        TextView tvMj=baseViewHolder.getView(R.id.tv_mj);
        TextView tvPrice=baseViewHolder.getView(R.id.tv_price);

        Glide.with(mContext).load(data.getImage_text()).into(imgBgHouse);
        tvName.setText(data.getName());
        // The price is shown per square metre, e.g. a price of 25000 gives "￥25000/㎡".
        tvPrice.setText("￥"+data.getPrice()+"/㎡");

        tvCity.setText(data.getRegion()+" | "+data.getStreet());
        // The area is shown as a min-to-max range, e.g. 80 and 120 give "80㎡ - 120㎡".
        tvMj.setText(data.getMin_space()+"㎡ - "+data.getMax_space()+"㎡");

        TagFlowLayout tagFlowLayout=baseViewHolder.getView(R.id.tagView);
        // A fresh TagAdapter on every bind replaces the recycled row's old tags with this house's
        // tag strings, one item_tag1 view per string.
        tagFlowLayout.setAdapter(new TagAdapter<String>(data.getHouse_tag_ids_text_arr()){

            @Override
            public View getView(FlowLayout parent, int position, String tag) {
                TextView tagView= (TextView)LayoutInflater.from(getContext()).inflate(R.layout.item_tag1,tagFlowLayout,false);
                tagView.setText(tag);
                return tagView;
            }
        });
    }
}
