package com.example.ymt.mine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;

/**
 * Placeholder rows for ManagerWithdrawDetailActivity's generated list. Rows reuse the
 * item_mine_cash_detail layout of MyCashOutAdapter with the same fixed texts; the bound object
 * is never read.
 */
public class WithdrawDetailAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public WithdrawDetailAdapter() {
        super(R.layout.item_mine_cash_detail);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        baseViewHolder.setText(R.id.tv_cash_num, "100.00")
                .setText(R.id.tv_verify, "审核中")
                .setText(R.id.tv_time, "2020-06-01");
    }
}
