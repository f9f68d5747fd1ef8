// Stand-in for the ImagePreview class of the cc.shinichi.library library, written for this app.
// Remembers the image URLs and start index set through its chained setters, and start() shows
// them in a full-screen black Dialog: one image at a time, loaded with Glide, with a "n/total"
// counter. Tapping the left or right third of the screen moves back or forward, tapping the middle
// closes it. There is no download button.
package cc.shinichi.library;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ImagePreview {

    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context mContext;
    private final List<String> mImages = new ArrayList<>();
    private int mIndex;

    private ImagePreview() {
    }

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        mContext = context;
        return this;
    }

    public ImagePreview setImageList(List<String> images) {
        mImages.clear();
        if (images != null) {
            mImages.addAll(images);
        }
        return this;
    }

    /**
     * Shows a single image.
     */
    public ImagePreview setImage(String image) {
        mImages.clear();
        mImages.add(image);
        return this;
    }

    public ImagePreview setIndex(int index) {
        mIndex = index;
        return this;
    }

    /**
     * Accepted for the callers' chains; this preview has no download button either way.
     */
    public ImagePreview setShowDownButton(boolean showDownButton) {
        return this;
    }

    /**
     * Opens the preview, then forgets the settings so the next caller starts from a clean state.
     * Does nothing without a context or images.
     */
    public void start() {
        Context context = mContext;
        List<String> images = new ArrayList<>(mImages);
        int index = mIndex;
        reset();
        if (context == null || images.isEmpty()) {
            return;
        }
        new PreviewDialog(context, images, Math.max(0, Math.min(index, images.size() - 1))).show();
    }

    private void reset() {
        mContext = null;
        mImages.clear();
        mIndex = 0;
    }

    private static final class PreviewDialog extends Dialog {

        private final List<String> mUrls;
        private final ImageView mImage;
        private final TextView mCounter;
        private int mPosition;

        PreviewDialog(Context context, List<String> urls, int position) {
            super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            mUrls = urls;
            mPosition = position;

            FrameLayout root = new FrameLayout(context);
            root.setBackgroundColor(Color.BLACK);
            mImage = new ImageView(context);
            mImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
            root.addView(mImage, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mCounter = new TextView(context);
            mCounter.setTextColor(Color.WHITE);
            mCounter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            int margin = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                    context.getResources().getDisplayMetrics()));
            FrameLayout.LayoutParams counterParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            counterParams.topMargin = margin;
            root.addView(mCounter, counterParams);
            root.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    float third = v.getWidth() / 3f;
                    if (event.getX() < third && mPosition > 0) {
                        mPosition--;
                        showCurrent();
                    } else if (event.getX() > 2 * third && mPosition < mUrls.size() - 1) {
                        mPosition++;
                        showCurrent();
                    } else if (event.getX() >= third && event.getX() <= 2 * third) {
                        dismiss();
                    }
                    v.performClick();
                }
                return true;
            });
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(root);
            showCurrent();
        }

        private void showCurrent() {
            mCounter.setText((mPosition + 1) + "/" + mUrls.size());
            mCounter.setVisibility(mUrls.size() > 1 ? TextView.VISIBLE : TextView.GONE);
            Glide.with(getContext()).load(mUrls.get(mPosition)).into(mImage);
        }
    }
}
