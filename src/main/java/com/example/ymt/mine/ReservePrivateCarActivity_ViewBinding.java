/*
 * ButterKnife binding that fills the activity's four view fields from its layout and sends clicks
 * on the date field and the submit button to the same onViewClicked. Both click targets are kept
 * so unbind can remove their listeners after clearing the fields.
 */
package com.example.ymt.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ymt.R;

public class ReservePrivateCarActivity_ViewBinding implements Unbinder {
  private ReservePrivateCarActivity target;

  /**
   * Kept so unbind can detach the date field's click listener.
   */
  private View tvDateView;

  /**
   * The submit button has no field in the activity, so this reference is the only way unbind can
   * reach it.
   */
  private View btnSubmitView;

  /**
   * With no root view given, the window's decor view is searched.
   */
  public ReservePrivateCarActivity_ViewBinding(ReservePrivateCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReservePrivateCarActivity_ViewBinding(final ReservePrivateCarActivity target,
      View source) {
    this.target = target;

    target.tvHowManyReserved = Utils.findRequiredViewAsType(source, R.id.tvHowManyReserved, "field 'tvHowManyReserved'", TextView.class);
    // Found once and then cast, since the date view is both a field and a click target.
    View view = Utils.findRequiredView(source, R.id.tvDate, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tvDate, "field 'tvDate'", TextView.class);
    tvDateView = view;
    // The debouncing listener drops rapid repeated clicks, so the picker is not opened twice from
    // one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", EditText.class);
    target.rbSir = Utils.findRequiredViewAsType(source, R.id.rbSir, "field 'rbSir'", RadioButton.class);
    // The submit button is looked up only to attach the click handler; a missing view throws.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClicked'");
    btnSubmitView = view;
    // Debouncing here keeps a double tap from sending two bookings.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReservePrivateCarActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHowManyReserved = null;
    target.tvDate = null;
    target.etMobile = null;
    target.rbSir = null;

    // Listeners are removed so clicks stop reaching the activity after unbind.
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
