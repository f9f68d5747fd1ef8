/*
 * Shows building search results with the part of each name that matches the current query
 * highlighted, along with sale status, address, a styled price and house-type labels. The query is
 * held in a field that setMatch sets and that each bind reads.
 */
package com.example.ymt.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.example.ymt.R;

import server.entity.BuildingItemBean;

public class SearchMatchAdapter extends BaseQuickAdapter<BuildingItemBean, BaseViewHolder> {
    private String match;

    public SearchMatchAdapter() {
        super(R.layout.item_search_match);
    }

    /**
     * This only stores the query; rows already bound keep their old highlight until they are bound
     * again.
     */
    public void setMatch(String match) {
        this.match = match;
    }

    @Override
    protected void convert(BaseViewHolder holder, BuildingItemBean item) {
        holder.setText(R.id.tvSaleStatus, item.getSale_state_text())
                .setText(R.id.tvLocation, item.getAddr());
        try {
            String name = item.getName();
            // A null or empty match, or a name that does not contain it, falls back to showing the
            // plain name.
            if (!TextUtils.isEmpty(match) && name.contains(match)) {
                // The name is cut at the first occurrence of match, taken as plain text, and the
                // text before and after it is shown around the highlighted match.
                int start = name.indexOf(match);
                // For the name "Sunny Garden" and the match "Garden", start is 6 and the two parts
                // are "Sunny " and "".
                String[] values = {name.substring(0, start), name.substring(start + match.length())};
                SpanUtils.with((TextView) holder.getView(R.id.tvName))
                        .append(values[0]).append(match).setForegroundColor(Color.parseColor("#FF007AFF"))
                        .append(values[1])
                        .create();
            } else {
                holder.setText(R.id.tvName, item.getName());
            }
        } catch (Exception e) {
            e.printStackTrace();
            holder.setText(R.id.tvName, item.getName());
        }
        SpanUtils.with((TextView) holder.getView(R.id.tvPrice))
                .append("¥").setFontSize(12, true)
                .append(item.getPrice()).setBold()
                .append("/㎡").create();

        ((LabelsView) holder.getView(R.id.mLabels)).setLabels(item.getHouse_type_id_text());
    }
}
