/*
 * Connects HouseTypeActivity's three bound fields to views found under a root view, ButterKnife
 * style, and clears them again. The one-argument constructor searches the window's decor view, so
 * the content view must already be set. findRequiredViewAsType throws if an id is missing or has
 * the wrong type.
 */
package com.example.ymt.detail;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.ymt.R;
import com.example.ymt.view.DetailBottomView;
import com.google.android.material.tabs.TabLayout;

public class HouseTypeActivity_ViewBinding implements Unbinder {
  private HouseTypeActivity target;

  public HouseTypeActivity_ViewBinding(HouseTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HouseTypeActivity_ViewBinding(HouseTypeActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
    target.mDetailBottomView = Utils.findRequiredViewAsType(source, R.id.mDetailBottomView, "field 'mDetailBottomView'", DetailBottomView.class);
  }

  @Override
  public void unbind() {
    HouseTypeActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.mDetailBottomView = null;
  }
}
