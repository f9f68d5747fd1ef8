/*
 * Mirrors the nesting of the chart JSON so it can be read in one pass: the root holds GRID0, which
 * holds a result, which holds two series of dated points. Reading a series means walking
 * getGRID0().getResult(), and each step is null if its key is missing.
 */
package com.example.ymt.bean;

import java.util.List;

/**
 * Demo chart data read from the asset line_chart.json: GRID0.result holds the series.
 */
public class LineChartBean {

    private GRID0Bean GRID0;

    public GRID0Bean getGRID0() {
        return GRID0;
    }

    public void setGRID0(GRID0Bean GRID0) {
        this.GRID0 = GRID0;
    }

    public static class GRID0Bean {
        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }
    }

    public static class ResultBean {
        private List<IncomeBean> clientAccumulativeRate;
        private List<CompositeIndexBean> compositeIndexShanghai;

        public List<IncomeBean> getClientAccumulativeRate() {
            return clientAccumulativeRate;
        }

        public void setClientAccumulativeRate(List<IncomeBean> clientAccumulativeRate) {
            this.clientAccumulativeRate = clientAccumulativeRate;
        }

        public List<CompositeIndexBean> getCompositeIndexShanghai() {
            return compositeIndexShanghai;
        }

        public void setCompositeIndexShanghai(List<CompositeIndexBean> compositeIndexShanghai) {
            this.compositeIndexShanghai = compositeIndexShanghai;
        }
    }
}
