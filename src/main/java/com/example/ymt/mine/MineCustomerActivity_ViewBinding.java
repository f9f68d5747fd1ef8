/*
 * Wires MineCustomerActivity's search box, tab strip and pager to views found under a root, which
 * is the window's decor view by default, and nulls all three on unbind.
 */
package com.example.ymt.mine;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.ymt.R;
import com.flyco.tablayout.SlidingTabLayout;

public class MineCustomerActivity_ViewBinding implements Unbinder {
  private MineCustomerActivity target;

  @UiThread
  public MineCustomerActivity_ViewBinding(MineCustomerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCustomerActivity_ViewBinding(MineCustomerActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so the layout must
    // hold all three.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.mSlidingTabLayout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCustomerActivity target = this.target;
    // Nulling target right after this check makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.mSlidingTabLayout = null;
    target.mViewPager = null;
  }
}
