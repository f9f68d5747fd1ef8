/*
 * Banner adapter that shows drawable resource ids as pages. Each page is an ImageHolder inflated
 * from banner_image.
 */
package com.example.ymt.adapter;

import android.os.Build;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.ymt.R;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class ImageNetAdapter extends BannerAdapter<Integer, ImageHolder> {
    public ImageNetAdapter(List<Integer> mDatas) {
        super(mDatas);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = (ImageView) BannerUtils.getView(parent, R.layout.banner_image);
        // Rounded corners with a radius of 20 are applied only on Lollipop and later; older
        // devices show square corners.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            BannerUtils.setBannerRound(imageView, 20f);
        }
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, Integer data, int position, int size) {
        // Glide loads the resource id, and the launcher icon is requested as a thumbnail so
        // something shows until the full image is ready.
        Glide.with(holder.itemView)
                .load(data)
                .thumbnail(Glide.with(holder.itemView).load(R.mipmap.ic_launcher))  //  占位图
                .into(holder.imageView);

    }
}
