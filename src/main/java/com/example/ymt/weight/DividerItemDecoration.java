/*
 * Puts space above every item, and also before the first item and after the last one, with the dp
 * value converted to pixels once in the constructor.
 */
package com.example.ymt.weight;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.ymt.util.DensityUtil;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    // 每个输出图标之间的间隔
    private int space = 0;
    private int pos; // 每个子视图的位置
    private int dataSize; // 数据的大小

    public DividerItemDecoration(int spaceDp, Context mContext) {
        //设置间隔大小
        this.space = DensityUtil.dip2px(mContext,spaceDp);
    }

    @Override
    // [1]设置间隔大小
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        outRect.top = space;

        pos = parent.getChildAdapterPosition(view); //获取item的位置
        // Index of the last item. With 3 items dataSize is 2, so item 0 gets left space, item 2
        // gets right space and item 1 only the top space; a single item takes the first branch and
        // gets no right space.
        dataSize = parent.getAdapter().getItemCount() - 1; //获取数据减1
        if (pos == 0)
            outRect.left = space;    // 第一个间隔就是水平间隔
        else if (pos == dataSize)
            outRect.right = space;    // 先把最后一个位置设置间隔


    }
}
