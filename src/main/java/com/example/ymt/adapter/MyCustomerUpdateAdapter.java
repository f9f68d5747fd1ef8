/*
 * Renders customer follow-up entries as a timeline in item_my_customer_update. Each row shows the
 * state, name, check time, description and dissatisfaction text, with connector lines above and
 * below.
 */
package com.example.ymt.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;

import server.entity.CustomerUpdate;

public class MyCustomerUpdateAdapter extends BaseQuickAdapter<CustomerUpdate, BaseViewHolder> {

    public MyCustomerUpdateAdapter() {
        super(R.layout.item_my_customer_update);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerUpdate item) {
        // The upper connector is hidden at adapter position 1 and the lower one at the position
        // equal to the data size. Adapter positions count any header, so with one header these are
        // the first and last entries.
        helper.setGone(R.id.viewLineUp, helper.getAdapterPosition() == 1)
                .setGone(R.id.viewLineDown, helper.getAdapterPosition() == getData().size())
                .setText(R.id.tvStatus, item.getHouseStateText())
                .setText(R.id.tvTitle, item.getName())
                .setText(R.id.tvDate, item.getChecktimeText())
                .setText(R.id.tvContent, item.getDiscription())
                .setText(R.id.tvReason, item.getDissatisfaction());
    }
}
