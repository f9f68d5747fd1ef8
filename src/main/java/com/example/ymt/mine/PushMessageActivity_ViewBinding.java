/*
 * ButterKnife binding that finds the notification switch in the activity's layout and clears the
 * field on unbind.
 */
package com.example.ymt.mine;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.ymt.R;

public class PushMessageActivity_ViewBinding implements Unbinder {
  private PushMessageActivity target;

  public PushMessageActivity_ViewBinding(PushMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PushMessageActivity_ViewBinding(PushMessageActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a SwitchCompat.
    target.ivNotice = Utils.findRequiredViewAsType(source, R.id.iv_notice, "field 'ivNotice'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    PushMessageActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNotice = null;
  }
}
