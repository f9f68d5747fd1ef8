package com.example.ymt.bean;

/**
 * One point of a demo line (line_chart.json): the trade date and its value.
 */
public class IncomeBean {

    private String tradeDate;
    private double value;

    public String getTradeDate() {
        return tradeDate;
    }

    public void setTradeDate(String tradeDate) {
        this.tradeDate = tradeDate;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }
}
