/*
 * Shows each string of a plain list as the tvContent text of one item_recomend_question row; the
 * strings are supplied through the base adapter.
 */
package com.example.ymt.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;

public class RecommendQuestionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public RecommendQuestionAdapter() {
        super(R.layout.item_recomend_question);

    }

    @Override
    protected void convert(BaseViewHolder holder, String value) {
        holder.setText(R.id.tvContent, value);
    }
}
