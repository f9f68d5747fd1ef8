/*
 * Data holder for an analysis result: a list of column labels plus a SeriesBean that groups four
 * lists of PairBean values; every field uses plain, unchecked accessors and stays null until set.
 */
package com.example.ymt.bean;

import java.util.List;

public class HouseAnalysisBean {

    private List<String> column;
    private SeriesBean series;

    public List<String> getColumn() {
        return column;
    }

    public void setColumn(List<String> column) {
        this.column = column;
    }

    public SeriesBean getSeries() {
        return series;
    }

    public void setSeries(SeriesBean series) {
        this.series = series;
    }

    /**
     * Nested static, so instances hold no reference to an outer HouseAnalysisBean; the four lists
     * are stored and returned as given, so a caller holding one of them sees later changes to it.
     */
    public static class SeriesBean {
        private List<PairBean> view_count1;
        private List<PairBean> view_count1_2;
        private List<PairBean> view_count2;
        private List<PairBean> view_count2_2;

        public List<PairBean> getView_count1() {
            return view_count1;
        }

        public void setView_count1(List<PairBean> view_count1) {
            this.view_count1 = view_count1;
        }

        public List<PairBean> getView_count1_2() {
            return view_count1_2;
        }

        public void setView_count1_2(List<PairBean> view_count1_2) {
            this.view_count1_2 = view_count1_2;
        }

        public List<PairBean> getView_count2() {
            return view_count2;
        }

        public void setView_count2(List<PairBean> view_count2) {
            this.view_count2 = view_count2;
        }

        public List<PairBean> getView_count2_2() {
            return view_count2_2;
        }

        public void setView_count2_2(List<PairBean> view_count2_2) {
            this.view_count2_2 = view_count2_2;
        }
    }
}
