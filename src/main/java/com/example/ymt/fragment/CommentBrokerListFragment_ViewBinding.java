/*
 * Binds the two view fields of CommentBrokerListFragment from its inflated layout and clears them
 * again. The constructor looks up each view by id and fails if a view is missing or has the wrong
 * type. unbind nulls the fields and may be called only once, because a second call throws.
 */
package com.example.ymt.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.ymt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CommentBrokerListFragment_ViewBinding implements Unbinder {
  private CommentBrokerListFragment target;

  public CommentBrokerListFragment_ViewBinding(CommentBrokerListFragment target, View source) {
    this.target = target;

    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommentBrokerListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.recyclerView = null;
  }
}
