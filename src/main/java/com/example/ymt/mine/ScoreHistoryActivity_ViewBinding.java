/*
 * Binds ScoreHistoryActivity's RecyclerView and SmartRefreshLayout fields by id inside a source
 * view, by default the window's decor view. unbind clears both fields. It nulls its target first,
 * so a second call throws IllegalStateException.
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

public class ScoreHistoryActivity_ViewBinding implements Unbinder {
  private ScoreHistoryActivity target;

  @UiThread
  public ScoreHistoryActivity_ViewBinding(ScoreHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreHistoryActivity_ViewBinding(ScoreHistoryActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    // Like the list above, this throws if the id is missing from the layout or the view has a
    // different type.
    target.mPull = Utils.findRequiredViewAsType(source, R.id.score_history_pull, "field 'mPull'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mPull = null;
  }
}
