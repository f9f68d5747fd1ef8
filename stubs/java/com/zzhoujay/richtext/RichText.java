// Stand-in for the RichText class of the com.zzhoujay.richtext library, written for this app.
// RichText.from(html)[.autoFix(b)].into(textView) renders the HTML with android.text.Html; <img>
// tags are loaded with Glide and put in place once they arrive.
package com.zzhoujay.richtext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

public class RichText {

    private final String mSource;
    private boolean mAutoFix = true;

    private RichText(String source) {
        mSource = source == null ? "" : source;
    }

    /**
     * Makes the app's cache folder for rich text; Glide keeps the downloaded images itself.
     */
    public static void initCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "richText");
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
    }

    /**
     * Starts rendering the given HTML; null renders as empty text.
     */
    public static RichText from(String source) {
        return new RichText(source);
    }

    /**
     * true (the default) widens every image to the text's width; false keeps an image's own size
     * and only shrinks the ones wider than the text.
     */
    public RichText autoFix(boolean autoFix) {
        mAutoFix = autoFix;
        return this;
    }

    /**
     * Shows the rendered text in textView. Links become clickable only when there are some, so
     * a TextView inside a list row does not take the row's taps otherwise.
     */
    public RichText into(final TextView textView) {
        Html.ImageGetter imageGetter = src -> loadImage(textView, src);
        Spanned spanned;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(mSource, Html.FROM_HTML_MODE_LEGACY, imageGetter, null);
        } else {
            spanned = fromHtmlLegacy(mSource, imageGetter);
        }
        textView.setText(trimTrailingWhitespace(spanned));
        if (spanned.getSpans(0, spanned.length(), URLSpan.class).length > 0) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        return this;
    }

    @SuppressWarnings("deprecation")
    private static Spanned fromHtmlLegacy(String source, Html.ImageGetter imageGetter) {
        return Html.fromHtml(source, imageGetter, null);
    }

    /**
     * Html ends a paragraph with blank lines; they are dropped so the view has no empty tail.
     */
    private static CharSequence trimTrailingWhitespace(Spanned spanned) {
        int end = spanned.length();
        while (end > 0 && Character.isWhitespace(spanned.charAt(end - 1))) {
            end--;
        }
        return spanned.subSequence(0, end);
    }

    private Drawable loadImage(final TextView textView, String src) {
        final ImageHolder holder = new ImageHolder();
        if (src == null || src.isEmpty()) {
            return holder;
        }
        try {
            Glide.with(textView).load(src).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource,
                                            @Nullable Transition<? super Drawable> transition) {
                    holder.setImage(resource, fitWidth(textView, resource));
                    relayoutIfShown(textView, holder);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        } catch (IllegalArgumentException e) {
            // the host Activity is already destroyed; the text stays without the image
        }
        return holder;
    }

    private int fitWidth(TextView textView, Drawable image) {
        int available = textView.getWidth();
        if (available <= 0) {
            available = textView.getResources().getDisplayMetrics().widthPixels;
        }
        available -= textView.getTotalPaddingLeft() + textView.getTotalPaddingRight();
        int own = image.getIntrinsicWidth();
        if (own <= 0) {
            return Math.max(available, 1);
        }
        return mAutoFix ? Math.max(available, 1) : Math.max(1, Math.min(own, available));
    }

    /**
     * Sets the text again so the line heights follow the image's new size, but only while the
     * view still shows the text holding this image (list rows get reused).
     */
    private static void relayoutIfShown(TextView textView, ImageHolder holder) {
        CharSequence text = textView.getText();
        if (!(text instanceof Spanned)) {
            return;
        }
        Spanned shown = (Spanned) text;
        for (ImageSpan span : shown.getSpans(0, shown.length(), ImageSpan.class)) {
            if (span.getDrawable() == holder) {
                textView.setText(text);
                return;
            }
        }
    }

    /**
     * Stands in an ImageSpan for an image that may not have arrived yet.
     */
    private static final class ImageHolder extends Drawable {

        private Drawable mImage;

        ImageHolder() {
            setBounds(0, 0, 1, 1);
        }

        void setImage(Drawable image, int width) {
            int ownWidth = image.getIntrinsicWidth();
            int ownHeight = image.getIntrinsicHeight();
            int height = ownWidth > 0 && ownHeight > 0
                    ? Math.round(width * (ownHeight / (float) ownWidth)) : width;
            image.setBounds(0, 0, width, height);
            mImage = image;
            setBounds(0, 0, width, height);
            invalidateSelf();
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (mImage != null) {
                mImage.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            if (mImage != null) {
                mImage.setAlpha(alpha);
            }
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
            if (mImage != null) {
                mImage.setColorFilter(colorFilter);
            }
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
