/*
 * Shows chat expression images in a RecyclerView, building each URL from the ymt.server system
 * property (or a default host when it is unset) plus the emotion path and the expression name with
 * .png. The caller's layout must contain R.id.chat_face.
 */
package com.example.ymt.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;
import com.example.ymt.bean.ChatExpression;
import com.example.ymt.util.GlideUtils;

import java.util.List;

public class FaceRecyclerAdapter extends BaseQuickAdapter<ChatExpression, BaseViewHolder> {

    public FaceRecyclerAdapter(int layoutResId, List<ChatExpression> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatExpression item) {
        GlideUtils.loadImage(getContext(),System.getProperty("ymt.server", "https://www.estate-portal.example") + "/assets/addons/fastchat/emotion/"+item.getName()+".png",helper.getView(R.id.chat_face));
    }
}
