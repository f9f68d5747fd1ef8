/*
 * Lists customers, showing avatar and nickname from the nested user, the budget, the room types,
 * the mobile text and a "city | region" line. LoadMoreModule enables the library's paging.
 */
package com.example.ymt.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;
import com.example.ymt.bean.Customer;
import com.example.ymt.util.NumberUtils;

import java.util.List;

public class CustomerAdapter extends BaseQuickAdapter<Customer, BaseViewHolder> implements LoadMoreModule {

    public CustomerAdapter(List<Customer> customerList) {
        super(R.layout.item_customer, customerList);

    }

    @Override
    protected void convert(BaseViewHolder helper, Customer item) {
        // getUser must be non-null for every customer.
        Glide.with(getContext()).load(item.getUser().getAvatar()).into((ImageView) helper.getView(R.id.iv_icon));

        helper.setText(R.id.tv_name, item.getUser().getNickname())
              .setText(R.id.tv_money, NumberUtils.formatDouble(item.getMaxTotalPrice()) + "万预算")
              .setText(R.id.tv_type,  item.getHouseSearchRoomnumIdsText())
              .setText(R.id.tv_number, item.getMobileText())
              .setText(R.id.tv_loc, item.getCity() + " | " + item.getRegion());

    }
}
