/*
 * Binds the two views a BuildingDynamicFragment needs from its inflated layout and releases them
 * again. The constructor looks up each view by id, checks its type and assigns it to the fragment
 * field. unbind nulls those fields and may run only once; a second call throws.
 */
package com.example.ymt.information;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.ymt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BuildingDynamicFragment_ViewBinding implements Unbinder {
  private BuildingDynamicFragment target;

  public BuildingDynamicFragment_ViewBinding(BuildingDynamicFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuildingDynamicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
