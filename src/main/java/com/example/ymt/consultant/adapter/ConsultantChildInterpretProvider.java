/*
 * Draws a building-interpretation child row of ConsultantDetailsAdapter under TYPE_CHILD_INTERPRET
 * from the BorkerCommentDataBean inside a ConsultantChildNode. It renders the same content as
 * BuildingInterpretListAdapter's rows, minus the image grid. That content is an avatar, name,
 * time, a highlighted service count, a house tag that opens its detail page, and a three-line body
 * toggled by a label.
 */
package com.example.ymt.consultant.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;
import com.example.ymt.detail.HouseDetailsActivity;
import com.example.ymt.entity.ConsultantChildNode;
import com.example.ymt.util.GlideUtils;

import server.entity.ConsultantDetailsBean;
import server.entity.UserInfoBean;

public class ConsultantChildInterpretProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return ConsultantDetailsAdapter.TYPE_CHILD_INTERPRET;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_consultant_details_building_interpret;
    }

    @Override
    public void convert(BaseViewHolder holder, BaseNode data) {
        // The cast holds because the adapter maps only BorkerCommentDataBean objects to this view
        // type.
        ConsultantDetailsBean.BorkerCommentDataBean item = (ConsultantDetailsBean.BorkerCommentDataBean) ((ConsultantChildNode) data).getObject();
        UserInfoBean user = item.getUser();
        GlideUtils.loadCircleImage(getContext(), user.getAvatar(), (ImageView) holder.getView(R.id.ivHeader));
        holder.setText(R.id.tvName, user.getNickname())
                .setText(R.id.tvTime, item.getCreatetime_text());
        SpanUtils.with((TextView) holder.getView(R.id.tvServiceNum))
                .append("累计服务客户").append("" + user.getService_num()).setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_f8532f))
                .append("人").create();
        // The "#name# " prefix is a click span leading to the house detail page by house_id; the
        // content text follows unstyled.
        SpanUtils.with((TextView) holder.getView(R.id.tvContent))
                .append(String.format("#%s# ", item.getHouse().getName()))
                .setClickSpan(ContextCompat.getColor(getContext(), R.color.color_0091ff), false, v -> HouseDetailsActivity.start(getContext(), item.getHouse_id()))
                .append(item.getContent())
                .create();
        // Restores the bean's stored state on every bind, so a recycled view never keeps the
        // previous row's line limit.
        setExpand(holder.getView(R.id.tvContent), holder.getView(R.id.tvExpandContent), item.isExpand());
        holder.getView(R.id.tvExpandContent).setOnClickListener(v -> {
            // The toggle state lives on the bean rather than the view, so scrolling away and back
            // keeps it.
            item.setExpand(!item.isExpand());
            setExpand(holder.getView(R.id.tvContent), holder.getView(R.id.tvExpandContent), item.isExpand());
        });
    }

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
