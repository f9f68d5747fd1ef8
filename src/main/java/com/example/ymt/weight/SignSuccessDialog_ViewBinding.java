/*
 * Connects a SignSuccessDialog to its inflated view: the constructor finds btn_draw in source and
 * makes its clicks call target.draw, and unbind removes that listener and clears both references.
 */
package com.example.ymt.weight;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ymt.R;

public class SignSuccessDialog_ViewBinding implements Unbinder {
  private SignSuccessDialog target;

  private View view7f0800c6;

  public SignSuccessDialog_ViewBinding(SignSuccessDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_draw, "method 'draw'");
    view7f0800c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.draw();
      }
    });
  }

  @Override
  public void unbind() {
    // Because target is nulled right after this check, a second unbind call throws instead of
    // touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0800c6.setOnClickListener(null);
    view7f0800c6 = null;
  }
}
