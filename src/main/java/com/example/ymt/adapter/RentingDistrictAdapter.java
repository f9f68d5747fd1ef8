/*
 * Renders rental recommendations from RentalDetail.RecommendDataBean into renting_item_1 rows:
 * name, city|region, floor area, price, a view-count line and a cover image loaded with the stored
 * context. Tags are built by hand into a LinearLayout rather than a flow layout, so that container
 * is cleared and refilled on every bind.
 */
package com.example.ymt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;

import java.util.List;

import server.entity.RentalDetail;

public class RentingDistrictAdapter extends BaseQuickAdapter<RentalDetail.RecommendDataBean, BaseViewHolder> {
    private Context context;
    public RentingDistrictAdapter(Context context,List<RentalDetail.RecommendDataBean> list) {
        super(R.layout.renting_item_1, list);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RentalDetail.RecommendDataBean data) {
        TextView tvName=baseViewHolder.getView(R.id.tv_name);
        TextView tvCity=baseViewHolder.getView(R.id.tv_city);

        TextView tvArea=baseViewHolder.getView(R.id.tv_area);
        TextView tvAreaSquare=baseViewHolder.getView(R.id.tv_area_square);
        TextView tvCollection=baseViewHolder.getView(R.id.tv_collection);
        ImageView imgStoreTitlepic=baseViewHolder.getView(R.id.img_house_pic);
        LinearLayout lltag=baseViewHolder.getView(R.id.ll_near_subway);

        tvName.setText(data.getName());
        // There are no spaces around the bar here, unlike the other house lists.
        tvCity.setText(data.getCity()+"|"+data.getRegion());

        tvArea.setText(data.getSpace()+"㎡");
        tvAreaSquare.setText("￥"+data.getPrice());
        tvCollection.setText(data.getView_num()+"天前有人看过");

        Glide.with(context).load(data.getImage_text()).into(imgStoreTitlepic);
        // Without clearing, a recycled row would keep the previous item's tags and append the new
        // ones after them.
        lltag.removeAllViews();
        // A null or empty tag list leaves the container empty.
        if(data.getHouse_tag_ids_text_arr()!=null&&data.getHouse_tag_ids_text_arr().size()>0){
            for (int i=0;i<data.getHouse_tag_ids_text_arr().size();i++){
                // Inflating with a null parent drops item_tag's root layout attributes, so the
                // LinearLayout applies its default layout params.
                View view = LayoutInflater.from(context).inflate(R.layout.item_tag, null);
                TextView tv=view.findViewById(R.id.tv_tag);
                tv.setText(data.getHouse_tag_ids_text_arr().get(i));
                lltag.addView(view);
            }
        }
    }
}
