/*
 * Binds each comment row with the author's avatar as a circle, name, star rating, rating text,
 * body and time, plus a three-column grid of the comment's images. The grid's adapter is created
 * on the first bind of a holder and then kept, so later binds of a recycled row only replace its
 * image list.
 */
package com.example.ymt.consultant.adapter;

import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;
import com.example.ymt.util.GlideUtils;

import server.entity.CommentItemBean;

public class UserCommentListAdapter extends BaseQuickAdapter<CommentItemBean, BaseViewHolder> {
    public UserCommentListAdapter() {
        super(R.layout.item_user_comment_list);
    }


    @Override
    protected void convert(BaseViewHolder holder, CommentItemBean bean) {
        ImageView ivHeader = holder.getView(R.id.ivHeader);
        GlideUtils.loadCircleImage(getContext(), bean.getUser().getAvatar(), ivHeader);
        RatingBar mRatingBar = holder.getView(R.id.mRatingBar);
        // Star count and rating take the same value, so a rating of 4 shows four stars, all
        // filled.
        mRatingBar.setNumStars(bean.getStar());
        mRatingBar.setRating(bean.getStar());
        holder.setText(R.id.tvName, bean.getUser().getNickname())
                .setText(R.id.tvEvaluation, bean.getStar_text())
                .setText(R.id.tvContent, bean.getContent())
                .setText(R.id.tvTime, bean.getCreatetime_text());
        RecyclerView rvImage = holder.getView(R.id.rvImage);
        // A recycled holder already carries an ImageListAdapter, which the cast below relies on.
        if (rvImage.getAdapter() == null) {
            rvImage.setLayoutManager(new GridLayoutManager(getContext(), 3));
            rvImage.setAdapter(new ImageListAdapter());
        }
        ((ImageListAdapter) rvImage.getAdapter()).setList(bean.getImages_arr());
    }
}
