/*
 * Binds ManagerWithdrawDetailActivity's RecyclerView and SmartRefreshLayout fields from ids under
 * a root view, and clears them on unbind.
 */
package com.example.ymt.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.ymt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ManagerWithdrawDetailActivity_ViewBinding implements Unbinder {
  private ManagerWithdrawDetailActivity target;

  @UiThread
  public ManagerWithdrawDetailActivity_ViewBinding(ManagerWithdrawDetailActivity target) {
    // Delegates with the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerWithdrawDetailActivity_ViewBinding(ManagerWithdrawDetailActivity target,
      View source) {
    this.target = target;

    // A missing id or a wrong view type raises an error that names the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerWithdrawDetailActivity target = this.target;
    // Guards against a second unbind by throwing once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
