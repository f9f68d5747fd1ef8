/*
 * Shows commission records, one row per Commission with its memo, amount and creation time text as
 * given, and LoadMoreModule enables the library's paging.
 */
package com.example.ymt.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;
import com.example.ymt.bean.Commission;

import java.util.List;

public class CommissionAdapter extends BaseQuickAdapter<Commission, BaseViewHolder> implements LoadMoreModule {

    public CommissionAdapter(List<Commission> commissionList) {
        super(R.layout.item_commission, commissionList);

    }

    @Override
    protected void convert(BaseViewHolder helper, Commission item) {
        helper.setText(R.id.tv_type, item.getMemo())
              .setText(R.id.tv_number, item.getMoney())
              .setText(R.id.tv_time, item.getCreatetimeText());
    }
}
