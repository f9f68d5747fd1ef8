/*
 * Binds the collection RecyclerView of a CollectActivity, found in its decor view or a given view,
 * and clears it again in unbind. unbind may run only once, since target is nulled and a second
 * call throws IllegalStateException.
 */
package com.example.ymt.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.ymt.R;

public class CollectActivity_ViewBinding implements Unbinder {
  private CollectActivity target;

  @UiThread
  public CollectActivity_ViewBinding(CollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectActivity_ViewBinding(CollectActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks rv_my_collection or that view is not a RecyclerView.
    target.rvMyCollection = Utils.findRequiredViewAsType(source, R.id.rv_my_collection, "field 'rvMyCollection'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyCollection = null;
  }
}
