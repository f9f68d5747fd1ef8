/*
 * Looks up the activity's recycler view and refresh layout by id and stores them in its fields;
 * unbind clears those fields and may run only once, as a second call throws.
 */
package com.example.ymt.consultant;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.ymt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BuildingInterpretListActivity_ViewBinding implements Unbinder {
  private BuildingInterpretListActivity target;

  public BuildingInterpretListActivity_ViewBinding(BuildingInterpretListActivity target) {
    // Searches the window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public BuildingInterpretListActivity_ViewBinding(BuildingInterpretListActivity target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BuildingInterpretListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeat unbind fail.
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
