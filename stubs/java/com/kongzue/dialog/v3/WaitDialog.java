// Stand-in for the Kongzue dialog library's WaitDialog, written for this app.
package com.kongzue.dialog.v3;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.kongzue.dialog.util.BaseDialog;

/**
 * A small "please wait" window: a spinner and a message. At most one is current; showing a new
 * one replaces it, and the static dismiss() closes it. Back closes it too; a touch outside does
 * not.
 */
public class WaitDialog extends BaseDialog {

    private static WaitDialog current;

    private final CharSequence message;

    private WaitDialog(Activity activity, CharSequence message) {
        super(activity);
        this.message = message;
    }

    public static WaitDialog show(Activity activity, CharSequence message) {
        dismiss();
        WaitDialog w = new WaitDialog(activity, message);
        current = w;
        w.showDialog();
        return w;
    }

    /** Dismisses the current wait dialog, if any. */
    public static void dismiss() {
        WaitDialog w = current;
        current = null;
        if (w != null) {
            w.doDismiss();
        }
    }

    @Override
    protected View onCreateView(Context context) {
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setMinimumWidth(dp(120));
        box.setPadding(dp(20), dp(20), dp(20), dp(16));
        box.setBackground(panel(0xCC000000));

        ProgressBar progress = new ProgressBar(context);
        progress.setIndeterminate(true);
        box.addView(progress, new LinearLayout.LayoutParams(dp(40), dp(40)));

        if (message != null && message.length() > 0) {
            TextView text = new TextView(context);
            text.setText(message);
            text.setTextColor(Color.WHITE);
            text.setTextSize(14);
            text.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.topMargin = dp(12);
            box.addView(text, lp);
        }
        return box;
    }

    @Override
    protected void onShown() {
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onDismissed() {
        if (current == this) {
            current = null;
        }
    }
}
