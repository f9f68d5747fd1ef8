/*
 * Draws the section-title rows of ConsultantDetailsAdapter under TYPE_ROOT, setting tvTitle from
 * the ConsultantRootNode's title. The adapter adds this provider as full-span, so these rows take
 * a whole row in a grid layout.
 */
package com.example.ymt.consultant.adapter;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;
import com.example.ymt.entity.ConsultantRootNode;

public class ConsultantRootProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return ConsultantDetailsAdapter.TYPE_ROOT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_consultant_details_title;
    }

    @Override
    public void convert(BaseViewHolder holder, BaseNode data) {
        holder.setText(R.id.tvTitle, ((ConsultantRootNode) data).getTitle());
    }

}
