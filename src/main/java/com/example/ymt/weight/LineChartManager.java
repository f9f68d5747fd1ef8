package com.example.ymt.weight;

import com.example.ymt.bean.CompositeIndexBean;
import com.example.ymt.bean.PairBean;
import com.github.mikephil.charting.charts.LineChart;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills one LineChart with lines. The x labels come from the data passed to showLineChart (or
 * from the first line when a chart starts empty); every line is one data set with its own name
 * and colour. A value that is not a number is drawn as 0.
 */
public class LineChartManager {

    private final LineChart mLineChart;
    /** How many lines the chart holds. */
    private int mLineCount;

    public LineChartManager(LineChart lineChart) {
        mLineChart = lineChart;
    }

    /**
     * Clears the chart and draws one line: each pair's name is an x label and its value the y
     * value. name is the line's legend name and may be null; color is a colour int.
     */
    public void showLineChart(List<PairBean> data, String name, int color) {
        mLineChart.clear();
        List<String> labels = new ArrayList<>();
        if (data != null) {
            for (PairBean pair : data) {
                labels.add(pair.getName());
            }
        }
        mLineChart.setXLabels(labels);
        mLineChart.addDataSet(new LineChart.DataSet(name, pairValues(data), color));
        mLineCount = 1;
    }

    /**
     * Adds one more line over the same x labels; on an empty chart it works as showLineChart.
     */
    public void addLine(List<PairBean> data, String name, int color) {
        if (mLineCount == 0) {
            showLineChart(data, name, color);
            return;
        }
        mLineChart.addDataSet(new LineChart.DataSet(name, pairValues(data), color));
        mLineCount++;
    }

    /**
     * Replaces the line at index (0 is the first line drawn) by data's rates; with fewer lines
     * than index + 1 it is added at the end. When it is the chart's only line, the trade dates
     * become the x labels.
     */
    public void resetLine(int index, List<CompositeIndexBean> data, String name, int color) {
        float[] values = new float[data == null ? 0 : data.size()];
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < values.length; i++) {
            CompositeIndexBean bean = data.get(i);
            values[i] = parse(bean.getRate());
            labels.add(bean.getTradeDate());
        }
        boolean onlyLine = mLineCount == 0 || (mLineCount == 1 && index == 0);
        mLineChart.setDataSet(index, new LineChart.DataSet(name, values, color));
        if (index < 0 || index >= mLineCount) {
            mLineCount++;
        }
        if (onlyLine) {
            mLineChart.setXLabels(labels);
        }
    }

    private static float[] pairValues(List<PairBean> data) {
        float[] values = new float[data == null ? 0 : data.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = parse(data.get(i).getValue());
        }
        return values;
    }

    private static float parse(String value) {
        if (value == null) {
            return 0f;
        }
        try {
            return Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }
}
