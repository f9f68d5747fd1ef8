/*
 * Shows each OneKtxx entry as a tab cell with a text label and an icon.
 */
package com.example.ymt.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;
import com.example.ymt.entity.OneKtxx;

public class UserFragmentadapter extends BaseQuickAdapter<OneKtxx,BaseViewHolder> {

    public UserFragmentadapter() {
        super(R.layout.item_home_user);
    }

    @Override
    protected void convert(BaseViewHolder helper, OneKtxx item) {
        //实例化控件,设置id
        TextView tv1 = helper.itemView.findViewById(R.id.tv1);
        ImageView iv1= helper.itemView.findViewById(R.id.iv1);
        //设置数据
        tv1.setText(item.getTab_name());
        // tab_icon is used as a drawable resource id, so it must name a bundled drawable rather
        // than a path or a URL.
        iv1.setImageResource(item.getTab_icon());
    }
}
