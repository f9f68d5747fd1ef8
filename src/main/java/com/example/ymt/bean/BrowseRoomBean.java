package com.example.ymt.bean;

/**
 * One layout (户型) the customer browsed, with how often it was viewed and collected.
 */
public class BrowseRoomBean {

    private String name;
    private int view_count;
    private int collect_count;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getView_count() {
        return view_count;
    }

    public void setView_count(int view_count) {
        this.view_count = view_count;
    }

    public int getCollect_count() {
        return collect_count;
    }

    public void setCollect_count(int collect_count) {
        this.collect_count = collect_count;
    }
}
