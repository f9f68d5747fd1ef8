/*
 * Lists commission withdrawal records, one item_mine_cash_detail row each, showing the amount, the
 * audit state text and the creation time; LoadMoreModule supports paged loading.
 */
package com.example.ymt.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;
import com.example.ymt.bean.CommissionWithdrawRecord;

import java.util.List;

public class MyCashOutAdapter extends BaseQuickAdapter<CommissionWithdrawRecord, BaseViewHolder> implements LoadMoreModule {

    public MyCashOutAdapter(List<CommissionWithdrawRecord> data) {
        super(R.layout.item_mine_cash_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommissionWithdrawRecord item) {
        // getMoney is passed straight to setText, so the amount appears exactly as the record
        // supplies it, with no number formatting.
        helper.setText(R.id.tv_cash_num, item.getMoney())
                .setText(R.id.tv_verify, item.getAuditStateText())
                .setText(R.id.tv_time, item.getCreatetimeText());
    }
}
