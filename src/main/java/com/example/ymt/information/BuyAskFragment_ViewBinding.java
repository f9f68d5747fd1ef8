/*
 * Connects BuyAskFragment's four view fields and four clickable views to the fragment. Each
 * clickable view gets a DebouncingOnClickListener that forwards to onViewClicked. The views are
 * kept in fields so unbind can detach those listeners. Unbind nulls the fragment's fields and
 * these references, and a second call throws.
 */
package com.example.ymt.information;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ymt.R;
import com.flyco.tablayout.SlidingTabLayout;

public class BuyAskFragment_ViewBinding implements Unbinder {
    private BuyAskFragment target;

    /**
     * Held only so unbind can remove the listeners, which capture the fragment, once the binding
     * ends.
     */
    private View tvQuestionSearchView;
    private View tvWantAskView;
    private View tvShareAskView;
    private View tvCancelSearchView;

    @UiThread
    public BuyAskFragment_ViewBinding(BuyAskFragment target, View source) {
        this.target = target;

        target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.mSlidingTabLayout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
        target.etKeyword = Utils.findRequiredViewAsType(source, R.id.etKeyword, "field 'etKeyword'", EditText.class);
        target.flSearch = Utils.findRequiredViewAsType(source, R.id.flSearch, "field 'flSearch'", FrameLayout.class);

        // One local is reused for all four views; the description string names the method in the
        // error thrown when the id is missing from the layout.
        View viewRequiredView = Utils.findRequiredView(source, R.id.tvQuestionSearch, "method 'onViewClicked'");
        tvQuestionSearchView = viewRequiredView;
        // ButterKnife's debouncing listener suppresses rapid repeat clicks, so a double tap runs
        // onViewClicked once.
        viewRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All four views call the same method, which tells them apart by view id.
                target.onViewClicked(clickedView);
            }
        });

        viewRequiredView = Utils.findRequiredView(source, R.id.tvWantAsk, "method 'onViewClicked'");
        tvWantAskView = viewRequiredView;
        viewRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        viewRequiredView = Utils.findRequiredView(source, R.id.tvShareAsk, "method 'onViewClicked'");
        tvShareAskView = viewRequiredView;
        viewRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        viewRequiredView = Utils.findRequiredView(source, R.id.tvCancelSearch, "method 'onViewClicked'");
        tvCancelSearchView = viewRequiredView;
        viewRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyAskFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any field work, so a later unbind throws instead of touching stale views.
        this.target = null;

        target.mSlidingTabLayout = null;
        target.mViewPager = null;
        target.etKeyword = null;
        target.flSearch = null;

        // Detaching each listener drops its captured reference to the fragment before the view
        // reference is nulled.
        tvQuestionSearchView.setOnClickListener(null);
        tvQuestionSearchView = null;
        tvWantAskView.setOnClickListener(null);
        tvWantAskView = null;
        tvShareAskView.setOnClickListener(null);
        tvShareAskView = null;
        tvCancelSearchView.setOnClickListener(null);
        tvCancelSearchView = null;
    }
}
