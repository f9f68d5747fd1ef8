/*
 * ButterKnife binding that fills the activity's two view fields from its layout and nulls them
 * again on unbind.
 */
package com.example.ymt.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.ymt.R;

public class PublicCustomerActivity_ViewBinding implements Unbinder {
  private PublicCustomerActivity target;

  public PublicCustomerActivity_ViewBinding(PublicCustomerActivity target) {
    // With no root view given, the window's decor view is used, so the whole content tree is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  public PublicCustomerActivity_ViewBinding(PublicCustomerActivity target, View source) {
    this.target = target;

    // A missing view or a view of another type throws here instead of leaving the field null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PublicCustomerActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
