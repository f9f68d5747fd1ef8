/*
 * Binds InformationActivity's tab strip and ViewPager into its fields and clears them on unbind.
 * The one-argument constructor uses the window's decor view as the lookup root. Unbind may run
 * once, and a second call throws IllegalStateException.
 */
package com.example.ymt.information;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.ymt.R;
import com.flyco.tablayout.SlidingTabLayout;

public class InformationActivity_ViewBinding implements Unbinder {
    private InformationActivity target;

    @UiThread
    public InformationActivity_ViewBinding(InformationActivity target) {
        // Lookups go through the decor view, so binding must happen after the activity's content
        // view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InformationActivity_ViewBinding(InformationActivity target, View source) {
        this.target = target;

        // Both ids are required under the root; a missing or wrongly typed view makes the lookup
        // throw.
        target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.mSlidingTabLayout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InformationActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSlidingTabLayout = null;
        target.mViewPager = null;
    }
}
