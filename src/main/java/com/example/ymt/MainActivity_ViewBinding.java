/*
 * Binds MainActivity's root layout and activity image from a layout root, and wires a debounced
 * click on the image to onViewClicked. The one-argument constructor uses the window's decor view
 * as that root, so the content must already be set. unbind clears both fields and the click
 * listener and may run only once.
 */
package com.example.ymt;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View view7f090188;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.main_root, "field 'mRootView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ivActivity, "field 'ivActivity' and method 'onViewClicked'");
    target.ivActivity = Utils.castView(view, R.id.ivActivity, "field 'ivActivity'", ImageView.class);
    view7f090188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind throw IllegalStateException.
    this.target = null;

    target.mRootView = null;
    target.ivActivity = null;

    // Removes the listener that captures the activity, so the image view no longer references it.
    view7f090188.setOnClickListener(null);
    view7f090188 = null;
  }
}
