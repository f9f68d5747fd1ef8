/*
 * Binds ServiceCommentActivity's five view fields by id inside a source view and routes
 * submit-button clicks to onViewClicked through a debouncing listener. The button is kept in
 * view7f0800b7 so unbind can detach its listener as well as clearing the fields. unbind nulls its
 * target first, so a second call throws IllegalStateException.
 */
package com.example.ymt.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ymt.R;

public class ServiceCommentActivity_ViewBinding implements Unbinder {
  private ServiceCommentActivity target;

  private View view7f0800b7;

  @UiThread
  public ServiceCommentActivity_ViewBinding(ServiceCommentActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceCommentActivity_ViewBinding(final ServiceCommentActivity target, View source) {
    this.target = target;

    View view;
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvServiceDay = Utils.findRequiredViewAsType(source, R.id.tvServiceDay, "field 'tvServiceDay'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.mRatingBar, "field 'mRatingBar'", AppCompatRatingBar.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.etComment, "field 'etComment'", EditText.class);
    // Found as a plain View because only its click is bound; a missing id throws.
    view = Utils.findRequiredView(source, R.id.btSubmit, "method 'onViewClicked'");
    view7f0800b7 = view;
    // The debouncing listener merges rapid repeat taps into one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.tvName = null;
    target.tvServiceDay = null;
    target.mRatingBar = null;
    target.etComment = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view7f0800b7.setOnClickListener(null);
    view7f0800b7 = null;
  }
}
