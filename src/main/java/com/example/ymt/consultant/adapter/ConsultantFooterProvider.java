/*
 * Draws the footer row of a ConsultantDetailsAdapter section and opens the matching full list when
 * it is tapped. convert shows the node's footer text. onClick reads the node's target and id, then
 * starts the user-comment, question or building-interpretation screen.
 */
package com.example.ymt.consultant.adapter;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;
import com.example.ymt.consultant.BuildingInterpretListActivity;
import com.example.ymt.consultant.UserCommentListActivity;
import com.example.ymt.entity.ConsultantFooterNode;
import com.example.ymt.information.AllQuestionsActivity;

public class ConsultantFooterProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return ConsultantDetailsAdapter.TYPE_FOOTER;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_consultant_details_footer;
    }

    @Override
    public void convert(BaseViewHolder holder, BaseNode data) {
        holder.setText(R.id.tvExpandMore, ((ConsultantFooterNode) data).getFooter());
    }

    @Override
    public void onClick(BaseViewHolder holder, View view, BaseNode data, int position) {
        ConsultantFooterNode node = (ConsultantFooterNode) data;
        // Target: 1 = user comments, 2 = questions, 3 = building interpretations
        switch (node.getTarget()) {
            case ConsultantFooterNode.TARGET_COMMENT:
                // The target id becomes the "id" extra that UserCommentListActivity reads and
                // hands to its presenter.
                UserCommentListActivity.start(getContext(), node.getTargetId());
                break;
            case ConsultantFooterNode.TARGET_QUESTION:
                AllQuestionsActivity.start(getContext(), 0, node.getTargetId());
                break;
            case ConsultantFooterNode.TARGET_INTERPRET:
                BuildingInterpretListActivity.start(getContext(), node.getTargetId());
                break;
        }
    }
}
