/*
 * Connects PropertiesInformationActivity's bound fields and its click handler to the view tree,
 * and undoes both in unbind. The constructor looks up each id under the source view, casts it to
 * the field's type, and throws if any view is missing. Three views get a DebouncingOnClickListener
 * that forwards to onViewClicked. These clickable views are kept in their own fields so that
 * unbind can remove their listeners after clearing the activity's fields.
 */
package com.example.ymt.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ymt.R;
import com.example.ymt.view.DetailBottomView;

public class PropertiesInformationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as cleared.
   */
  private PropertiesInformationActivity target;

  /**
   * Kept only so unbind can detach this view's listener.
   */
  private View rlBuildingInfoView;

  private View rlHXParentView;

  private View rlLocationView;

  public PropertiesInformationActivity_ViewBinding(PropertiesInformationActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PropertiesInformationActivity_ViewBinding(final PropertiesInformationActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast for its field if it has one, then
    // given a listener.
    View view;
    target.ivHouseStyle = Utils.findRequiredViewAsType(source, R.id.iv_house_style, "field 'ivHouseStyle'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSellType = Utils.findRequiredViewAsType(source, R.id.tv_sell_type, "field 'tvSellType'", TextView.class);
    target.llTitlename = Utils.findRequiredViewAsType(source, R.id.ll_titlename, "field 'llTitlename'", LinearLayout.class);
    target.llA = Utils.findRequiredViewAsType(source, R.id.ll_a, "field 'llA'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvPriceTip = Utils.findRequiredViewAsType(source, R.id.tv_price_tip, "field 'tvPriceTip'", TextView.class);
    target.tvLd = Utils.findRequiredViewAsType(source, R.id.tv_ld, "field 'tvLd'", TextView.class);
    target.tvHx = Utils.findRequiredViewAsType(source, R.id.tv_hx, "field 'tvHx'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    target.tvTs = Utils.findRequiredViewAsType(source, R.id.tv_ts, "field 'tvTs'", TextView.class);
    target.tvKpsj = Utils.findRequiredViewAsType(source, R.id.tv_kpsj, "field 'tvKpsj'", TextView.class);
    target.tvJfsj = Utils.findRequiredViewAsType(source, R.id.tv_jfsj, "field 'tvJfsj'", TextView.class);
    target.tvXkz = Utils.findRequiredViewAsType(source, R.id.tv_xkz, "field 'tvXkz'", TextView.class);
    target.tvMzsm = Utils.findRequiredViewAsType(source, R.id.tv_mzsm, "field 'tvMzsm'", TextView.class);
    target.llBuildingInfo = Utils.findRequiredViewAsType(source, R.id.llBuildingInfo, "field 'llBuildingInfo'", LinearLayout.class);
    target.llPropertyInfo = Utils.findRequiredViewAsType(source, R.id.llPropertyInfo, "field 'llPropertyInfo'", LinearLayout.class);
    target.mDetailBottomView = Utils.findRequiredViewAsType(source, R.id.mDetailBottomView, "field 'mDetailBottomView'", DetailBottomView.class);
    // One findRequiredView call serves both the field and the click listener. The description
    // names both uses, so the error for a missing view reports each of them.
    view = Utils.findRequiredView(source, R.id.rlBuildingInfo, "field 'rlBuildingInfo' and method 'onViewClicked'");
    target.rlBuildingInfo = Utils.castView(view, R.id.rlBuildingInfo, "field 'rlBuildingInfo'", RelativeLayout.class);
    rlBuildingInfoView = view;
    // ButterKnife's debouncing listener ignores clicks on any debounced view until the main thread
    // has finished the previous one, so a quick double tap starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlHXParent, "field 'rlHXParent' and method 'onViewClicked'");
    target.rlHXParent = Utils.castView(view, R.id.rlHXParent, "field 'rlHXParent'", RelativeLayout.class);
    rlHXParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivActivity = Utils.findRequiredViewAsType(source, R.id.ivActivity, "field 'ivActivity'", ImageView.class);
    // rlLocation has no field; only its click is bound, and onViewClicked routes it to toMap.
    view = Utils.findRequiredView(source, R.id.rlLocation, "method 'onViewClicked'");
    rlLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PropertiesInformationActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHouseStyle = null;
    target.tvName = null;
    target.tvSellType = null;
    target.llTitlename = null;
    target.llA = null;
    target.tvPrice = null;
    target.tvTotalPrice = null;
    target.tvPriceTip = null;
    target.tvLd = null;
    target.tvHx = null;
    target.tvAddr = null;
    target.tvTs = null;
    target.tvKpsj = null;
    target.tvJfsj = null;
    target.tvXkz = null;
    target.tvMzsm = null;
    target.llBuildingInfo = null;
    target.llPropertyInfo = null;
    target.mDetailBottomView = null;
    target.rlBuildingInfo = null;
    target.rlHXParent = null;
    target.ivActivity = null;

    // The anonymous listeners hold a reference to the activity, so removing them stops the views
    // from keeping it reachable.
    rlBuildingInfoView.setOnClickListener(null);
    rlBuildingInfoView = null;
    rlHXParentView.setOnClickListener(null);
    rlHXParentView = null;
    rlLocationView.setOnClickListener(null);
    rlLocationView = null;
  }
}
