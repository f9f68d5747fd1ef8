/*
 * Spaces the items of a single row: every item gets space on top and the first also on its left,
 * while each item gets space/2 on its right except the last, which gets a full space.
 */
package com.example.ymt.weight;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.ymt.util.DensityUtil;

/**
 * 单列横向滑动间隔
 */
public class DividerItemDecoration1 extends RecyclerView.ItemDecoration {
    // 每个输出图标之间的间隔
    private int space = 0;
    private int pos; // 每个子视图的位置
    private int dataSize; // 数据的大小

    public DividerItemDecoration1(int spaceDp, Context mContext) {
        //设置间隔大小
        this.space = DensityUtil.dip2px(mContext, spaceDp);
    }

    @Override
    // [1]设置间隔大小
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        outRect.top = space;

        pos = parent.getChildAdapterPosition(view); //获取item的位置
        dataSize = parent.getAdapter().getItemCount() - 1; //获取数据减1
        // With space 10px and 4 items, item 0 gets left 10 and right 5, items 1 and 2 get right 5,
        // and item 3 gets right 10. Integer division drops the half for odd spaces, so 11 gives 5.
        // A single item only takes this first branch.
        if (pos == 0) {
            outRect.right = space/2;
            outRect.left = space;
        }// 第一个间隔就是水平间隔
        else if (pos == dataSize)
            outRect.right = space;    // 先把最后一个位置设置间隔
        else {
            outRect.right = space/2;
        }

    }
}
