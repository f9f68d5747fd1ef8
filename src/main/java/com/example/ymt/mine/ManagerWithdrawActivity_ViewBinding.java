/*
 * Connects ManagerWithdrawActivity to its layout. Five EditText fields and the rules TextView are
 * found by id and cast. The submit button and the withdrawal record link get click listeners that
 * call onViewClicked. Unbinding clears every field and listener, and it can happen only once.
 */
package com.example.ymt.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ymt.R;

public class ManagerWithdrawActivity_ViewBinding implements Unbinder {
  private ManagerWithdrawActivity target;

  private View btnSubmit;

  private View tvWithdrawRecord;

  @UiThread
  public ManagerWithdrawActivity_ViewBinding(ManagerWithdrawActivity target) {
    // The decor view root lets the lookups search the full window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerWithdrawActivity_ViewBinding(final ManagerWithdrawActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", EditText.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.etBankName, "field 'etBankName'", EditText.class);
    target.etBankCard = Utils.findRequiredViewAsType(source, R.id.etBankCard, "field 'etBankCard'", EditText.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'etAmount'", EditText.class);
    target.tvRules = Utils.findRequiredViewAsType(source, R.id.tvRules, "field 'tvRules'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClicked'");
    btnSubmit = view;
    // The debouncing wrapper forwards one click and drops repeats until it is re-enabled, so rapid
    // taps do not fire twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWithdrawRecord, "method 'onViewClicked'");
    tvWithdrawRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerWithdrawActivity target = this.target;
    // target is null after the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etMobile = null;
    target.etBankName = null;
    target.etBankCard = null;
    target.etAmount = null;
    target.tvRules = null;

    // Listeners are detached through the stored views, because these views are not fields of the
    // activity.
    btnSubmit.setOnClickListener(null);
    btnSubmit = null;
    tvWithdrawRecord.setOnClickListener(null);
    tvWithdrawRecord = null;
  }
}
