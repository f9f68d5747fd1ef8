package com.example.ymt.bean;

/**
 * One point of the demo composite index line (line_chart.json): the trade date and the rate.
 */
public class CompositeIndexBean {

    private String tradeDate;
    private String rate;

    public String getTradeDate() {
        return tradeDate;
    }

    public void setTradeDate(String tradeDate) {
        this.tradeDate = tradeDate;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }
}
