/*
 * Assigns the fragment's list field and refresh layout field from the given root view, and sets
 * both to null on unbind.
 */
package com.example.ymt.information;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.ymt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AllQuestionsListFragment_ViewBinding implements Unbinder {
  private AllQuestionsListFragment target;

  /**
   * Only this two-argument form exists, so the caller supplies the inflated root view.
   */
  public AllQuestionsListFragment_ViewBinding(AllQuestionsListFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException if the id is missing or the view is of another type, so the
    // layout and the fields must agree.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AllQuestionsListFragment target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
