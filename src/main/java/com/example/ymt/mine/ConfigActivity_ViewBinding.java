/*
 * Binds the text view and logo image of a ConfigActivity, found in its decor view or a given view,
 * and clears both fields in unbind. The target reference is nulled first, so a second unbind
 * throws IllegalStateException instead of clearing twice.
 */
package com.example.ymt.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.ymt.R;
import com.ruffian.library.widget.RImageView;

public class ConfigActivity_ViewBinding implements Unbinder {
  private ConfigActivity target;

  @UiThread
  public ConfigActivity_ViewBinding(ConfigActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfigActivity_ViewBinding(ConfigActivity target, View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    // The logo is required even though ConfigActivity hides it for every type but 0, so the layout
    // must always contain ivLogo as an RImageView.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", RImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfigActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
    target.ivLogo = null;
  }
}
