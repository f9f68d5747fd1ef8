/*
 * Connects BindMobileActivity's annotated fields to views in its layout and routes clicks on the
 * code label and the bind button to onViewClicked. unbind later clears those fields and listeners.
 */
package com.example.ymt.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ymt.R;

public class BindMobileActivity_ViewBinding implements Unbinder {
  private BindMobileActivity target;

  private View tvVfcodeView;
  private View btLoginView;

  public BindMobileActivity_ViewBinding(BindMobileActivity target) {
    // With only the activity given, views are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BindMobileActivity_ViewBinding(final BindMobileActivity target, View source) {
    this.target = target;

    // The quoted description is used in the exception raised when the id is missing or the view
    // has the wrong type.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_vfcode, "field 'tvVfcode' and method 'onViewClicked'");
    target.tvVfcode = Utils.castView(view, R.id.tv_vfcode, "field 'tvVfcode'", TextView.class);
    // This reference is kept so that unbind can remove the listener; bt_login has no activity
    // field, so btLoginView is its only reference.
    tvVfcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_login, "method 'onViewClicked'");
    btLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindMobileActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing the views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.tvVfcode = null;

    tvVfcodeView.setOnClickListener(null);
    tvVfcodeView = null;
    btLoginView.setOnClickListener(null);
    btLoginView = null;
  }
}
