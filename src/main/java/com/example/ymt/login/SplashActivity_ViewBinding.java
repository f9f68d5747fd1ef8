/*
 * Binds SplashActivity's views. The constructor looks up tvSkip and iv_bg under the source view,
 * stores them in the activity's fields, and routes tvSkip clicks through a
 * DebouncingOnClickListener to onViewClicked. The one-argument constructor uses the window's decor
 * view as the source. unbind clears both fields and the click listener; calling it a second time
 * throws IllegalStateException because target is already null.
 */
package com.example.ymt.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ymt.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  /**
   * Keeps the tvSkip view so unbind can detach its listener after the activity's field has been
   * cleared.
   */
  private View view2131231927;

  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvSkip, "field 'tvSkip' and method 'onViewClicked'");
    target.tvSkip = Utils.castView(view, R.id.tvSkip, "field 'tvSkip'", TextView.class);
    view2131231927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSkip = null;
    target.ivBg = null;

    view2131231927.setOnClickListener(null);
    view2131231927 = null;
  }
}
