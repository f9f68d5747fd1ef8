/*
 * Wires a CashOutActivity to its layout. The constructor looks up the five input fields, stores
 * them into the activity's fields and attaches click listeners to the log link and the submit
 * button, which both forward to onViewClicked. unbind reverses this once, clearing the activity's
 * fields and detaching the listeners. The one-argument constructor searches the window's decor
 * view, so the activity's content must already be set when binding happens.
 */
package com.example.ymt.mine;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ymt.R;

public class CashOutActivity_ViewBinding implements Unbinder {
  private CashOutActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners later.
   */
  private View tvCashLogView;
  private View btSubmitView;

  @UiThread
  public CashOutActivity_ViewBinding(CashOutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashOutActivity_ViewBinding(final CashOutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is of another type; the string
    // names the field in that error message.
    target.ed_name = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'ed_name'", EditText.class);
    target.ed_phone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'ed_phone'", EditText.class);
    target.ed_bank = Utils.findRequiredViewAsType(source, R.id.ed_bank, "field 'ed_bank'", EditText.class);
    target.ed_bank_card_number = Utils.findRequiredViewAsType(source, R.id.ed_bank_card_number, "field 'ed_bank_card_number'", EditText.class);
    target.ed_amount = Utils.findRequiredViewAsType(source, R.id.ed_amount, "field 'ed_amount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cash_log, "method 'onViewClicked'");
    tvCashLogView = view;
    // The debouncing listener ignores a click that follows right after another, so a quick double
    // tap on submit sends a single request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btSubmit, "method 'onViewClicked'");
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CashOutActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, and a second call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_name = null;
    target.ed_phone = null;
    target.ed_bank = null;
    target.ed_bank_card_number = null;
    target.ed_amount = null;

    // Detaching the listeners drops the anonymous classes' reference to the activity.
    tvCashLogView.setOnClickListener(null);
    tvCashLogView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
