/*
 * Finds MyCommentActivity's ViewPager2 by id, using the window decor view when only the activity
 * is given. unbind nulls it and throws IllegalStateException if called twice.
 */
package com.example.ymt.mine;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.ymt.R;

public class MyCommentActivity_ViewBinding implements Unbinder {
  private MyCommentActivity target;

  public MyCommentActivity_ViewBinding(MyCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCommentActivity_ViewBinding(MyCommentActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    MyCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
