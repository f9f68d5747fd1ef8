/*
 * Binds the question field and routes taps on the subscribe and submit buttons to
 * WantAskActivity.onViewClicked, with the decor view as the root when no source view is given.
 * unbind works only once: it clears the target first, so a second call throws
 * IllegalStateException, and then it nulls the field and detaches both listeners.
 */
package com.example.ymt.information;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ymt.R;

public class WantAskActivity_ViewBinding implements Unbinder {
  private WantAskActivity target;

  private View viewSubscribe;

  private View viewSubmit;

  public WantAskActivity_ViewBinding(WantAskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WantAskActivity_ViewBinding(final WantAskActivity target, View source) {
    this.target = target;

    View view;
    // Binding fails here if etQuestion is missing from the layout or is not a TextView.
    target.etQuestion = Utils.findRequiredViewAsType(source, R.id.etQuestion, "field 'etQuestion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btSubscribe, "method 'onViewClicked'");
    viewSubscribe = view;
    // Both buttons call the same handler, which checks login first and then switches on the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btSubmit, "method 'onViewClicked'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WantAskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etQuestion = null;

    // Removing the listeners stops them from holding a reference to the finished activity.
    viewSubscribe.setOnClickListener(null);
    viewSubscribe = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
