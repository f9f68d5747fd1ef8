/*
 * Binds OneKtxx rows into three text columns (tab name, subject and time) with striped row
 * backgrounds.
 */
package com.example.ymt.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;
import com.example.ymt.entity.OneKtxx;

public class Ktxxdapter extends BaseQuickAdapter<OneKtxx, BaseViewHolder> {

    public Ktxxdapter() {
        super(R.layout.recycleview_ktxx_item);

    }

    @Override
    protected void convert(BaseViewHolder helper, OneKtxx item) {
        // The views are looked up by id on every bind rather than through helper.getView.
        TextView tv1 = (TextView) helper.itemView.findViewById(R.id.tv1);
        TextView tv2 = (TextView) helper.itemView.findViewById(R.id.tv2);
        TextView tv3 = (TextView) helper.itemView.findViewById(R.id.tv3);

        LinearLayout ll_item = (LinearLayout) helper.itemView.findViewById(R.id.ll_item);
        // Position 0, 2 and 4 get color_f3f5f8, and 1, 3 and 5 get white. Each bind sets one of
        // the two, so a recycled row never keeps another row's stripe.
        int position = helper.getAdapterPosition();

        // The background switches between grey and white by row position.
        if (position % 2 == 0) {
            ll_item.setBackgroundResource(R.color.color_f3f5f8);
        } else {
            ll_item.setBackgroundResource(R.color.white);
        }

        tv1.setText(item.getTab_name());
        tv2.setText(item.getSubject());
        tv3.setText(item.getTime());


    }

}
