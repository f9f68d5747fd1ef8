/*
 * RecyclerView for nesting inside another scrolling parent. It claims touch events on press, and
 * while moving it keeps them only when it can still scroll along the dominant drag axis; otherwise
 * it lets the parent intercept.
 */
package com.example.ymt.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 嵌套recyclerview
 */
public class RecyclerViewAtRecycleView extends RecyclerView {
    private int startX;
    private int startY;

    public RecyclerViewAtRecycleView(Context context) {
        super(context);
    }

    public RecyclerViewAtRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewAtRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            // 按下
            case MotionEvent.ACTION_DOWN:
                startX = (int) e.getX();
                startY = (int) e.getY();
                // Claims the gesture first; the move branch decides whether to give it back.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int endX = (int) e.getX();
                int endY = (int) e.getY();
                // Offsets are measured from the press point, e.g. moving from (100,50) to (40,60)
                // gives dx 60 over dy 10, so it asks canScrollHorizontally(60) and releases the
                // parent once the list cannot move further that way.
                if (Math.abs(endX - startX) > Math.abs(endY - startY)) {// 左右
                    getParent().requestDisallowInterceptTouchEvent(canScrollHorizontally(startX - endX));
                } else {// 上下
                    getParent().requestDisallowInterceptTouchEvent(canScrollVertically(startY - endY));
                }
                break;
            case MotionEvent.ACTION_UP:
                // Lift or cancel always returns control to the parent for the next gesture.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;

        }
        return super.dispatchTouchEvent(e);
    }
}
