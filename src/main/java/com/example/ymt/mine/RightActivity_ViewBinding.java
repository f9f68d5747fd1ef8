/*
 * Binds RightActivity's list field to the RecyclerView with that id inside a source view, by
 * default the window's decor view, and clears the field on unbind. unbind nulls its target first,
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

public class RightActivity_ViewBinding implements Unbinder {
  private RightActivity target;

  @UiThread
  public RightActivity_ViewBinding(RightActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RightActivity_ViewBinding(RightActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a RecyclerView.
    target.rvMyCollection = Utils.findRequiredViewAsType(source, R.id.rv_my_collection, "field 'rvMyCollection'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RightActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyCollection = null;
  }
}
