/*
 * Binds the banner, tab strip and pager of a BuildingInformationFragment from its inflated layout,
 * and clears them on unbind. The constructor requires each id to be present with the given type
 * and fills the matching fragment fields. unbind nulls them, and throws if the bindings were
 * already cleared.
 */
package com.example.ymt.information;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.ymt.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.youth.banner.Banner;

public class BuildingInformationFragment_ViewBinding implements Unbinder {
  private BuildingInformationFragment target;

  public BuildingInformationFragment_ViewBinding(BuildingInformationFragment target, View source) {
    this.target = target;

    target.mBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", Banner.class);
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.mSlidingTabLayout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuildingInformationFragment target = this.target;
    // Clearing target first makes a second unbind fail at once instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mSlidingTabLayout = null;
    target.mViewPager = null;
  }
}
