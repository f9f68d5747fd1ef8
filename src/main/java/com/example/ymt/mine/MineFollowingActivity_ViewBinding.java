/*
 * Finds the follow-up screen's state label, three text fields and photo grid by id. Clicks on the
 * state row and the submit button are routed to onViewClicked through DebouncingOnClickListener,
 * which drops rapid repeat clicks. The one-argument constructor searches the window's decor view.
 * unbind clears every bound field and both click listeners, and throws IllegalStateException on a
 * second call.
 */
package com.example.ymt.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ymt.R;

public class MineFollowingActivity_ViewBinding implements Unbinder {
  private MineFollowingActivity target;

  /**
   * Keeps the stateParent view so unbind can remove its click listener.
   */
  private View view2131231708;

  /**
   * Keeps the btSubmit view for the same reason.
   */
  private View view2131230903;

  public MineFollowingActivity_ViewBinding(MineFollowingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineFollowingActivity_ViewBinding(final MineFollowingActivity target, View source) {
    this.target = target;

    View view;
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.etReason, "field 'etReason'", EditText.class);
    target.mPhotoSelectRV = Utils.findRequiredViewAsType(source, R.id.mPhotoSelectRV, "field 'mPhotoSelectRV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.stateParent, "method 'onViewClicked'");
    view2131231708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btSubmit, "method 'onViewClicked'");
    view2131230903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFollowingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvState = null;
    target.etTitle = null;
    target.etContent = null;
    target.etReason = null;
    target.mPhotoSelectRV = null;

    // Removing the listeners stops later clicks from reaching the activity after its fields were
    // nulled.
    view2131231708.setOnClickListener(null);
    view2131231708 = null;
    view2131230903.setOnClickListener(null);
    view2131230903 = null;
  }
}
