package com.example.ymt.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Wraps a map that sits inside a vertical scroll view. While a finger is down on the map, the
 * scroll view is told not to intercept, so dragging moves the map instead of the page.
 */
public class MapContainer extends FrameLayout {

    private ViewGroup scrollView;

    public MapContainer(Context context) {
        super(context);
    }

    public MapContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param scrollView the scrolling parent (a ScrollView or NestedScrollView)
     */
    public void setScrollView(ViewGroup scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        disallowParentIntercept(ev);
        // The map child still receives every event.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        disallowParentIntercept(ev);
        return true;
    }

    private void disallowParentIntercept(MotionEvent ev) {
        ViewGroup target = scrollView;
        if (target == null) {
            if (!(getParent() instanceof ViewGroup)) {
                return;
            }
            target = (ViewGroup) getParent();
        }
        int action = ev.getActionMasked();
        boolean released = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
        target.requestDisallowInterceptTouchEvent(!released);
    }
}
