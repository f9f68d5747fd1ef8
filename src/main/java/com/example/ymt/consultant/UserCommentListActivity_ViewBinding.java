/*
 * Binds the list and refresh container of a UserCommentListActivity layout to the activity's
 * @BindView fields and clears them again. The one-argument constructor searches under the window's
 * decor view. unbind nulls both fields and the target, so a binding can be unbound only once.
 */
package com.example.ymt.consultant;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.ymt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class UserCommentListActivity_ViewBinding implements Unbinder {
  private UserCommentListActivity target;

  public UserCommentListActivity_ViewBinding(UserCommentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserCommentListActivity_ViewBinding(UserCommentListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UserCommentListActivity target = this.target;
    // Unbinding twice throws here because the target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
