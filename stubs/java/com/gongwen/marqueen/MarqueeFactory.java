// Stand-in for the MarqueeFactory class of the com.gongwen.marqueen library, written for this app.
// Turns each data item into a view that a MarqueeView flips through.
package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class MarqueeFactory<T extends View, E> {

    private final List<T> mViews = new ArrayList<>();
    private MarqueeView mMarqueeView;

    /** The context is taken as the library's own constructor takes it; nothing here needs it. */
    public MarqueeFactory(Context context) {
    }

    /**
     * Makes the view shown for one item.
     */
    protected abstract T generateMarqueeItemView(E data);

    /**
     * Builds one view per item; a MarqueeView already showing this factory shows the new views.
     */
    public void setData(List<E> datas) {
        mViews.clear();
        if (datas != null) {
            for (E data : datas) {
                mViews.add(generateMarqueeItemView(data));
            }
        }
        if (mMarqueeView != null) {
            mMarqueeView.refreshViews();
        }
    }

    List<T> getMarqueeViews() {
        return mViews;
    }

    void attachedTo(MarqueeView marqueeView) {
        mMarqueeView = marqueeView;
    }
}
