/*
 * Binds the article screen's views to the activity's fields and routes taps on its four action
 * views to onViewClicked through debouncing listeners. The two-argument constructor does the work;
 * the one-argument form uses the window's decor view as the search root. unbind reverses the
 * binding once, clearing the fields and detaching every listener, and a second call throws.
 */
package com.example.ymt.information;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ymt.R;

public class InformationDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private InformationDetailsActivity target;

  /**
   * Each clickable view is kept only so unbind can detach its listener.
   */
  private View viewBackHome;

  private View viewShare;

  private View viewMore;

  private View viewConsult;

  public InformationDetailsActivity_ViewBinding(InformationDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InformationDetailsActivity_ViewBinding(final InformationDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // The lookup fails at bind time if the id is absent or the view has the wrong type; the quoted
    // string names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvWriterName = Utils.findRequiredViewAsType(source, R.id.tvWriterName, "field 'tvWriterName'", TextView.class);
    target.tvPublishTime = Utils.findRequiredViewAsType(source, R.id.tvPublishTime, "field 'tvPublishTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.ivActivity = Utils.findRequiredViewAsType(source, R.id.ivActivity, "field 'ivActivity'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvBackHome, "method 'onViewClicked'");
    viewBackHome = view;
    // All four action views share the same handler, which switches on the view id, and the
    // debouncing wrapper absorbs repeated taps that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShare, "method 'onViewClicked'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMore, "method 'onViewClicked'");
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConsult, "method 'onViewClicked'");
    viewConsult = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InformationDetailsActivity target = this.target;
    // The target is cleared before any other work, so a second call fails fast here and does not
    // touch views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvWriterName = null;
    target.tvPublishTime = null;
    target.tvContent = null;
    target.ivActivity = null;

    // Detaching the listeners drops their references to the activity, and nulling the fields drops
    // the binding's own references.
    viewBackHome.setOnClickListener(null);
    viewBackHome = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewConsult.setOnClickListener(null);
    viewConsult = null;
  }
}
