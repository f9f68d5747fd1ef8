/*
 * Puts a centered, bold, single-line title into a Toolbar, creating the TextView once and reusing
 * it afterwards.
 */
package com.example.ymt.util;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

public class ToolbarHelper {
    public static void addMiddleTitle(Context context, CharSequence titleText, int
            titleTextColor, Toolbar toolbar) {
        // The "title" tag finds the view added by an earlier call, so repeated calls only update
        // the color and text instead of adding more views.
        TextView textView = (TextView) toolbar.findViewWithTag("title");
        if (textView == null) {
            textView = new TextView(context);

            textView.setTag("title");
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            textView.setMaxLines(1);
            textView.setEllipsize(android.text.TextUtils.TruncateAt.END);
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(Toolbar.LayoutParams
                    .WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT);

            // Centers the view horizontally within the Toolbar's own layout; long titles are cut
            // with an ellipsis at the end.
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            toolbar.addView(textView, layoutParams);
        }
        textView.setTextColor(titleTextColor);
        textView.setText(titleText);
    }
}
