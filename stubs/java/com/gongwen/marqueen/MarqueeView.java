// Stand-in for the MarqueeView class of the com.gongwen.marqueen library, written for this app.
// A ViewFlipper that shows the views of its MarqueeFactory, scrolling each one up out of sight
// as the next comes in.
package com.gongwen.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

public class MarqueeView extends ViewFlipper {

    private static final int FLIP_INTERVAL_MS = 3000;
    private static final int ANIM_DURATION_MS = 500;

    private MarqueeFactory<?, ?> mFactory;

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(FLIP_INTERVAL_MS);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION_MS);
        return animation;
    }

    /**
     * Shows the factory's views, starting from the first.
     */
    public void setMarqueeFactory(MarqueeFactory<?, ?> factory) {
        if (mFactory != null && mFactory != factory) {
            mFactory.attachedTo(null);
        }
        mFactory = factory;
        if (factory != null) {
            factory.attachedTo(this);
        }
        refreshViews();
    }

    void refreshViews() {
        if (getChildCount() > 0) {
            removeAllViews();
        }
        if (mFactory == null) {
            return;
        }
        for (View view : mFactory.getMarqueeViews()) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view);
        }
    }
}
