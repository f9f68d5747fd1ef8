/*
 * Supplies image loading for the PictureSelector picker by turning each ImageEngine call into a
 * Glide request: full images, grid thumbnails, folder covers, GIFs and previews. A single engine
 * instance comes from createGlideEngine and holds no per-call state, so every caller can share it.
 * Preview loads decode to a Bitmap and hand it to PreviewTarget. That target chooses between the
 * normal ImageView and the long-image view by the bitmap's shape, and reports load start and end
 * to a callback when one is given.
 */
package com.example.ymt.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * Glide backed image engine for PictureSelector (com.luck.picture.lib).
 */
public class GlideEngineLuke implements ImageEngine {

    /**
     * Set once by createGlideEngine and reused by every later call.
     */
    private static GlideEngineLuke instance;

    /**
     * Private, so instances come only from createGlideEngine.
     */
    private GlideEngineLuke() {
    }

    /**
     * The outer test skips the lock once the engine exists. The inner test stops two threads that
     * both saw null from each creating an engine.
     */
    public static GlideEngineLuke createGlideEngine() {
        if (instance == null) {
            synchronized (GlideEngineLuke.class) {
                if (instance == null) {
                    instance = new GlideEngineLuke();
                }
            }
        }
        return instance;
    }

    /**
     * 加载图片
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Glide.with(context) ties the request to that context's lifecycle, so it is cancelled
        // when the context's screen is destroyed.
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    /**
     * 加载网络图片适配长图方案，带加载状态回调
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // asBitmap is needed so PreviewTarget can read the width and height to detect a long
        // image.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new PreviewTarget(imageView, longImageView, callback));
    }

    /**
     * 加载网络图片适配长图方案
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView) {
        // Same preview load with no callback; PreviewTarget skips its callback calls when the
        // callback is null.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new PreviewTarget(imageView, longImageView, null));
    }

    /**
     * 加载相册目录封面: a small, centre-cropped bitmap with rounded corners.
     */
    @Override
    public void loadFolderImage(@NonNull final Context context, @NonNull String url, @NonNull final ImageView imageView) {
        // Glide applies sizeMultiplier to the override size, so 180 × 0.5 gives a 90 × 90 pixel
        // request. centerCrop fills that square before the corners are rounded.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .centerCrop()
                .sizeMultiplier(0.5f)
                .placeholder(com.luck.picture.lib.R.drawable.picture_image_placeholder)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        // The radius is in pixels, so 8 stays 8 pixels on every screen density.
                        circularBitmapDrawable.setCornerRadius(8);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    /**
     * 加载gif
     */
    @Override
    public void loadAsGifImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // asGif decodes into an animated drawable, so the GIF plays in imageView instead of
        // showing one frame.
        Glide.with(context)
                .asGif()
                .load(url)
                .into(imageView);
    }

    /**
     * 加载图片列表图片
     */
    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Grid cells request 200 × 200 pixels, centre-cropped, and show the library's placeholder
        // while loading.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(com.luck.picture.lib.R.drawable.picture_image_placeholder)
                .into(imageView);
    }

    /**
     * Shows a long image in the subsampling view and anything else in the plain image view.
     * The callback, when given, hears when loading starts and ends.
     */
    private static class PreviewTarget extends ImageViewTarget<Bitmap> {

        /**
         * May be null when the caller has no long-image view; every bitmap then goes to the plain
         * view.
         */
        private final SubsamplingScaleImageView longImageView;
        private final OnImageCompleteCallback callback;

        PreviewTarget(ImageView imageView, SubsamplingScaleImageView longImageView,
                      OnImageCompleteCallback callback) {
            // The superclass keeps imageView as the inherited field view, which setResource uses
            // below.
            super(imageView);
            this.longImageView = longImageView;
            this.callback = callback;
        }

        @Override
        public void onLoadStarted(@Nullable Drawable placeholder) {
            super.onLoadStarted(placeholder);
            // Loading is shown as soon as the request starts, before any bitmap arrives.
            if (callback != null) {
                callback.onShowLoading();
            }
        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
            super.onLoadFailed(errorDrawable);
            // A failed load must also hide the loading state, or the indicator would stay up.
            if (callback != null) {
                callback.onHideLoading();
            }
        }

        @Override
        protected void setResource(@Nullable Bitmap resource) {
            // Loading is hidden before the null test, so it stops even when no bitmap arrives.
            if (callback != null) {
                callback.onHideLoading();
            }
            if (resource == null) {
                return;
            }
            // eqLongImg is false whenever longImageView is null, which keeps the long-image branch
            // below from dereferencing it.
            boolean eqLongImg = longImageView != null
                    && MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
            if (longImageView != null) {
                longImageView.setVisibility(eqLongImg ? View.VISIBLE : View.GONE);
            }
            // Exactly one of the two views ends up visible: the long view for tall images and the
            // plain view otherwise.
            view.setVisibility(eqLongImg ? View.GONE : View.VISIBLE);
            if (eqLongImg) {
                // 加载长图
                longImageView.setQuickScaleEnabled(true);
                longImageView.setZoomEnabled(true);
                longImageView.setDoubleTapZoomDuration(100);
                // Centre-crop as the minimum scale makes the image fill the view's width instead
                // of shrinking to show its full height.
                longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                longImageView.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                // cachedBitmap tells the view not to recycle a bitmap that Glide still owns. A
                // state centred at (0,0) opens the image at its top-left rather than its middle.
                longImageView.setImage(ImageSource.cachedBitmap(resource),
                        new ImageViewState(0, new PointF(0, 0), 0));
            } else {
                // Ordinary images go straight into the ImageView held by this target.
                view.setImageBitmap(resource);
            }
        }
    }
}
