/*
 * Supplies item_renting_device rows for a list of strings given at construction.
 */
package com.example.ymt.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;

import java.util.List;

public class RentingDeviceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public RentingDeviceAdapter(List<String> list) {
        super(R.layout.item_renting_device,list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String data) {

    }

}
