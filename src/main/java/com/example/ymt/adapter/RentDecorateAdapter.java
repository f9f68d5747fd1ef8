/*
 * Lists a rental's building description entries as two-column rows, with the entry's name in tv1
 * and its value in tv2, using the item_renting_device layout that RentingDeviceAdapter also uses.
 */
package com.example.ymt.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;

import java.util.List;

import server.entity.RentalDetail;

public class RentDecorateAdapter extends BaseQuickAdapter<RentalDetail.HouseInfoBean.BuildingDescriptArrBean, BaseViewHolder> {

    public RentDecorateAdapter(List<RentalDetail.HouseInfoBean.BuildingDescriptArrBean> list) {
        // The list given here becomes the adapter's initial data.
        super(R.layout.item_renting_device,list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RentalDetail.HouseInfoBean.BuildingDescriptArrBean data) {
        TextView tv1 = baseViewHolder.itemView.findViewById(R.id.tv1);
        TextView tv2 = baseViewHolder.itemView.findViewById(R.id.tv2);

        tv1.setText(data.getName());
        tv2.setText(data.getValue());
    }
}
