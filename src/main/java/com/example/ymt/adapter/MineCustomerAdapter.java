/*
 * Binds each Customer to one item_mine_customer row. The row shows the user's avatar (loaded with
 * Glide), nickname, budget, room-count text, city plus region, join time, source text, and the
 * number of days since the last update.
 */
package com.example.ymt.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;
import com.example.ymt.bean.Customer;
import com.example.ymt.util.DateUtil;
import com.example.ymt.util.NumberUtils;

public class MineCustomerAdapter extends BaseQuickAdapter<Customer, BaseViewHolder> {

    public MineCustomerAdapter() {
        super(R.layout.item_mine_customer);
    }

    @Override
    protected void convert(BaseViewHolder helper, Customer item) {
        Glide.with(getContext()).load(item.getUser().getAvatar()).into((ImageView)helper.getView(R.id.iv_icon));
        // updatetime is multiplied by 1000L to turn seconds into milliseconds in long arithmetic
        // before DateUtil.getOffsetDay compares it with the current time. City and region are
        // joined with no separator between them.
        helper.setText(R.id.tv_name,item.getUser().getNickname())
                .setText(R.id.tv_money,NumberUtils.formatDouble(item.getMaxTotalPrice()) + "万预算")
                .setText(R.id.tv_type,item.getHouseSearchRoomnumIdsText())
                .setText(R.id.tv_loc,item.getCity() + item.getRegion())
                .setText(R.id.tvFirstDate, item.getUser().getJointimeText())
                .setText(R.id.tvSource, item.getTypeText())
                .setText(R.id.updateTip,DateUtil.getOffsetDay(System.currentTimeMillis(),item.getUpdatetime() * 1000L) + "天未跟进");
    }
}
