/*
 * Lists OneKtxx entries as rows of name, subject and time, with the row backgrounds alternating
 * down the list.
 */
package com.example.ymt.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;
import com.example.ymt.entity.OneKtxx;

public class Wdzydapter extends BaseQuickAdapter<OneKtxx,BaseViewHolder> {
    public Wdzydapter() {
        super(R.layout.recycleview_ktxx_item);
    }
    @Override
    protected void convert(BaseViewHolder helper, OneKtxx item) {
        //实例化控件,设置id
        TextView tv1 = helper.itemView.findViewById(R.id.tv1);
        TextView tv2 = helper.itemView.findViewById(R.id.tv2);
        TextView tv3 = helper.itemView.findViewById(R.id.tv3);
        LinearLayout ll_item = helper.itemView.findViewById(R.id.ll_item);
        //设置隔行变色
        int position = helper.getAdapterPosition();
        // Both branches set a color because rows are recycled, and a reused row would otherwise
        // keep its previous background. Even positions (0, 2, 4) get color_f3f5f8 and odd ones get
        // white. A holder with no position (-1) gives -1 % 2 == -1, so it falls to white.
        if(position % 2 == 0){
            ll_item.setBackgroundResource(R.color.color_f3f5f8);
        }else {
            ll_item.setBackgroundResource(R.color.white);
        }

        //设置数据
        tv1.setText(item.getTab_name());
        tv2.setText(item.getSubject());
        tv3.setText(item.getTime());
    }
}
