/*
 * Single-field holder, so a list of keywords can be bound like any other bean.
 */
package com.example.ymt.bean;

/**
 * One hot search keyword.
 */
public class HotSearch {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
