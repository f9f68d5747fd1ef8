/*
 * Draws a user-comment child row of ConsultantDetailsAdapter under TYPE_CHILD_COMMENT. convert
 * unwraps the UserCommentDataBean held by the ConsultantChildNode and fills in the avatar,
 * nickname, star rating, rating text, content and time.
 */
package com.example.ymt.consultant.adapter;

import android.widget.ImageView;
import android.widget.RatingBar;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;
import com.example.ymt.entity.ConsultantChildNode;
import com.example.ymt.util.GlideUtils;

import server.entity.ConsultantDetailsBean;

public class ConsultantChildCommentProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return ConsultantDetailsAdapter.TYPE_CHILD_COMMENT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_consultant_details_comment;
    }

    @Override
    public void convert(BaseViewHolder holder, BaseNode data) {
        // The cast holds because the adapter assigns TYPE_CHILD_COMMENT only to child nodes whose
        // object is a UserCommentDataBean.
        ConsultantDetailsBean.UserCommentDataBean item = (ConsultantDetailsBean.UserCommentDataBean) ((ConsultantChildNode) data).getObject();
        GlideUtils.loadCircleImage(getContext(), item.getUser().getAvatar(), (ImageView) holder.getView(R.id.ivHeader));
        RatingBar mRatingBar = holder.getView(R.id.mRatingBar);
        // The star count is set equal to the rating, so every drawn star is full; for example,
        // star 4 shows four filled stars.
        mRatingBar.setNumStars(item.getStar());
        mRatingBar.setRating(item.getStar());
        holder.setText(R.id.tvName, item.getUser().getNickname())
                .setText(R.id.tvEvaluation, item.getStar_text())
                .setText(R.id.tvContent, item.getContent())
                .setText(R.id.tvTime, String.format("看房时间：%s", item.getCreatetime_text()));
    }
}
