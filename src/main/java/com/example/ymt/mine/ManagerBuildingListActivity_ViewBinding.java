/*
 * Binds ManagerBuildingListActivity's recycler view and refresh layout by id and nulls them on
 * unbind. After unbind the activity sees null in both fields, and showError's null check covers
 * that state.
 */
package com.example.ymt.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.ymt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ManagerBuildingListActivity_ViewBinding implements Unbinder {
  private ManagerBuildingListActivity target;

  public ManagerBuildingListActivity_ViewBinding(ManagerBuildingListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ManagerBuildingListActivity_ViewBinding(ManagerBuildingListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ManagerBuildingListActivity target = this.target;
    // Nulling target before the fields means a second unbind throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
