/*
 * Binds four views of a RentingActivity to its fields and clears them again. The one-argument
 * constructor uses the window's decor view as the root and delegates to the two-argument one,
 * which looks up each view by id and type and fails if any is absent or of another type. unbind
 * may run only once per binding.
 */
package com.example.ymt.renting;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.ymt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yyydjk.library.DropDownMenu;

public class RentingActivity_ViewBinding implements Unbinder {
  private RentingActivity target;

  @UiThread
  public RentingActivity_ViewBinding(RentingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentingActivity_ViewBinding(RentingActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvH = Utils.findRequiredViewAsType(source, R.id.rv_h, "field 'rvH'", RecyclerView.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RentingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call hit the check above and throw.
    this.target = null;

    target.refreshLayout = null;
    target.rvH = null;
    target.dropDownMenu = null;
    target.rv_list = null;
  }
}
