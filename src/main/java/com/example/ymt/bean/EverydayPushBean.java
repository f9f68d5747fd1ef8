package com.example.ymt.bean;

import java.util.List;

import server.entity.BuildingItemBean;

/**
 * One day's push (每日推送): when it was sent and the houses it recommends. The first house is
 * shown large, the rest in a list.
 */
public class EverydayPushBean {

    private String createtime_text;
    /**
     * Must hold at least one house for EverydayPushAdapter.
     */
    private List<BuildingItemBean> houseData;

    public String getCreatetime_text() {
        return createtime_text;
    }

    public void setCreatetime_text(String createtime_text) {
        this.createtime_text = createtime_text;
    }

    public List<BuildingItemBean> getHouseData() {
        return houseData;
    }

    public void setHouseData(List<BuildingItemBean> houseData) {
        this.houseData = houseData;
    }
}
