/*
 * Connects HelpYouSearchHouseDialog to its inflated layout. It finds the image and close views,
 * stores the image in the dialog's ivMain field and sends clicks on both to onViewClicked through
 * debouncing listeners that ignore rapid repeat taps. unbind reverses this and may run only once.
 */
package com.example.ymt.weight;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ymt.R;

public class HelpYouSearchHouseDialog_ViewBinding implements Unbinder {
  private HelpYouSearchHouseDialog target;

  private View ivMainView;

  private View ivCloseView;

  public HelpYouSearchHouseDialog_ViewBinding(final HelpYouSearchHouseDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id and puts the description in
    // its message, so a renamed id fails when the dialog is built.
    view = Utils.findRequiredView(source, R.id.ivMain, "field 'ivMain' and method 'onViewClicked'");
    target.ivMain = Utils.castView(view, R.id.ivMain, "field 'ivMain'", ImageView.class);
    ivMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HelpYouSearchHouseDialog target = this.target;
    // A second unbind fails loudly instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMain = null;

    ivMainView.setOnClickListener(null);
    ivMainView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
