// Stand-in for the LabelsView class of the com.donkingliang.labels library, written for this app.
// It lays out one TextView per label in wrapping rows, reports clicks and selection changes, and
// keeps which labels are selected.
package com.donkingliang.labels;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out one single-line TextView per item in wrapping rows and tracks which positions are
 * selected. Taps and newly chosen labels are reported to the listeners. setLabels rebuilds every
 * child and empties the selection. A child's tag holds its position, which indexes the stored
 * data.
 */
public class LabelsView extends ViewGroup implements View.OnClickListener {

    /**
     * How a tap changes the selection. NONE never selects, SINGLE_IRREVOCABLY keeps exactly one
     * once chosen.
     */
    public enum SelectType {
        /**
         * Only two select types exist in this stub; the library's enum also has SINGLE and MULTI.
         */
        NONE, SINGLE_IRREVOCABLY
    }

    /**
     * Gives the text shown for one data item.
     */
    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }

    private final List<Object> mData = new ArrayList<>();
    private final List<Integer> mSelected = new ArrayList<>();

    // Selection is what the tab-like uses in this app need; the tag-only uses never read it.
    private SelectType mSelectType = SelectType.SINGLE_IRREVOCABLY;
    private OnLabelClickListener mClickListener;
    private OnLabelSelectChangeListener mSelectListener;

    private Drawable mLabelBackground;
    private ColorStateList mTextColor;
    private final float mTextSizePx;
    private final int mPaddingH;
    private final int mPaddingV;
    private final int mWordMargin;
    private final int mLineMargin;

    /**
     * The AttributeSet goes only to the superclass, so text size, colours, padding and margins are
     * fixed values here, while the library reads them from its XML attributes.
     */
    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13,
                getResources().getDisplayMetrics());
        mPaddingH = dp(10);
        mPaddingV = dp(5);
        mWordMargin = dp(8);
        mLineMargin = dp(8);
        mTextColor = new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}},
                new int[]{Color.parseColor("#0091FF"), Color.parseColor("#666666")});
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    // ---------------------------------------------------------------- data

    /**
     * Shows one label per string; null clears the view.
     */
    public void setLabels(List<String> labels) {
        setLabels(labels, new LabelTextProvider<String>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, String data) {
                return data;
            }
        });
    }

    /**
     * Shows one label per item, with the text the provider gives; null clears the view.
     */
    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        removeAllViews();
        mData.clear();
        mSelected.clear();
        if (labels == null) {
            return;
        }
        for (int i = 0; i < labels.size(); i++) {
            T item = labels.get(i);
            TextView label = newLabel(i);
            CharSequence text = provider == null ? String.valueOf(item)
                    : provider.getLabelText(label, i, item);
            label.setText(text);
            mData.add(item);
            addView(label);
        }
    }

    private TextView newLabel(int position) {
        TextView label = new TextView(getContext());
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSizePx);
        label.setTextColor(mTextColor);
        label.setPadding(mPaddingH, mPaddingV, mPaddingH, mPaddingV);
        label.setSingleLine(true);
        label.setBackground(newBackground());
        label.setTag(position);
        label.setOnClickListener(this);
        return label;
    }

    private Drawable newBackground() {
        if (mLabelBackground != null) {
            Drawable.ConstantState state = mLabelBackground.getConstantState();
            return state != null ? state.newDrawable(getResources()).mutate() : mLabelBackground;
        }
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_selected},
                roundRect(Color.parseColor("#E5F4FF")));
        states.addState(new int[]{}, roundRect(Color.parseColor("#F6F7FA")));
        return states;
    }

    private GradientDrawable roundRect(int color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(color);
        shape.setCornerRadius(dp(2.5f));
        return shape;
    }

    // ---------------------------------------------------------------- style

    public void setLabelBackgroundDrawable(Drawable drawable) {
        mLabelBackground = drawable;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setBackground(newBackground());
        }
    }

    public void setLabelTextColor(int color) {
        mTextColor = ColorStateList.valueOf(color);
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(mTextColor);
        }
    }

    // ---------------------------------------------------------------- selection

    public void setSelectType(SelectType selectType) {
        mSelectType = selectType == null ? SelectType.NONE : selectType;
        clearSelection();
    }

    /**
     * Replaces the selection by the given positions and reports each newly selected label. Ignored
     * when the select type is NONE; otherwise only the last valid position stays selected.
     */
    public void setSelects(int... positions) {
        if (mSelectType == SelectType.NONE || positions == null) {
            return;
        }
        clearSelection();
        for (int position : positions) {
            if (position < 0 || position >= getChildCount()) {
                continue;
            }
            clearSelection();
            select(position, true, true);
        }
    }

    private void clearSelection() {
        for (Integer index : new ArrayList<>(mSelected)) {
            select(index, false, false);
        }
        mSelected.clear();
    }

    private void select(int position, boolean selected, boolean notify) {
        TextView label = (TextView) getChildAt(position);
        if (label == null) {
            return;
        }
        label.setSelected(selected);
        if (selected) {
            if (!mSelected.contains(position)) {
                mSelected.add(position);
            }
        } else {
            mSelected.remove(Integer.valueOf(position));
        }
        if (notify && mSelectListener != null) {
            mSelectListener.onLabelSelectChange(label, mData.get(position), selected, position);
        }
    }

    // ---------------------------------------------------------------- listeners

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        mClickListener = listener;
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener listener) {
        mSelectListener = listener;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        TextView label = (TextView) v;
        if (mClickListener != null) {
            mClickListener.onLabelClick(label, mData.get(position), position);
        }
        if (mSelectType == SelectType.SINGLE_IRREVOCABLY && !mSelected.contains(position)) {
            // The label losing its selection is not reported: listeners here treat every call as
            // "this label is now chosen".
            clearSelection();
            select(position, true, true);
        }
    }

    // ---------------------------------------------------------------- layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec);
        int contentWidth = maxWidth == Integer.MAX_VALUE ? Integer.MAX_VALUE
                : Math.max(0, maxWidth - getPaddingLeft() - getPaddingRight());
        int childWidthSpec = contentWidth == Integer.MAX_VALUE
                ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.AT_MOST);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        boolean firstLine = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.measure(childWidthSpec, childHeightSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (lineWidth > 0 && lineWidth + mWordMargin + w > contentWidth) {
                totalHeight += lineHeight + (firstLine ? 0 : mLineMargin);
                firstLine = false;
                usedWidth = Math.max(usedWidth, lineWidth);
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? mWordMargin : 0) + w;
            lineHeight = Math.max(lineHeight, h);
        }
        if (lineWidth > 0) {
            totalHeight += lineHeight + (firstLine ? 0 : mLineMargin);
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        int width = usedWidth + getPaddingLeft() + getPaddingRight();
        int height = totalHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(
                resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int right = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > right) {
                x = getPaddingLeft();
                y += lineHeight + mLineMargin;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + mWordMargin;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
