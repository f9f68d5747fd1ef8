/*
 * Fills every system-message row with the same fixed title, time and body texts, whatever item it
 * is given. The item object is never read, so only the size of the data list decides how many
 * identical rows appear.
 */
package com.example.ymt.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;

public class SystemMessageAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public SystemMessageAdapter() {
        super(R.layout.item_system_message);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        // The calls chain because each setText returns the holder, and the ids are the ones
        // SystemMessagedapter also fills in item_system_message.
        baseViewHolder.setText(R.id.tv_cash_num, "系统消息")
                .setText(R.id.tv_time, "2020-06-01")
                .setText(R.id.tv_verify,"\u7cfb\u7edf\u6d88\u606f\u7cfb\u7edf\u6d88\u606f\u7cfb\u7edf\u6d88\u606f\u7cfb\u7edf\u6d88\u606f\u7cfb\u7edf\u6d88\u606f\u7cfb\u7edf\u6d88\u606f\u7cfb\u7edf\u6d88\u606f\u7cfb\u7edf\u6d88\u606f\u7cfb\u7edf\u6d88\u606f\u7cfb\u7edf\u6d88\u606f\u7cfb\u7edf\u6d88\u606f\u6d88\u606f\u7cfb\u7edf\u6d88\u606f\u7cfb\u7edf\u6d88\u606f\u7cfb\u7edf\u6d88\u606f\u7cfb\u7edf\u6d88\u606f\u7cfb\u7edf\u3002" );
    }
}
