/*
 * Builds the views for a scrolling marquee. For each MarqueeBean, the factory inflates
 * item_marquee_view and fills the name text with the bean's message and the time text with its
 * creation time. The inflater is created once from the constructor's context and reused for every
 * item.
 */
package com.example.ymt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.ymt.R;
import com.example.ymt.bean.MarqueeBean;
import com.gongwen.marqueen.MarqueeFactory;

public class ComplexViewMF extends MarqueeFactory<View, MarqueeBean> {
    private LayoutInflater inflater;

    public ComplexViewMF(Context mContext) {
        super(mContext);
        inflater = LayoutInflater.from(mContext);
    }

    @Override
       protected View generateMarqueeItemView(MarqueeBean bean) {
        // Inflating with a null parent means the XML root's layout params are not applied until
        // the marquee attaches the view.
        View view = inflater.inflate(R.layout.item_marquee_view, null);
        TextView tvName = (TextView) view.findViewById(R.id.tvName);
        TextView tvTime = (TextView) view.findViewById(R.id.tvTime);
        tvName.setText(bean.getMsg());
        tvTime.setText(bean.getCreatetime_text());
        return view;
    }
}
