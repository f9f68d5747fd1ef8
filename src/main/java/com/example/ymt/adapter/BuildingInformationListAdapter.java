/*
 * Lists articles with an optional cover image, author avatar, title, summary, author name and
 * time. Tapping a row opens the article detail screen by id. The share view is registered for
 * child clicks, which the host handles.
 */
package com.example.ymt.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;
import com.example.ymt.information.InformationDetailsActivity;
import com.example.ymt.util.GlideUtils;

import server.entity.InformationBean;

public class BuildingInformationListAdapter extends BaseQuickAdapter<InformationBean, BaseViewHolder> implements OnItemClickListener {

    public BuildingInformationListAdapter() {
        super(R.layout.item_building_information_list);
        setOnItemClickListener(this);
        addChildClickViewIds(R.id.tvShare);
    }

    @Override
    protected void convert(BaseViewHolder helper, InformationBean item) {
        // The cover image load is requested even when the image text is empty; the visibility call
        // below hides the view in that case.
        GlideUtils.loadImage(getContext(), item.getImage_text(), (ImageView) helper.getView(R.id.ivImage));
        GlideUtils.loadCircleImage(getContext(), item.getAuthor_avatar_text(), (ImageView) helper.getView(R.id.ivHeader));

        helper.setText(R.id.tvTitle, item.getName())
                .setText(R.id.tvContent, item.getDescription())
                .setText(R.id.tvUsername, item.getAuthor())
                .setText(R.id.tvTime, item.getCreatetime_text())
                .setVisible(R.id.ivImage, !TextUtils.isEmpty(item.getImage_text()));
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The adapter is its own item click listener, and the tapped row's id selects the article
        // to open.
        InformationDetailsActivity.start(getContext(), getItem(position).getId());
    }
}
