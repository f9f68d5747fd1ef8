// Stand-in for the LineChart class of the com.github.mikephil.charting (MPAndroidChart) library,
// written for this app. It keeps x labels and a list of data sets (label, values, colour) and
// draws each set as a plain polyline over a light grid, with the x labels below and the y scale
// on the left. The app fills it only through com.example.ymt.weight.LineChartManager.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws each data set as a polyline with a dot per value over a five-line grid. The y scale runs
 * from the smallest value, or zero when all are positive, up to the largest. Points are spaced
 * evenly across the larger of the label count and the longest set, and x labels that would collide
 * are skipped.
 */
public class LineChart extends View {

    /**
     * One line: its name (may be null), its y values in x order, and its colour.
     */
    public static class DataSet {
        /**
         * The label is stored but never drawn in this stub; MPAndroidChart shows set labels in its
         * legend.
         */
        private final String mLabel;
        private final float[] mValues;
        private final int mColor;

        public DataSet(String label, float[] values, int color) {
            mLabel = label;
            mValues = values == null ? new float[0] : values;
            mColor = color;
        }

        public float[] getValues() {
            return mValues;
        }

        public int getColor() {
            return mColor;
        }
    }

    private static final int GRID_LINES = 4;
    /**
     * Fixed text here, unlike MPAndroidChart, where setNoDataText changes what an empty chart
     * shows.
     */
    private static final String NO_DATA = "暂无数据";

    private final List<String> mXLabels = new ArrayList<>();
    private final List<DataSet> mDataSets = new ArrayList<>();

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(dp(1.5f));
        mLinePaint.setStrokeJoin(Paint.Join.ROUND);
        mPointPaint.setStyle(Paint.Style.FILL);
        mGridPaint.setStyle(Paint.Style.STROKE);
        mGridPaint.setStrokeWidth(Math.max(1f, dp(0.5f)));
        mGridPaint.setColor(Color.parseColor("#E5E5E5"));
        mTextPaint.setColor(Color.parseColor("#898989"));
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                getResources().getDisplayMetrics()));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    // ---------------------------------------------------------------- data

    /**
     * The texts under the x positions, first to last; null clears them.
     */
    public void setXLabels(List<String> labels) {
        mXLabels.clear();
        if (labels != null) {
            mXLabels.addAll(labels);
        }
        invalidate();
    }

    public void addDataSet(DataSet dataSet) {
        mDataSets.add(dataSet);
        invalidate();
    }

    /**
     * Replaces the set at index, or adds it at the end when there are not that many sets.
     */
    public void setDataSet(int index, DataSet dataSet) {
        if (index >= 0 && index < mDataSets.size()) {
            mDataSets.set(index, dataSet);
        } else {
            mDataSets.add(dataSet);
        }
        invalidate();
    }

    /**
     * The texts under the x positions, first to last.
     */
    public List<String> getXLabels() {
        return new ArrayList<>(mXLabels);
    }

    /**
     * The lines, in the order they are drawn.
     */
    public List<DataSet> getDataSets() {
        return new ArrayList<>(mDataSets);
    }

    /**
     * Removes all sets and x labels.
     */
    public void clear() {
        mDataSets.clear();
        mXLabels.clear();
        invalidate();
    }

    // ---------------------------------------------------------------- drawing

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize((int) dp(300), widthMeasureSpec);
        int height = resolveSize((int) dp(200), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int points = mXLabels.size();
        for (DataSet set : mDataSets) {
            points = Math.max(points, set.getValues().length);
        }
        if (mDataSets.isEmpty() || points == 0) {
            float textWidth = mTextPaint.measureText(NO_DATA);
            canvas.drawText(NO_DATA, (getWidth() - textWidth) / 2f, getHeight() / 2f, mTextPaint);
            return;
        }

        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (DataSet set : mDataSets) {
            for (float v : set.getValues()) {
                min = Math.min(min, v);
                max = Math.max(max, v);
            }
        }
        if (min == Float.MAX_VALUE) {
            min = 0f;
            max = 1f;
        }
        if (min > 0f) {
            min = 0f;
        }
        if (max <= min) {
            max = min + 1f;
        }

        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        float axisWidth = Math.max(mTextPaint.measureText(formatValue(max)),
                mTextPaint.measureText(formatValue(min))) + dp(6);
        float left = getPaddingLeft() + axisWidth;
        float top = getPaddingTop() + textHeight / 2f + dp(4);
        float right = getWidth() - getPaddingRight() - dp(12);
        float bottom = getHeight() - getPaddingBottom() - textHeight - dp(6);
        if (right <= left || bottom <= top) {
            return;
        }

        // grid and y scale
        for (int i = 0; i <= GRID_LINES; i++) {
            float y = bottom - (bottom - top) * i / GRID_LINES;
            canvas.drawLine(left, y, right, y, mGridPaint);
            String text = formatValue(min + (max - min) * i / GRID_LINES);
            canvas.drawText(text, left - dp(4) - mTextPaint.measureText(text),
                    y - (fm.ascent + fm.descent) / 2f, mTextPaint);
        }

        float stepX = points > 1 ? (right - left) / (points - 1) : 0f;
        float startX = points > 1 ? left : (left + right) / 2f;

        // x labels, skipping some when they would overlap
        if (!mXLabels.isEmpty()) {
            float widest = 0f;
            for (String label : mXLabels) {
                widest = Math.max(widest, mTextPaint.measureText(label == null ? "" : label));
            }
            int every = stepX > 0f ? Math.max(1, (int) Math.ceil((widest + dp(4)) / stepX)) : 1;
            float baseline = bottom + dp(4) - fm.ascent;
            for (int i = 0; i < mXLabels.size(); i += every) {
                String label = mXLabels.get(i) == null ? "" : mXLabels.get(i);
                float w = mTextPaint.measureText(label);
                float x = startX + stepX * i - w / 2f;
                x = Math.max(getPaddingLeft(), Math.min(x, getWidth() - getPaddingRight() - w));
                canvas.drawText(label, x, baseline, mTextPaint);
            }
        }

        // lines
        float range = max - min;
        float radius = dp(2f);
        for (DataSet set : mDataSets) {
            float[] values = set.getValues();
            if (values.length == 0) {
                continue;
            }
            mLinePaint.setColor(set.getColor());
            mPointPaint.setColor(set.getColor());
            mPath.reset();
            for (int i = 0; i < values.length; i++) {
                float x = startX + stepX * i;
                float y = bottom - (values[i] - min) / range * (bottom - top);
                if (i == 0) {
                    mPath.moveTo(x, y);
                } else {
                    mPath.lineTo(x, y);
                }
                canvas.drawCircle(x, y, radius, mPointPaint);
            }
            canvas.drawPath(mPath, mLinePaint);
        }
    }

    private static String formatValue(float value) {
        if (value == Math.rint(value)) {
            return String.valueOf((long) value);
        }
        return String.format(java.util.Locale.ROOT, "%.1f", value);
    }
}
