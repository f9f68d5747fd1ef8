/*
 * Feeds BannerBean items to a banner view. Each page is a bare ImageView built in code with no
 * layout file, and onBindView loads the bean's image_text2 URL into it with rounded corners.
 */
package com.example.ymt.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.ymt.R;
import com.example.ymt.util.GlideUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import server.entity.BannerBean;

public class MyBannerAdapter extends BannerAdapter<BannerBean, MyBannerAdapter.ImageViewHolder> {

    public MyBannerAdapter(List<BannerBean> data) {
        super(data);
    }

    /**
     * The holder's root view is the ImageView itself, so the cast in the constructor only holds
     * for views created by onCreateHolder.
     */
    static class ImageViewHolder extends RecyclerView.ViewHolder{
        private ImageView imageView;
        public ImageViewHolder(View view) {
            super(view);
            imageView = (ImageView) view;
        }
    }

    @Override
    public ImageViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // MATCH_PARENT in both directions, together with FIT_XY, stretches the image to fill the
        // whole page without keeping its aspect ratio.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new ImageViewHolder(imageView);
    }

    @Override
    public void onBindView(ImageViewHolder holder, BannerBean data, int position, int size) {
        // R.dimen.ds5 is a dimension resource id handed to GlideUtils for the corner radius, not a
        // raw pixel value.
        GlideUtils.loadRadiusImage(holder.itemView.getContext(), data.getImage_text2(), holder.imageView, R.dimen.ds5);
    }

}
