/*
 * Holds one combined result: a HomeMainEntity, a list of BuildingItemBean items and a boolean
 * flag, each set and read through plain accessors with no checks; the flag starts false and the
 * other fields null until set.
 */
package com.example.ymt.bean;

import java.util.List;

import server.entity.BuildingItemBean;
import server.entity.HomeMainEntity;

public class HomepageDataBean {
    private HomeMainEntity mainEntity;
    private List<BuildingItemBean> buildingItemBeans;
    private boolean isNoMore;

    public HomeMainEntity getMainEntity() {
        return mainEntity;
    }

    public void setMainEntity(HomeMainEntity mainEntity) {
        this.mainEntity = mainEntity;
    }

    public List<BuildingItemBean> getBuildingItemBeans() {
        return buildingItemBeans;
    }

    public void setBuildingItemBeans(List<BuildingItemBean> buildingItemBeans) {
        this.buildingItemBeans = buildingItemBeans;
    }

    public boolean isNoMore() {
        return isNoMore;
    }

    public void setNoMore(boolean noMore) {
        isNoMore = noMore;
    }
}
