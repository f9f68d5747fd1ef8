/*
 * Each state view is added to the root at a fixed child index, and each getter returns the child
 * at the matching index of the holder's itemView, so the constants and the add order in
 * getRootView must agree. Only the loading view starts visible; the three text views sit in frames
 * that start GONE.
 */
package com.example.ymt.weight;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.util.DensityUtil;

/**
 * Load-more row for BaseRecyclerViewAdapterHelper, built in code: a 40dp row holding a loading
 * view, a "tap to retry" fail view, an empty complete view and a "no more" end view. The adapter
 * shows one of them at a time.
 */
public class YmtAdapterLoadMoreView extends BaseLoadMoreView {

    /**
     * Child positions inside the root; addView with an index throws when the index exceeds the
     * current child count, so the views must be added in ascending order, 0 through 3.
     */
    private static final int INDEX_LOADING = 0;
    private static final int INDEX_COMPLETE = 1;
    private static final int INDEX_END = 2;
    private static final int INDEX_FAIL = 3;

    @Override
    public View getRootView(ViewGroup parent) {
        Context context = parent.getContext();
        FrameLayout root = new FrameLayout(context);
        // The root is the list item itself, so it takes RecyclerView.LayoutParams: full width and
        // a fixed height.
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.dip2px(context, 40)));

        LinearLayout loading = new LinearLayout(context);
        loading.setOrientation(LinearLayout.HORIZONTAL);
        loading.setGravity(Gravity.CENTER);
        // Passing progressBarStyleSmall as the default style attribute gives the small spinner
        // instead of the default one.
        ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        loading.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView loadingText = createText(context, "正在加载...");
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = DensityUtil.dip2px(context, 8);
        loading.addView(loadingText, textParams);
        root.addView(loading, INDEX_LOADING, matchParent());

        // The complete view has empty text, so a finished page leaves a blank 40dp row.
        root.addView(wrap(context, createText(context, "")), INDEX_COMPLETE, matchParent());
        root.addView(wrap(context, createText(context, "没有更多了")), INDEX_END, matchParent());
        root.addView(wrap(context, createText(context, "加载失败，点击重试")), INDEX_FAIL, matchParent());
        return root;
    }

    @Override
    public View getLoadingView(BaseViewHolder holder) {
        return child(holder, INDEX_LOADING);
    }

    @Override
    public View getLoadComplete(BaseViewHolder holder) {
        return child(holder, INDEX_COMPLETE);
    }

    @Override
    public View getLoadEndView(BaseViewHolder holder) {
        return child(holder, INDEX_END);
    }

    @Override
    public View getLoadFailView(BaseViewHolder holder) {
        return child(holder, INDEX_FAIL);
    }

    private static View child(BaseViewHolder holder, int index) {
        // Relies on the holder's itemView being the FrameLayout from getRootView; the index
        // selects one of its four children.
        return ((ViewGroup) holder.itemView).getChildAt(index);
    }

    private static FrameLayout.LayoutParams matchParent() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private static FrameLayout wrap(Context context, TextView textView) {
        FrameLayout frame = new FrameLayout(context);
        // Each frame fills the row and centres its text, and starts hidden so that only the
        // loading view shows at first.
        frame.setVisibility(View.GONE);
        frame.addView(textView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return frame;
    }

    private static TextView createText(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        // One grey 13sp style is shared by all four state texts.
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        return textView;
    }
}
