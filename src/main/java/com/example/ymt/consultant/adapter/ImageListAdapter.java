/*
 * Shows a grid of image URLs and opens a full-screen preview on tap. Each cell loads one string
 * through GlideUtils. A click hands the current list and the tapped index to ImagePreview, with
 * the download button hidden.
 */
package com.example.ymt.consultant.adapter;

import android.view.View;
import android.widget.ImageView;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;
import com.example.ymt.util.GlideUtils;

public class ImageListAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements OnItemClickListener {
    public ImageListAdapter() {
        // The default layout is the nine-image grid cell; the other constructor takes a caller's
        // layout, which must contain an ivImage view.
        this(R.layout.item_nine_image_list);
    }

    public ImageListAdapter(int layoutResId) {
        super(layoutResId);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        GlideUtils.loadImage(getContext(), item, (ImageView) holder.getView(R.id.ivImage));
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        ImagePreview.getInstance()
                .setContext(getContext())
                .setImageList(getData())
                .setIndex(position)
                .setShowDownButton(false)
                .start();
    }
}
