/*
 * Binds RankActivity's annotated view fields by resource id from a root view, and routes clicks on
 * tvRegion to onViewClicked. unbind undoes this once: it nulls the fields and detaches the click
 * listener.
 */
package com.example.ymt.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ymt.R;
import com.flyco.tablayout.SlidingTabLayout;

public class RankActivity_ViewBinding implements Unbinder {
  private RankActivity target;

  private View view7f0804a5;

  public RankActivity_ViewBinding(RankActivity target) {
    // Using the window's decor view as the root means the content view must already be set, or the
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public RankActivity_ViewBinding(final RankActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has a different type; the quoted
    // field name goes into that error message.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.mSlidingTabLayout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvRegion, "field 'tvRegion' and method 'onViewClicked'");
    target.tvRegion = Utils.castView(view, R.id.tvRegion, "field 'tvRegion'", TextView.class);
    // Kept so unbind can remove the click listener from the same view.
    view7f0804a5 = view;
    // The debouncing listener ignores a click that follows too closely on one it has just handled,
    // so a quick double tap opens the dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RankActivity target = this.target;
    // Clearing target first makes a second call to unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.mSlidingTabLayout = null;
    target.mViewPager = null;
    target.ivBg = null;
    target.tvRegion = null;

    view7f0804a5.setOnClickListener(null);
    view7f0804a5 = null;
  }
}
