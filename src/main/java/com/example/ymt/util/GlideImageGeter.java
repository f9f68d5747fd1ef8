package com.example.ymt.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Html.ImageGetter that loads each img source with Glide. getDrawable hands back an empty holder
 * at once; when the image arrives it is put into the holder and the TextView lays its text out
 * again so the image shows at its size.
 */
public class GlideImageGeter implements Html.ImageGetter {

    private final Context mContext;
    private final TextView mTextView;

    public GlideImageGeter(Context context, TextView textView) {
        this.mContext = context;
        this.mTextView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        final DrawableHolder holder = new DrawableHolder();
        Glide.with(mContext)
                .load(source)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        int width = resource.getIntrinsicWidth();
                        int height = resource.getIntrinsicHeight();
                        // Images wider than the text area are scaled down to fit, keeping the ratio.
                        int maxWidth = mTextView.getWidth() - mTextView.getPaddingLeft() - mTextView.getPaddingRight();
                        if (maxWidth > 0 && width > maxWidth) {
                            height = (int) ((float) height * maxWidth / width);
                            width = maxWidth;
                        }
                        resource.setBounds(0, 0, width, height);
                        holder.setBounds(0, 0, width, height);
                        holder.drawable = resource;
                        // Re-setting the text makes the spans measure the new bounds.
                        mTextView.setText(mTextView.getText());
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
        return holder;
    }

    /**
     * Empty until the loaded drawable is set, then draws it.
     */
    private static class DrawableHolder extends Drawable {

        Drawable drawable;

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            if (drawable != null) {
                drawable.setAlpha(alpha);
            }
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
            if (drawable != null) {
                drawable.setColorFilter(colorFilter);
            }
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
