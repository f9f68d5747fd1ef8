/*
 * Binds ManagerQuestionsActivity's RecyclerView and SmartRefreshLayout fields to views found by id
 * under a root view, and clears them again on unbind.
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

public class ManagerQuestionsActivity_ViewBinding implements Unbinder {
  private ManagerQuestionsActivity target;

  @UiThread
  public ManagerQuestionsActivity_ViewBinding(ManagerQuestionsActivity target) {
    // Uses the window's decor view as root, so both ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerQuestionsActivity_ViewBinding(ManagerQuestionsActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerQuestionsActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
