/*
 * Static helper that closes the soft keyboard for whatever window an activity shows.
 */
package com.example.ymt.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class GlobalTools {

    /**
     * Hides the soft keyboard of the activity's window. Does nothing for a null activity.
     */
    public static void hideSoftInput(Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // hideSoftInputFromWindow needs a window token; when nothing has focus the decor view
        // still carries the window's token, so the keyboard is closed anyway.
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
