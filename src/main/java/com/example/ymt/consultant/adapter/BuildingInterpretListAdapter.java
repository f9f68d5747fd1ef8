/*
 * Renders CommentItemBean rows: avatar, name, time and a highlighted service count, then a body
 * prefixed by a clickable house tag, a three-line collapsible text and a three-column image grid.
 * The expanded flag is stored on each item, so it survives view recycling.
 */
package com.example.ymt.consultant.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;
import com.example.ymt.detail.HouseDetailsActivity;
import com.example.ymt.util.GlideUtils;

import server.entity.CommentItemBean;
import server.entity.UserInfoBean;

public class BuildingInterpretListAdapter extends BaseQuickAdapter<CommentItemBean, BaseViewHolder> {
    public BuildingInterpretListAdapter() {
        super(R.layout.item_building_interpret_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, CommentItemBean item) {
        UserInfoBean user = item.getUser();
        GlideUtils.loadCircleImage(getContext(), user.getAvatar(), (ImageView) holder.getView(R.id.ivHeader));
        holder.setText(R.id.tvName, user.getNickname())
                .setText(R.id.tvTime, item.getCreatetime_text());
        // Only the count is coloured, between the fixed prefix and suffix; "" + turns the number
        // into text.
        SpanUtils.with((TextView) holder.getView(R.id.tvServiceNum))
                .append("累计服务客户").append("" + user.getService_num()).setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_f8532f))
                .append("人").create();
        // The "#name# " prefix is a click span that opens the house detail page by house_id, and
        // the comment body follows it as plain text.
        SpanUtils.with((TextView) holder.getView(R.id.tvContent))
                .append(String.format("#%s# ", item.getHouse().getName()))
                .setClickSpan(ContextCompat.getColor(getContext(), R.color.color_0091ff), false, v -> HouseDetailsActivity.start(getContext(), item.getHouse_id()))
                .append(item.getContent())
                .create();
        // Applied on every bind because a recycled view keeps the line limit of the row it showed
        // before.
        setExpand(holder.getView(R.id.tvContent), holder.getView(R.id.tvExpandContent), item.isExpand());
        holder.getView(R.id.tvExpandContent).setOnClickListener(v -> {
            // Flips the flag on the item, then redraws only this holder's two views without
            // notifying the adapter.
            item.setExpand(!item.isExpand());
            setExpand(holder.getView(R.id.tvContent), holder.getView(R.id.tvExpandContent), item.isExpand());
        });
        RecyclerView rvImage = holder.getView(R.id.rvImage);
        // The nested grid adapter is created once per holder and reused; later binds only swap its
        // list.
        if (rvImage.getAdapter() == null) {
            rvImage.setLayoutManager(new GridLayoutManager(getContext(), 3));
            rvImage.setAdapter(new ImageListAdapter());
        }
        ((ImageListAdapter) rvImage.getAdapter()).setList(item.getImages_arr());
    }

    /**
     * Collapsed text is capped at three lines, and Integer.MAX_VALUE lifts the cap; the toggle
     * label switches between its two captions to match.
     */
    private void setExpand(TextView tvContent, TextView tvExpand, boolean expand) {
        if (expand) {
            tvContent.setMaxLines(Integer.MAX_VALUE);
            tvExpand.setText("收起全文");
        } else {
            tvContent.setMaxLines(3);
            tvExpand.setText("展开全文");
        }
    }
}
