/*
 * Draws the service-introduction child row of ConsultantDetailsAdapter by rendering the node's
 * object as rich text.
 */
package com.example.ymt.consultant.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;
import com.example.ymt.entity.ConsultantChildNode;
import com.zzhoujay.richtext.RichText;

public class ConsultantChildServiceProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return ConsultantDetailsAdapter.TYPE_CHILD_SERVICE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_consultant_details_service_introduce;
    }

    @Override
    public void convert(BaseViewHolder holder, BaseNode data) {
        // toString is used because this view type is the adapter's fallback for any child object
        // that is not one of the three bean types. RichText parses the resulting markup into the
        // TextView.
        RichText.from(((ConsultantChildNode) data).getObject().toString()).into((TextView) holder.getView(R.id.tvServiceIntroduce));
    }
}
