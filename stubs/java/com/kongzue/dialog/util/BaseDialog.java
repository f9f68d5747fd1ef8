// Stand-in for the Kongzue dialog library's BaseDialog, written for this app.
package com.kongzue.dialog.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.kongzue.dialog.interfaces.OnDismissListener;

/**
 * Common base of the dialogs: owns one android.app.Dialog on the given Activity, shows it with
 * the content view a subclass builds, dismisses it, and reports the dismissal. Showing and
 * dismissing always happen on the main thread (calls from other threads are posted there).
 */
public abstract class BaseDialog {

    private static Handler mainHandler;

    protected final Activity activity;
    protected Dialog dialog;
    protected OnDismissListener onDismissListener;
    protected boolean cancelable = true;
    private boolean dismissRequested;
    private boolean finished;

    protected BaseDialog(Activity activity) {
        this.activity = activity;
    }

    /** Builds the content of the window; called once, on the main thread, just before showing. */
    protected abstract View onCreateView(Context context);

    /** Sizes and places the window; the default is a wrap-content window in the centre. */
    protected void onConfigureWindow(Window window) {
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
    }

    /** Called after the window has been shown. */
    protected void onShown() {
    }

    /** Called once when the dialog is gone (dismissed, or never shown because it was too late). */
    protected void onDismissed() {
    }

    /** Dismisses the dialog; does nothing if it is already gone. */
    public void doDismiss() {
        runOnMain(() -> {
            dismissRequested = true;
            if (dialog == null) {
                finish();
                return;
            }
            if (dialog.isShowing()) {
                try {
                    dialog.dismiss();
                } catch (RuntimeException e) {
                    // The activity's window is already gone; the dialog went with it.
                    finish();
                }
            }
        });
    }

    protected void showDialog() {
        runOnMain(this::showNow);
    }

    private void showNow() {
        if (dialog != null || dismissRequested || activity == null || activity.isFinishing()
                || activity.isDestroyed()) {
            if (dialog == null) {
                finish();
            }
            return;
        }
        View content = onCreateView(activity);
        if (dismissRequested) {
            // Dismissed while its content was being built.
            finish();
            return;
        }
        Dialog d = new Dialog(activity);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(content);
        Window window = d.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            onConfigureWindow(window);
        }
        d.setCancelable(cancelable);
        d.setCanceledOnTouchOutside(cancelable);
        d.setOnDismissListener(di -> {
            finish();
            if (onDismissListener != null) {
                onDismissListener.onDismiss();
            }
        });
        dialog = d;
        try {
            d.show();
        } catch (RuntimeException e) {
            // The activity's window token is no longer valid.
            dialog = null;
            finish();
            return;
        }
        onShown();
    }

    private void finish() {
        if (!finished) {
            finished = true;
            onDismissed();
        }
    }

    protected void applyCancelable() {
        runOnMain(() -> {
            if (dialog != null) {
                dialog.setCancelable(cancelable);
                dialog.setCanceledOnTouchOutside(cancelable);
            }
        });
    }

    protected static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            mainHandler().post(r);
        }
    }

    protected static synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    // ---- look, from DialogSettings ----

    protected int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                activity.getResources().getDisplayMetrics()));
    }

    protected static int panelColor() {
        return Color.WHITE;
    }

    protected static int textColor() {
        return 0xFF222222;
    }

    protected Drawable panel(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setCornerRadius(dp(13));
        return d;
    }

    /**
     * Colours a button's text: the positive button from buttonPositiveTextInfo, others from
     * buttonTextInfo, and the iOS blue where no colour was set.
     */
    protected static void styleButton(TextView button, boolean positive) {
        TextInfo info = positive && DialogSettings.buttonPositiveTextInfo != null
                ? DialogSettings.buttonPositiveTextInfo : DialogSettings.buttonTextInfo;
        button.setTextColor(info != null && info.isFontColorSet() ? info.getFontColor() : 0xFF007AFF);
    }
}
