/*
 * The mask path is rebuilt on each size change as a circle inside the padding with an inverse
 * fill, so it covers everything outside that circle. onDraw draws the image into an offscreen
 * layer, paints the mask with DST_OUT to erase the covered pixels, then merges the layer back.
 */
package com.example.ymt.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆形头像: draws its image cropped to the largest circle centred in the view. Without a
 * scaleType in XML it uses CENTER_CROP, so the circle is always filled.
 */
public class CircleImageView extends AppCompatImageView {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mMaskPath = new Path();

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "scaleType") == null) {
            setScaleType(ScaleType.CENTER_CROP);
        }
        // Everything outside the circle is cleared from the drawn image.
        mMaskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        mMaskPath.setFillType(Path.FillType.INVERSE_WINDING);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mMaskPath.reset();
        mMaskPath.setFillType(Path.FillType.INVERSE_WINDING);
        float contentWidth = w - getPaddingLeft() - getPaddingRight();
        float contentHeight = h - getPaddingTop() - getPaddingBottom();
        // With w = 100, h = 80 and padding 10 on every side, the content is 80 by 60, so the
        // radius is 30 and the centre is (50, 40).
        float radius = Math.min(contentWidth, contentHeight) / 2f;
        // Padding larger than the view makes the radius negative; it is clamped to 0, and the
        // inverse fill then erases the whole image.
        mMaskPath.addCircle(getPaddingLeft() + contentWidth / 2f, getPaddingTop() + contentHeight / 2f,
                Math.max(radius, 0f), Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no drawable or no size there is nothing to crop, so no layer is allocated.
        if (getDrawable() == null || getWidth() == 0 || getHeight() == 0) {
            super.onDraw(canvas);
            return;
        }
        // The layer keeps DST_OUT to the image's own pixels; without it the mask would also erase
        // what the parent drew behind this view.
        int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.onDraw(canvas);
        canvas.drawPath(mMaskPath, mMaskPaint);
        canvas.restoreToCount(saveCount);
    }
}
