package com.example.ymt.bean;

/**
 * Area (建面) statistics of one customer, from /api/appoint/space_statistics. The JSON has the
 * same shape as the viewing statistics ("column" plus a "series" of name/value pairs), so it
 * reuses HouseAnalysisBean and its SeriesBean; only view_count1 and view_count2 are drawn.
 */
public class AreaAnalysisBean extends HouseAnalysisBean {
}
