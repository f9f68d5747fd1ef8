/*
 * Wires MineCustomerDetailsActivity's list, refresh layout and three button fields to views under
 * a root, which is the window's decor view by default. Each button also gets a
 * DebouncingOnClickListener that forwards the click to onViewClicked. unbind nulls the fields and
 * removes those listeners.
 */
package com.example.ymt.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ymt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MineCustomerDetailsActivity_ViewBinding implements Unbinder {
  private MineCustomerDetailsActivity target;

  /**
   * Kept so that unbind can still reach the buttons after the target's fields are nulled.
   */
  private View tvTalkOnlineView;
  private View tvWriteUpdateView;
  private View tvCallView;

  @UiThread
  public MineCustomerDetailsActivity_ViewBinding(MineCustomerDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners capture it.
   */
  @UiThread
  public MineCustomerDetailsActivity_ViewBinding(final MineCustomerDetailsActivity target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    View view;
    // Fetched first as a plain View, because the same object is cast into the field and then given
    // the listener. The error text names both the field and the method, since the view serves
    // both.
    view = Utils.findRequiredView(source, R.id.tvTalkOnline, "field 'tvTalkOnline' and method 'onViewClicked'");
    target.tvTalkOnline = Utils.castView(view, R.id.tvTalkOnline, "field 'tvTalkOnline'", TextView.class);
    tvTalkOnlineView = view;
    // Debouncing drops a click that arrives before the listener has re-enabled itself after the
    // last one, so a fast double tap on call reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWriteUpdate, "field 'tvWriteUpdate' and method 'onViewClicked'");
    target.tvWriteUpdate = Utils.castView(view, R.id.tvWriteUpdate, "field 'tvWriteUpdate'", TextView.class);
    tvWriteUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCall, "field 'tvCall' and method 'onViewClicked'");
    target.tvCall = Utils.castView(view, R.id.tvCall, "field 'tvCall'", TextView.class);
    tvCallView = view;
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
    MineCustomerDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target makes a second unbind throw.
    this.target = null;

    target.recyclerView = null;
    target.mSmartRefreshLayout = null;
    target.tvTalkOnline = null;
    target.tvWriteUpdate = null;
    target.tvCall = null;

    // Removing each listener drops the reference to the activity that the listener captured.
    tvTalkOnlineView.setOnClickListener(null);
    tvTalkOnlineView = null;
    tvWriteUpdateView.setOnClickListener(null);
    tvWriteUpdateView = null;
    tvCallView.setOnClickListener(null);
    tvCallView = null;
  }
}
