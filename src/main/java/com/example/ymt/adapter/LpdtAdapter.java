/*
 * Renders a building's news timeline from TrendsDataBean entries: a date, a title, rich-text
 * content, and a dot and status badge chosen by the entry type. The connector lines are hidden at
 * the ends of the list.
 */
package com.example.ymt.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;
import com.zzhoujay.richtext.RichText;

import server.entity.HouseDetailsEntity;

public class LpdtAdapter extends BaseQuickAdapter<HouseDetailsEntity.TrendsInfoBean.TrendsDataBean, BaseViewHolder> {

    public LpdtAdapter() {
        super(R.layout.recycleview_lopandongtai_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseDetailsEntity.TrendsInfoBean.TrendsDataBean item) {
        // The line above the dot is hidden on the first row and the line below on the last row, so
        // the timeline starts and ends on a dot. A single-entry list hides both lines.
        helper.setGone(R.id.viewLineUp,helper.getAdapterPosition() == 0)
                .setGone(R.id.viewLineDown,helper.getAdapterPosition() == getData().size() - 1)
                .setText(R.id.tvDate,item.getCreatetime_text())
                .setText(R.id.tvTitle,item.getName());
        // The content string is parsed by RichText and rendered into tvContent rather than set as
        // plain text.
        RichText.from(item.getContent()).into(helper.getView(R.id.tvContent));
        ImageView ivDot = helper.getView(R.id.dot);
        TextView tvStatus = helper.getView(R.id.tvStatus);
        // Types 1 to 4 each pick their own dot image, label and badge background. Any other type
        // sets none of the three, so the row shows whatever its views last held.
        switch (item.getType()){
            case 1://动态
                ivDot.setImageResource(R.mipmap.dot_trend_1);
                tvStatus.setText("动态");
                tvStatus.setBackgroundResource(R.mipmap.bg_house_detail_trend_1);
                break;
            case 2://开盘
                ivDot.setImageResource(R.mipmap.dot_trend_2);
                tvStatus.setText("开盘");
                tvStatus.setBackgroundResource(R.mipmap.bg_house_detail_trend_2);
                break;
            case 3://交房
                ivDot.setImageResource(R.mipmap.dot_trend_3);
                tvStatus.setText("交房");
                tvStatus.setBackgroundResource(R.mipmap.bg_house_detail_trend_3);
                break;
            case 4://证件
                ivDot.setImageResource(R.mipmap.dot_trend_4);
                tvStatus.setText("证件");
                tvStatus.setBackgroundResource(R.mipmap.bg_house_detail_trend_4);
                break;
        }

    }

}
