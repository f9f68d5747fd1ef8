/*
 * Draws a question-and-answer child row of ConsultantDetailsAdapter under TYPE_CHILD_QUESTION. It
 * fills in the question, the asker's nickname, the time and the answer from the QuestionDataBean
 * inside the ConsultantChildNode.
 */
package com.example.ymt.consultant.adapter;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;
import com.example.ymt.entity.ConsultantChildNode;

import server.entity.ConsultantDetailsBean;

public class ConsultantChildQuestionProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return ConsultantDetailsAdapter.TYPE_CHILD_QUESTION;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_consultant_details_question;
    }

    @Override
    public void convert(BaseViewHolder holder, BaseNode data) {
        // The adapter picks TYPE_CHILD_QUESTION only for QuestionDataBean objects, which keeps
        // this cast valid.
        ConsultantDetailsBean.QuestionDataBean item = (ConsultantDetailsBean.QuestionDataBean) ((ConsultantChildNode) data).getObject();
        holder.setText(R.id.tvAskTitle, item.getQuestion())
                .setText(R.id.tvAskName, item.getUser().getNickname())
                .setText(R.id.tvAskTime, item.getCreatetime_text())
                .setText(R.id.tvAnswerContent, item.getAnswer());
    }
}
