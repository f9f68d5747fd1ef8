// Stand-in for the Kongzue dialog library's TipDialog, written for this app.
package com.kongzue.dialog.v3;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kongzue.dialog.util.BaseDialog;

/**
 * A short notice with a type mark and a message that dismisses itself after DURATION_MS. A tip
 * takes the place of the current WaitDialog (which is dismissed) and of any earlier tip.
 */
public class TipDialog extends BaseDialog {

    public enum TYPE {
        SUCCESS
    }

    static final long DURATION_MS = 1500;

    private static TipDialog current;

    private final CharSequence message;
    private final Runnable autoDismiss = this::doDismiss;

    private TipDialog(Activity activity, CharSequence message) {
        super(activity);
        this.message = message;
    }

    /**
     * The type argument is ignored, so every tip shows the same mark; in the library, the type
     * chooses the icon (success, warning, error).
     */
    public static TipDialog show(Activity activity, CharSequence message, TYPE type) {
        WaitDialog.dismiss();
        TipDialog previous = current;
        if (previous != null) {
            previous.doDismiss();
        }
        TipDialog t = new TipDialog(activity, message);
        current = t;
        t.showDialog();
        return t;
    }

    @Override
    protected View onCreateView(Context context) {
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setMinimumWidth(dp(120));
        box.setPadding(dp(20), dp(16), dp(20), dp(16));
        box.setBackground(panel(0xCC000000));

        TextView mark = new TextView(context);
        mark.setText("\u2713");
        mark.setTextColor(Color.WHITE);
        mark.setTextSize(32);
        mark.setGravity(Gravity.CENTER);
        box.addView(mark, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        text.setTextSize(14);
        text.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = dp(8);
        box.addView(text, lp);
        return box;
    }

    @Override
    protected void onConfigureWindow(Window window) {
        super.onConfigureWindow(window);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    protected void onShown() {
        mainHandler().postDelayed(autoDismiss, DURATION_MS);
    }

    @Override
    protected void onDismissed() {
        mainHandler().removeCallbacks(autoDismiss);
        if (current == this) {
            current = null;
        }
    }
}
