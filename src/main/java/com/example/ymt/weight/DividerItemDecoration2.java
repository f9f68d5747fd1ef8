/*
 * Gives only the item at adapter position 0 a top offset of spaceDp converted to pixels, so the
 * list starts with a gap and all later items sit flush.
 */
package com.example.ymt.weight;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.ymt.util.DensityUtil;

/**
 * 双列只需要头部的间距，其他都是0即可
 */
public class DividerItemDecoration2 extends RecyclerView.ItemDecoration {
    // 每个输出图标之间的间隔
    private int space = 0;
    private int pos; // 每个子视图的位置
    private int dataSize; // 数据的大小

    public DividerItemDecoration2(int spaceDp, Context mContext) {
        //设置间隔大小
        this.space = DensityUtil.dip2px(mContext, spaceDp);
    }

    @Override
    // [1]设置间隔大小
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // A view with no adapter position returns -1 here and so gets no offset.
        pos = parent.getChildAdapterPosition(view); //获取item的位置
        dataSize = parent.getAdapter().getItemCount(); //获取数据的大小
        if (pos == 0){
            outRect.top = space;
        }


    }
}
