/*
 * Shows question-and-answer entries as list rows and opens the detail screen for a tapped row.
 * Each row binds the answering broker's avatar, name and tags, the question, the answer and its
 * category tags. It also shows a combined view-and-like count line.
 */
package com.example.ymt.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;
import com.example.ymt.information.BuyAskDetailsActivity;
import com.example.ymt.util.GlideUtils;

import server.entity.QuestionBean;

public class AllQuestionsListAdapter extends BaseQuickAdapter<QuestionBean, BaseViewHolder> implements OnItemClickListener {

    /**
     * The adapter registers itself as its own item click listener, so row taps reach onItemClick
     * without any setup by the host.
     */
    public AllQuestionsListAdapter() {
        super(R.layout.item_all_questions_list);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionBean item) {
        // The broker object is dereferenced for the avatar, nickname and tags, so every
        // QuestionBean bound here needs a broker.
        GlideUtils.loadCircleImage(getContext(), item.getBroker().getAvatar(), (ImageView) helper.getView(R.id.ivHeader));
        helper.setText(R.id.tvTitle, item.getQuestion())
                .setText(R.id.tvUsername, item.getBroker().getNickname())
                .setText(R.id.tvDesc, item.getBroker().getTags())
                .setText(R.id.tvAnswerContent, item.getAnswer())
                .setText(R.id.tvCategory, item.getQ_and_a_tags_ids_text_arr().toString());

        int color = ContextCompat.getColor(getContext(), R.color.color_cccccc);
        TextView tvReadNumber = helper.getView(R.id.tvReadNumber);
        // Each setForegroundColor call colours only the segment appended just before it, so the
        // numbers keep the default colour and the labels turn grey. For example, 12 views and 3
        // likes render as "12浏览 | 3赞".
        SpanUtils.with(tvReadNumber)
                .append(item.getView_num() + "").append("浏览 | ").setForegroundColor(color)
                .append(item.getLike_num() + "").append("赞").setForegroundColor(color)
                .create();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The position comes from the click, so getItem returns the row's own bean and its id is
        // handed to the detail screen.
        BuyAskDetailsActivity.start(getContext(), getItem(position).getId());
    }
}
