/*
 * Binds the list and refresh layout of a BuildingInformationListFragment from its inflated layout
 * and releases them again. The constructor requires both ids with the given types and fills the
 * fragment fields. unbind nulls them and throws if called a second time.
 */
package com.example.ymt.information;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.ymt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BuildingInformationListFragment_ViewBinding implements Unbinder {
  private BuildingInformationListFragment target;

  public BuildingInformationListFragment_ViewBinding(BuildingInformationListFragment target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuildingInformationListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
