/*
 * RecyclerView decoration that gives every item the same margin on its left and right sides and a
 * gap below it, with both sizes turned from dp into pixels once, when the decoration is built.
 */
package com.example.ymt.weight;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.ymt.util.DisplayUtil;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int lrSpace;
    private int tbSpace;
    public SpaceItemDecoration(Context context,  int lrSpaceDp, int tbSpaceDp) {
        // Converted once here, so getItemOffsets only copies stored pixel values for each item.
        lrSpace = DisplayUtil.dip2px(context, lrSpaceDp);
        tbSpace = DisplayUtil.dip2px(context, tbSpaceDp);
    }
    @Override
    public void getItemOffsets(Rect outRect, View view,  RecyclerView parent,  RecyclerView.State state) {
        outRect.left = lrSpace;
        outRect.right = lrSpace;
        // top is never set, so it keeps whatever value the RecyclerView passed in.
        outRect.bottom = tbSpace;
    }
}
