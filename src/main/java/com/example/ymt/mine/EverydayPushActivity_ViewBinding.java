/*
 * Binds EverydayPushActivity's recycler view and refresh layout by id and releases them on unbind.
 * The one-argument constructor looks them up in the activity window's decor view. unbind nulls
 * both fields and may run only once.
 */
package com.example.ymt.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.ymt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class EverydayPushActivity_ViewBinding implements Unbinder {
  private EverydayPushActivity target;

  public EverydayPushActivity_ViewBinding(EverydayPushActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EverydayPushActivity_ViewBinding(EverydayPushActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the layout lacks the id or
    // the view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    EverydayPushActivity target = this.target;
    // Because target is nulled below, a second unbind call lands here and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
