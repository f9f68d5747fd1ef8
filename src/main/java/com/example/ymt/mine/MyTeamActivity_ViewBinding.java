/*
 * Binds the team screen's count label, list and refresh layout to the activity's fields by id.
 * Clicks on the invite button go to onViewClicked through a debouncing listener. The invite view
 * is kept so unbind can detach that listener; unbind also nulls the bound fields and throws if
 * called twice.
 */
package com.example.ymt.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ymt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyTeamActivity_ViewBinding implements Unbinder {
  private MyTeamActivity target;

  private View inviteView;

  public MyTeamActivity_ViewBinding(MyTeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyTeamActivity_ViewBinding(final MyTeamActivity target, View source) {
    this.target = target;

    View view;
    target.tvTeamNumber = Utils.findRequiredViewAsType(source, R.id.tvTeamNumber, "field 'tvTeamNumber'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    // The invite button has no field in the activity; it is looked up only so the click handler
    // can be attached.
    view = Utils.findRequiredView(source, R.id.btInvite, "method 'onViewClicked'");
    inviteView = view;
    // DebouncingOnClickListener ignores a click that follows another in quick succession, so a
    // fast double tap opens the share screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyTeamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTeamNumber = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;

    // Removing the listener stops the button from calling into the activity after unbinding.
    inviteView.setOnClickListener(null);
    inviteView = null;
  }
}
