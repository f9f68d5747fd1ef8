/*
 * Connects LeaveCallConsultantDialog to its layout. The header, name and service-count views are
 * only looked up and cast into the dialog's fields, while the mobile field and the close, confirm
 * and chat views get debouncing click listeners that forward to onViewClicked. The mobile field is
 * both stored and clickable, so a tap on it can reveal its cursor. unbind clears every field and
 * listener and throws if called again.
 */
package com.example.ymt.weight;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ymt.R;

public class LeaveCallConsultantDialog_ViewBinding implements Unbinder {
  private LeaveCallConsultantDialog target;

  private View etMobileView;

  private View ivCloseView;

  private View btConfirmView;

  private View btChatView;

  public LeaveCallConsultantDialog_ViewBinding(final LeaveCallConsultantDialog target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given type, so layout
    // changes show up when the dialog is constructed.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvServiceNum = Utils.findRequiredViewAsType(source, R.id.tvServiceNum, "field 'tvServiceNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.etMobile, "field 'etMobile' and method 'onViewClicked'");
    target.etMobile = Utils.castView(view, R.id.etMobile, "field 'etMobile'", EditText.class);
    etMobileView = view;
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
    view = Utils.findRequiredView(source, R.id.btConfirm, "method 'onViewClicked'");
    btConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btChat, "method 'onViewClicked'");
    btChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LeaveCallConsultantDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvName = null;
    target.tvServiceNum = null;
    target.etMobile = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the dialog.
    etMobileView.setOnClickListener(null);
    etMobileView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
    btChatView.setOnClickListener(null);
    btChatView = null;
  }
}
