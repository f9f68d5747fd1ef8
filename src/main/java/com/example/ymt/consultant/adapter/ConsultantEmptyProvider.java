/*
 * Draws a ConsultantEmptyNode row of ConsultantDetailsAdapter under TYPE_EMPTY, showing the text
 * carried by the node. The adapter assigns this type to every ConsultantEmptyNode, so the cast in
 * convert holds.
 */
package com.example.ymt.consultant.adapter;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;
import com.example.ymt.entity.ConsultantEmptyNode;

public class ConsultantEmptyProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return ConsultantDetailsAdapter.TYPE_EMPTY;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_consultant_details_empty;
    }

    @Override
    public void convert(BaseViewHolder holder, BaseNode data) {
        holder.setText(R.id.tvEmpty, ((ConsultantEmptyNode) data).getText());
    }
}
