package com.example.ymt.bean;

/**
 * Price statistics of one customer, from /api/appoint/price_statistics. Same JSON shape as the
 * viewing statistics, so it reuses HouseAnalysisBean and its SeriesBean; only view_count1 and
 * view_count2 are drawn.
 */
public class PriceAnalysisBean extends HouseAnalysisBean {
}
