/*
 * Wires ManagerShareActivity to its layout. The QR code image, snapshot area and rules text are
 * looked up by id. The back, save and share buttons each get a click listener that forwards to
 * onViewClicked. References to the three buttons are kept so that unbind can remove their
 * listeners and drop every view reference.
 */
package com.example.ymt.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ymt.R;

public class ManagerShareActivity_ViewBinding implements Unbinder {
  private ManagerShareActivity target;

  /**
   * Held only so that unbind can detach the click listener set in the constructor.
   */
  private View btnSaveImage;

  private View btnShare;

  private View ivBack;

  @UiThread
  public ManagerShareActivity_ViewBinding(ManagerShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerShareActivity_ViewBinding(final ManagerShareActivity target, View source) {
    this.target = target;

    // Reused for each button lookup, and each result is also stored in its own field.
    View view;
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.ivQrCode, "field 'ivQrCode'", ImageView.class);
    target.snapshotArea = Utils.findRequiredView(source, R.id.snapshotArea, "field 'snapshotArea'");
    target.tvRules = Utils.findRequiredViewAsType(source, R.id.tvRules, "field 'tvRules'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSaveImage, "method 'onViewClicked'");
    btnSaveImage = view;
    // The debouncing listener drops repeated clicks that arrive before the first one is handled,
    // so a quick double tap saves or shares only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnShare, "method 'onViewClicked'");
    btnShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBack = view;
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
    ManagerShareActivity target = this.target;
    // target is null after the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQrCode = null;
    target.snapshotArea = null;
    target.tvRules = null;

    // Listeners are removed before the fields are nulled, so the views no longer reach the
    // activity through them.
    btnSaveImage.setOnClickListener(null);
    btnSaveImage = null;
    btnShare.setOnClickListener(null);
    btnShare = null;
    ivBack.setOnClickListener(null);
    ivBack = null;
  }
}
