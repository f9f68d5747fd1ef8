/*
 * Connects the fields of CustomerAnalysisActivity to views in its layout and routes four clicks to
 * its onViewClicked, then undoes both. The constructor looks up each id under the source view,
 * casts it to the field's type and stores it in the activity. If a view is missing or has the
 * wrong type, the lookup fails, and its description string names the field or method. The click
 * views are kept in fields so unbind can detach their listeners.
 */
package com.example.ymt.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ymt.R;
import com.github.mikephil.charting.charts.LineChart;

public class CustomerAnalysisActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  private CustomerAnalysisActivity target;

  /**
   * Kept only so unbind can remove its click listener; the three fields below follow the same
   * pattern.
   */
  private View tvMoreHouseView;

  private View tvTalkOnlineView;

  private View tvCallView;

  private View tvWriteUpdateView;

  /**
   * Searches from the window's decor view, so the whole activity layout is in scope; the content
   * view must already be set.
   */
  public CustomerAnalysisActivity_ViewBinding(CustomerAnalysisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners below capture it.
   */
  public CustomerAnalysisActivity_ViewBinding(final CustomerAnalysisActivity target, View source) {
    this.target = target;

    View view;
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvActivePercent = Utils.findRequiredViewAsType(source, R.id.tvActivePercent, "field 'tvActivePercent'", TextView.class);
    target.tvWorkdayCheckingTime = Utils.findRequiredViewAsType(source, R.id.tvWorkdayCheckingTime, "field 'tvWorkdayCheckingTime'", TextView.class);
    target.tvHolidayCheckingTime = Utils.findRequiredViewAsType(source, R.id.tvHolidayCheckingTime, "field 'tvHolidayCheckingTime'", TextView.class);
    target.tvPreferences = Utils.findRequiredViewAsType(source, R.id.tvPreferences, "field 'tvPreferences'", TextView.class);
    target.rbOnline = Utils.findRequiredViewAsType(source, R.id.rbOnline, "field 'rbOnline'", RadioButton.class);
    target.rbOffline = Utils.findRequiredViewAsType(source, R.id.rbOffline, "field 'rbOffline'", RadioButton.class);
    target.rgCheckingHouse = Utils.findRequiredViewAsType(source, R.id.rgCheckingHouse, "field 'rgCheckingHouse'", RadioGroup.class);
    target.rbFourteenDay = Utils.findRequiredViewAsType(source, R.id.rbFourteenDay, "field 'rbFourteenDay'", RadioButton.class);
    target.rbOneMonth = Utils.findRequiredViewAsType(source, R.id.rbOneMonth, "field 'rbOneMonth'", RadioButton.class);
    target.rbThreeMonth = Utils.findRequiredViewAsType(source, R.id.rbThreeMonth, "field 'rbThreeMonth'", RadioButton.class);
    target.rbSixMonth = Utils.findRequiredViewAsType(source, R.id.rbSixMonth, "field 'rbSixMonth'", RadioButton.class);
    target.rgCheckingTime = Utils.findRequiredViewAsType(source, R.id.rgCheckingTime, "field 'rgCheckingTime'", RadioGroup.class);
    target.mHouseRecyclerView = Utils.findRequiredViewAsType(source, R.id.mHouseRecyclerView, "field 'mHouseRecyclerView'", RecyclerView.class);
    // tvMoreHouse is both a bound field and a click source, so it is fetched as a plain View and
    // cast separately, and its description mentions both uses.
    view = Utils.findRequiredView(source, R.id.tvMoreHouse, "field 'tvMoreHouse' and method 'onViewClicked'");
    target.tvMoreHouse = Utils.castView(view, R.id.tvMoreHouse, "field 'tvMoreHouse'", TextView.class);
    tvMoreHouseView = view;
    // In ButterKnife this listener filters out rapid repeat clicks, and each click it accepts is
    // forwarded to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRoomRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRoomRecyclerView, "field 'mRoomRecyclerView'", RecyclerView.class);
    target.tvMoreRoom = Utils.findRequiredViewAsType(source, R.id.tvMoreRoom, "field 'tvMoreRoom'", TextView.class);
    target.mCheckingChart = Utils.findRequiredViewAsType(source, R.id.mCheckingChart, "field 'mCheckingChart'", LineChart.class);
    target.mPriceChart = Utils.findRequiredViewAsType(source, R.id.mPriceChart, "field 'mPriceChart'", LineChart.class);
    target.mAreaChart = Utils.findRequiredViewAsType(source, R.id.mAreaChart, "field 'mAreaChart'", LineChart.class);
    target.tvLegend1 = Utils.findRequiredViewAsType(source, R.id.tvLegend1, "field 'tvLegend1'", TextView.class);
    target.tvLegend2 = Utils.findRequiredViewAsType(source, R.id.tvLegend2, "field 'tvLegend2'", TextView.class);
    // tvTalkOnline, tvCall and tvWriteUpdate are click-only: no activity field is set, only the
    // listener and the reference kept here.
    view = Utils.findRequiredView(source, R.id.tvTalkOnline, "method 'onViewClicked'");
    tvTalkOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCall, "method 'onViewClicked'");
    tvCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWriteUpdate, "method 'onViewClicked'");
    tvWriteUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The target is copied into a local and the field is cleared first, so a second call throws
   * instead of running again. Each view field on the activity is then set to null, and the four
   * listeners, which hold the activity through target, are removed.
   */
  @Override
  public void unbind() {
    CustomerAnalysisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvUserName = null;
    target.tvActivePercent = null;
    target.tvWorkdayCheckingTime = null;
    target.tvHolidayCheckingTime = null;
    target.tvPreferences = null;
    target.rbOnline = null;
    target.rbOffline = null;
    target.rgCheckingHouse = null;
    target.rbFourteenDay = null;
    target.rbOneMonth = null;
    target.rbThreeMonth = null;
    target.rbSixMonth = null;
    target.rgCheckingTime = null;
    target.mHouseRecyclerView = null;
    target.tvMoreHouse = null;
    target.mRoomRecyclerView = null;
    target.tvMoreRoom = null;
    target.mCheckingChart = null;
    target.mPriceChart = null;
    target.mAreaChart = null;
    target.tvLegend1 = null;
    target.tvLegend2 = null;

    tvMoreHouseView.setOnClickListener(null);
    tvMoreHouseView = null;
    tvTalkOnlineView.setOnClickListener(null);
    tvTalkOnlineView = null;
    tvCallView.setOnClickListener(null);
    tvCallView = null;
    tvWriteUpdateView.setOnClickListener(null);
    tvWriteUpdateView = null;
  }
}
