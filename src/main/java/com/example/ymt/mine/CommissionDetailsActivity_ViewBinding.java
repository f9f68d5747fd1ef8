/*
 * Connects CommissionDetailsActivity to its layout. It finds the balance text, withdraw link,
 * RecyclerView and SwipeRefreshLayout in the given view and sends debounced clicks on the withdraw
 * link to onViewClicked. unbind, allowed once, nulls these activity fields and removes the click
 * listener.
 */
package com.example.ymt.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ymt.R;

public class CommissionDetailsActivity_ViewBinding implements Unbinder {
  private CommissionDetailsActivity target;

  private View tvWithdrawView;

  @UiThread
  public CommissionDetailsActivity_ViewBinding(CommissionDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommissionDetailsActivity_ViewBinding(final CommissionDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tvCommission = Utils.findRequiredViewAsType(source, R.id.tv_commission, "field 'tvCommission'", TextView.class);
    // tv_withdraw is both a field and a click target. The view is found once, then cast for the
    // field and kept as tvWithdrawView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onViewClicked'");
    target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    tvWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommissionDetailsActivity target = this.target;
    // A null target means bindings were already cleared, so a repeated unbind throws instead of
    // acting twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommission = null;
    target.tvWithdraw = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    tvWithdrawView.setOnClickListener(null);
    tvWithdrawView = null;
  }
}
