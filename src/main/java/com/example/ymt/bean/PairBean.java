package com.example.ymt.bean;

/**
 * A name/value pair: one point of a statistics line (name is the x label, value the y value) or
 * one customer preference. value is kept as the string sent, so numbers and text both parse;
 * chart code converts it.
 */
public class PairBean {

    private String name;
    private String value;

    public PairBean() {
    }

    public PairBean(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
