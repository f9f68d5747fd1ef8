package com.example.ymt.detail;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.ymt.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Looks up tabLayout and viewPager in the given root and stores them on UserCommentActivity;
 * unbind clears them once.
 */
public class UserCommentActivity_ViewBinding implements Unbinder {
  private UserCommentActivity target;

  public UserCommentActivity_ViewBinding(UserCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserCommentActivity_ViewBinding(UserCommentActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    UserCommentActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
