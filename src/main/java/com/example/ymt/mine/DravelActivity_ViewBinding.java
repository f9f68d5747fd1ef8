/*
 * Fills the single RecyclerView field of DravelActivity from its layout and clears it on unbind. A
 * missing or wrongly typed view fails at lookup, and the description string names the field.
 * unbind works once, and a second call throws.
 */
package com.example.ymt.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.ymt.R;

public class DravelActivity_ViewBinding implements Unbinder {
  private DravelActivity target;

  /**
   * Searches from the window's decor view, so the content view must already be set.
   */
  public DravelActivity_ViewBinding(DravelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DravelActivity_ViewBinding(DravelActivity target, View source) {
    this.target = target;

    target.rvMyCollection = Utils.findRequiredViewAsType(source, R.id.rv_my_collection, "field 'rvMyCollection'", RecyclerView.class);
  }

  /**
   * target is cleared before the field, which makes any repeated call throw.
   */
  @Override
  public void unbind() {
    DravelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyCollection = null;
  }
}
