// Stand-in for the Kongzue dialog library's CustomDialog, written for this app.
package com.kongzue.dialog.v3;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.kongzue.dialog.interfaces.OnDismissListener;
import com.kongzue.dialog.util.BaseDialog;

/**
 * Shows the app's own layout (a layout id, inflated here, or a ready view) in a window with no
 * frame of its own, after handing the view to OnBindView.onBind. The window spans the screen
 * width and is centred vertically (ALIGN.DEFAULT). Back and a touch outside close it unless
 * setCancelable(false).
 */
public class CustomDialog extends BaseDialog {

    public enum ALIGN {
        DEFAULT
    }

    public interface OnBindView {

        void onBind(CustomDialog dialog, View v);
    }

    private final int layoutResId;
    private final View customView;
    private final OnBindView onBindView;

    private CustomDialog(Activity activity, int layoutResId, View customView, OnBindView onBindView) {
        super(activity);
        this.layoutResId = layoutResId;
        this.customView = customView;
        this.onBindView = onBindView;
    }

    public static CustomDialog show(Activity activity, int layoutResId, OnBindView onBindView) {
        CustomDialog d = new CustomDialog(activity, layoutResId, null, onBindView);
        d.showDialog();
        return d;
    }

    public static CustomDialog show(Activity activity, View customView, OnBindView onBindView) {
        CustomDialog d = new CustomDialog(activity, 0, customView, onBindView);
        d.showDialog();
        return d;
    }

    /** DEFAULT, the only placement, is the centre the window already has. */
    public CustomDialog setAlign(ALIGN align) {
        return this;
    }

    public CustomDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        applyCancelable();
        return this;
    }

    /** Replaces any earlier listener; may be set after show(). */
    public CustomDialog setOnDismissListener(OnDismissListener listener) {
        this.onDismissListener = listener;
        return this;
    }

    @Override
    protected View onCreateView(Context context) {
        FrameLayout container = new FrameLayout(context);
        View content;
        FrameLayout.LayoutParams params;
        if (customView != null) {
            content = customView;
            ViewGroup oldParent = (ViewGroup) content.getParent();
            if (oldParent != null) {
                oldParent.removeView(content);
            }
            ViewGroup.LayoutParams own = content.getLayoutParams();
            params = own != null ? new FrameLayout.LayoutParams(own)
                    : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            // Inflated against the container so the layout's own size and margins are kept.
            content = LayoutInflater.from(context).inflate(layoutResId, container, false);
            ViewGroup.LayoutParams own = content.getLayoutParams();
            params = own instanceof ViewGroup.MarginLayoutParams
                    ? new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) own)
                    : new FrameLayout.LayoutParams(own);
        }
        params.gravity = Gravity.CENTER_HORIZONTAL;
        container.addView(content, params);
        if (onBindView != null) {
            onBindView.onBind(this, content);
        }
        return container;
    }

    @Override
    protected void onConfigureWindow(Window window) {
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
    }
}
