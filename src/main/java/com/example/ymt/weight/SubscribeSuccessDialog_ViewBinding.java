/*
 * Connects a SubscribeSuccessDialog to its inflated view. It assigns tvContent and puts debounced
 * click listeners on ivClose, btConfirm and btChat. All three pass the clicked view to
 * onViewClicked, which switches on its id. unbind clears tvContent and the three listeners and may
 * run only once.
 */
package com.example.ymt.weight;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ymt.R;

public class SubscribeSuccessDialog_ViewBinding implements Unbinder {
  private SubscribeSuccessDialog target;

  private View view7f0801bd;

  private View view7f0800b2;

  private View view7f0800ae;

  public SubscribeSuccessDialog_ViewBinding(SubscribeSuccessDialog target, View source) {
    this.target = target;

    View view;
    // This call fails if tvContent is missing from source or is not a TextView.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onViewClicked'");
    view7f0801bd = view;
    // DebouncingOnClickListener ignores a click that comes too soon after another, so a quick
    // double tap does not open the chat or dismiss twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btConfirm, "method 'onViewClicked'");
    view7f0800b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btChat, "method 'onViewClicked'");
    view7f0800ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so that this.target can be nulled first, which marks the bindings as
    // cleared, while the dialog's field is still reachable.
    SubscribeSuccessDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;

    // Removing each listener drops the view's reference back to the dialog through the anonymous
    // listener.
    view7f0801bd.setOnClickListener(null);
    view7f0801bd = null;
    view7f0800b2.setOnClickListener(null);
    view7f0800b2 = null;
    view7f0800ae.setOnClickListener(null);
    view7f0800ae = null;
  }
}
