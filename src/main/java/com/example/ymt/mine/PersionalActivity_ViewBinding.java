/*
 * Binds the profile screen's avatar, nickname field, gender label, phone label and WeChat status
 * label to the activity's fields. Clicks on the avatar, gender label, WeChat status label and
 * logout button go to onViewClicked through debouncing listeners. Each clickable view is kept in
 * its own field so unbind can detach its listener after nulling the activity's fields. A second
 * unbind throws.
 */
package com.example.ymt.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ymt.R;

public class PersionalActivity_ViewBinding implements Unbinder {
  private PersionalActivity target;

  private View headView;

  private View genderView;

  private View wechatStatusView;

  private View logoutView;

  public PersionalActivity_ViewBinding(PersionalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersionalActivity_ViewBinding(final PersionalActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once, then cast to the field's type,
    // so a wrong type fails with that field named in the message.
    view = Utils.findRequiredView(source, R.id.persional_head, "field 'mHead' and method 'onViewClicked'");
    target.mHead = Utils.castView(view, R.id.persional_head, "field 'mHead'", ImageView.class);
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The nickname field and the phone label are bound only as fields and get no click listener.
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.edt_userName, "field 'mNickName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_gender, "field 'mGender' and method 'onViewClicked'");
    target.mGender = Utils.castView(view, R.id.tv_gender, "field 'mGender'", TextView.class);
    genderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvWechatStatus, "field 'tvWechatStatus' and method 'onViewClicked'");
    target.tvWechatStatus = Utils.castView(view, R.id.tvWechatStatus, "field 'tvWechatStatus'", TextView.class);
    wechatStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The logout button is only a click target and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.login_out, "method 'onViewClicked'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersionalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind hits the null check and throws instead of
    // clearing everything again.
    this.target = null;

    target.mHead = null;
    target.mNickName = null;
    target.mGender = null;
    target.mPhone = null;
    target.tvWechatStatus = null;

    // Detaching each listener keeps these views from calling onViewClicked on an activity whose
    // fields are now null.
    headView.setOnClickListener(null);
    headView = null;
    genderView.setOnClickListener(null);
    genderView = null;
    wechatStatusView.setOnClickListener(null);
    wechatStatusView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
