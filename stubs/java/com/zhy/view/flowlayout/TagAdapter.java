// Stand-in for the TagAdapter class of the com.zhy.view.flowlayout library, written for this app.
// Holds the tag data and makes one view per item for a TagFlowLayout.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class TagAdapter<T> {

    private final List<T> mTagDatas;

    /**
     * A null list is shown as no tags.
     */
    public TagAdapter(List<T> datas) {
        mTagDatas = datas == null ? new ArrayList<T>() : datas;
    }

    public int getCount() {
        return mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    /**
     * Makes the view of the tag at position; parent is the layout it is added to.
     */
    public abstract View getView(FlowLayout parent, int position, T t);
}
