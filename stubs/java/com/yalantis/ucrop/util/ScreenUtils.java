// Stand-in for the ScreenUtils class of the com.yalantis.ucrop library (the served AAR lacks it),
// written for this app. Only the density conversion the app calls.
package com.yalantis.ucrop.util;

import android.content.Context;

public class ScreenUtils {

    private ScreenUtils() {
    }

    /**
     * Converts dp to whole pixels for the context's screen density, rounded to the nearest pixel.
     */
    public static int dip2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}
