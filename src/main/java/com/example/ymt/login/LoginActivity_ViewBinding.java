/*
 * Wires LoginActivity's annotated fields to its layout views and forwards clicks on seven views to
 * onViewClicked through debouncing listeners. Every listened view is kept in a field of this class
 * so that unbind can detach it. unbind also nulls the activity's view fields and may run only
 * once.
 */
package com.example.ymt.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ymt.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View tvVfcodeView;
  private View btLoginView;
  private View loginWxView;
  private View loginQqView;
  private View ivBackView;
  private View tvUserAgreementView;
  private View tvPrivacyAgreementView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // With only the activity given, lookups search its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field if et_phone is
    // missing or is not an EditText.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    View view;
    // For views that are both a field and a click target, a single lookup serves both. The view is
    // found once and then cast to the field's type.
    view = Utils.findRequiredView(source, R.id.tv_vfcode, "field 'tvVfcode' and method 'onViewClicked'");
    target.tvVfcode = Utils.castView(view, R.id.tv_vfcode, "field 'tvVfcode'", TextView.class);
    tvVfcodeView = view;
    // Each listener forwards the clicked view itself, so onViewClicked tells the buttons apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
    btLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_wx, "field 'loginWx' and method 'onViewClicked'");
    target.loginWx = Utils.castView(view, R.id.login_wx, "field 'loginWx'", TextView.class);
    loginWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_qq, "field 'loginQq' and method 'onViewClicked'");
    target.loginQq = Utils.castView(view, R.id.login_qq, "field 'loginQq'", TextView.class);
    loginQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back arrow and the two agreement links have no activity field; the references held here
    // are the only way unbind can reach them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onViewClicked'");
    tvUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_agreement, "method 'onViewClicked'");
    tvPrivacyAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // target is cleared on the first call, so calling unbind again throws rather than repeating
    // the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the six fields set in the constructor are nulled on the activity.
    target.etPhone = null;
    target.etCode = null;
    target.tvVfcode = null;
    target.btLogin = null;
    target.loginWx = null;
    target.loginQq = null;

    // Every one of the seven click listeners is removed, and each saved view reference is dropped
    // after its listener is cleared.
    tvVfcodeView.setOnClickListener(null);
    tvVfcodeView = null;
    btLoginView.setOnClickListener(null);
    btLoginView = null;
    loginWxView.setOnClickListener(null);
    loginWxView = null;
    loginQqView.setOnClickListener(null);
    loginQqView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvUserAgreementView.setOnClickListener(null);
    tvUserAgreementView = null;
    tvPrivacyAgreementView.setOnClickListener(null);
    tvPrivacyAgreementView = null;
  }
}
