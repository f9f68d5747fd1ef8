/*
 * Connects SearchActivity's annotated fields and its onViewClicked handler to the views in the
 * layout. The constructor looks each view up in the given root and stores it on the activity. It
 * also sends clicks on ivClose, tvCancel and clearHistory to onViewClicked. unbind reverses this
 * once, clearing the fields and the listeners.
 */
package com.example.ymt.detail;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.example.ymt.R;
import com.example.ymt.view.SearchMatchView;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View ivCloseView;

  private View tvCancelView;

  private View clearHistoryView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // With no root given, lookups run against the activity window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has the wrong type; the quoted text
    // names the field in that error.
    target.lvHistory = Utils.findRequiredViewAsType(source, R.id.lvHistory, "field 'lvHistory'", LabelsView.class);
    target.lvHot = Utils.findRequiredViewAsType(source, R.id.lvHot, "field 'lvHot'", LabelsView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.mSearchMatch = Utils.findRequiredViewAsType(source, R.id.mSearchMatch, "field 'mSearchMatch'", SearchMatchView.class);
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    // The clickable views are kept here only so unbind can remove their listeners later.
    ivCloseView = view;
    // Butter Knife's debouncing listener drops extra clicks that come in quick succession, so one
    // tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clearHistory, "method 'onViewClicked'");
    clearHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvHistory = null;
    target.lvHot = null;
    target.etSearch = null;
    target.mSearchMatch = null;
    target.ivClose = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    clearHistoryView.setOnClickListener(null);
    clearHistoryView = null;
  }
}
