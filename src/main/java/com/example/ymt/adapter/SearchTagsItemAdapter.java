/*
 * Shows each filter entry as a rounded image with its name below it, and turns a tap into an
 * app-wide message. The constructor registers the adapter as its own click listener, so callers
 * need no extra wiring.
 */
package com.example.ymt.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.UiMessageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;
import com.example.ymt.constant.AppConstant;
import com.example.ymt.util.GlideUtils;

import server.entity.HomeMainEntity;

public class SearchTagsItemAdapter extends BaseQuickAdapter<HomeMainEntity.FilterInfo, BaseViewHolder> implements OnItemClickListener {

    public SearchTagsItemAdapter() {
        super(R.layout.item_good_house);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HomeMainEntity.FilterInfo s) {
        GlideUtils.loadRadiusImage(getContext(),s.getImage_text(),(ImageView) baseViewHolder.getView(R.id.iv),R.dimen.ds5);
        baseViewHolder.setText(R.id.tv,s.getName());
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Sends the tapped FilterInfo object itself rather than its index, so whichever screen
        // listens for GO_TO_HOUSE_RES_ACTION receives the entry as the message payload.
        UiMessageUtils.getInstance().send(AppConstant.GO_TO_HOUSE_RES_ACTION, getItem(position));
    }
}
