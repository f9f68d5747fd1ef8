// Stand-in for the RImageView class of the com.ruffian.library.widget library, written for this
// app. An ImageView that can clip its content to rounded corners or to an oval. The app's code
// only shows and hides it, so the shape comes from the layout: app:corner_radius (a dimension)
// and app:is_oval (a boolean), read by name when a layout declares them.
package com.ruffian.library.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RImageView extends ImageView {

    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";
    private static final Pattern DIMENSION = Pattern.compile("([0-9.]+)\\s*([a-z]*)");

    private float mCornerRadius;
    private boolean mOval;
    private final Path mClip = new Path();
    private final RectF mBounds = new RectF();

    public RImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            mCornerRadius = readDimension(attrs, "corner_radius");
            mOval = attrs.getAttributeBooleanValue(APP_NS, "is_oval", false);
        }
    }

    private float readDimension(AttributeSet attrs, String name) {
        int resId = attrs.getAttributeResourceValue(APP_NS, name, 0);
        if (resId != 0) {
            return getResources().getDimension(resId);
        }
        String value = attrs.getAttributeValue(APP_NS, name);
        if (value == null) {
            return 0f;
        }
        Matcher m = DIMENSION.matcher(value.trim());
        if (!m.matches()) {
            return 0f;
        }
        float number = Float.parseFloat(m.group(1));
        String unit = m.group(2);
        int type;
        if (unit.equals("px")) {
            type = TypedValue.COMPLEX_UNIT_PX;
        } else if (unit.equals("sp")) {
            type = TypedValue.COMPLEX_UNIT_SP;
        } else {
            type = TypedValue.COMPLEX_UNIT_DIP;
        }
        return TypedValue.applyDimension(type, number, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!mOval && mCornerRadius <= 0f) {
            super.onDraw(canvas);
            return;
        }
        mBounds.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom());
        mClip.reset();
        if (mOval) {
            mClip.addOval(mBounds, Path.Direction.CW);
        } else {
            mClip.addRoundRect(mBounds, mCornerRadius, mCornerRadius, Path.Direction.CW);
        }
        int save = canvas.save();
        canvas.clipPath(mClip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
