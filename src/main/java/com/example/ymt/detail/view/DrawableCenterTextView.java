/*
 * Custom TextView that centers the left compound drawable and the text together as one block.
 * onDraw measures the text as a single line, adds the drawable's intrinsic width and the drawable
 * padding, and shifts the canvas right by half the leftover width before TextView draws. Example:
 * width 300, text 100, icon 24, padding 8 gives a body of 132 and a shift of 84.
 */
package com.example.ymt.detail.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class DrawableCenterTextView extends TextView {

    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterTextView(Context context) {
        super(context);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // Only slot 0 (left) is checked; with no left drawable the canvas is not moved. If the
        // body is wider than the view, the shift becomes negative.
        Drawable[] drawables = getCompoundDrawables();
        if (drawables != null) {
            Drawable drawableLeft = drawables[0];
            if (drawableLeft != null) {
                // Shift the canvas so that the left drawable and the text are centered together
                float textWidth = getPaint().measureText(getText().toString());
                int drawablePadding = getCompoundDrawablePadding();
                int drawableWidth = drawableLeft.getIntrinsicWidth();
                float bodyWidth = textWidth + drawableWidth + drawablePadding;
                canvas.translate((getWidth() - bodyWidth) / 2, 0);
            }
        }
        // Drawing happens after the translate so the text and icon are painted in the shifted
        // coordinates.
        super.onDraw(canvas);
    }
}
