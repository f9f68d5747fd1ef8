/*
 * Binds ManagerHelpActivity's two input fields and attaches a click listener to btnSubmit that
 * calls onViewClicked. The button has no field in the activity. It is held here only so unbind can
 * remove its listener after clearing the inputs.
 */
package com.example.ymt.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ymt.R;

public class ManagerHelpActivity_ViewBinding implements Unbinder {
  private ManagerHelpActivity target;

  private View view7f0800c3;

  public ManagerHelpActivity_ViewBinding(ManagerHelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ManagerHelpActivity_ViewBinding(final ManagerHelpActivity target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", EditText.class);
    // The button must exist in the layout even though only its click is bound; a missing id throws
    // here.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClicked'");
    view7f0800c3 = view;
    // Debounced so that rapid taps do not call onViewClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ManagerHelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.etMobile = null;

    // Detaching the listener drops the listener's captured reference to the activity.
    view7f0800c3.setOnClickListener(null);
    view7f0800c3 = null;
  }
}
