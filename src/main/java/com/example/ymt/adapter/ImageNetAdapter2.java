/*
 * Banner adapter for image URL strings, which Glide loads into ImageHolder pages. Rounded corners
 * are optional and chosen at construction.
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

public class ImageNetAdapter2 extends BannerAdapter<String, ImageHolder> {
    /**
     * Set once by the constructor and read each time a page holder is created.
     */
    private boolean isRound = true;

    public ImageNetAdapter2(List<String> mDatas) {
        // The one-argument form keeps rounded corners on.
        this(mDatas, true);
    }

    public ImageNetAdapter2(List<String> mDatas, boolean isRound) {
        super(mDatas);
        this.isRound = isRound;
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = (ImageView) BannerUtils.getView(parent, R.layout.banner_image);
        // Corners are rounded only when the flag is set and the device runs Lollipop or later.
        if (isRound && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            BannerUtils.setBannerRound(imageView, 20f);
        }
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, String data, int position, int size) {
        // The image is loaded with no placeholder or thumbnail, so a page stays blank until its
        // URL finishes loading.
        Glide.with(holder.itemView)
                .load(data)
                .into(holder.imageView);
    }
}
