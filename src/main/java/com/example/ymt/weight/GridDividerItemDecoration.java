/*
 * Gives every item the same offsets whatever its position: 15dp below and 20dp to the right,
 * converted to pixels with the parent's context on each call.
 */
package com.example.ymt.weight;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.ymt.util.DensityUtil;

public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    // 每个输出图标之间的间隔
    private int space = 0;
    private int pos; // 每个子视图的位置
    private int dataSize; // 数据的大小

    public GridDividerItemDecoration(Context mContext) {
        //设置间隔大小
        this.space = DensityUtil.dip2px(mContext,0);
    }

    @Override
    // [1]设置间隔大小
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //设置下方和右边的间距
        outRect.bottom = DensityUtil.dip2px(parent.getContext(), 15f);
        // Every item gets this, including the last one in a row, so a row also ends with a 20dp
        // gap.
        outRect.right = DensityUtil.dip2px(parent.getContext(), 20f);
    }
}
