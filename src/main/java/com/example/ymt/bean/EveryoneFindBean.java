/*
 * Combines a list of advert entries with a list of filter entries for one view model. The
 * two-argument constructor stores both list references as given, so later changes to those lists
 * show through the getters.
 */
package com.example.ymt.bean;

import java.util.List;

import server.entity.AdvertEntity;
import server.entity.HomeMainEntity;

public class EveryoneFindBean {
    /**
     * The no-argument form leaves both lists null until the setters are called.
     */
    public EveryoneFindBean() {
    }

    public EveryoneFindBean(List<AdvertEntity> advertEntities, List<HomeMainEntity.FilterInfo> filterInfoList) {
        this.advertEntities = advertEntities;
        this.filterInfoList = filterInfoList;
    }

    private List<AdvertEntity> advertEntities;
    private List<HomeMainEntity.FilterInfo> filterInfoList;

    public List<AdvertEntity> getAdvertEntities() {
        return advertEntities;
    }

    public void setAdvertEntities(List<AdvertEntity> advertEntities) {
        this.advertEntities = advertEntities;
    }

    public List<HomeMainEntity.FilterInfo> getFilterInfoList() {
        return filterInfoList;
    }

    public void setFilterInfoList(List<HomeMainEntity.FilterInfo> filterInfoList) {
        this.filterInfoList = filterInfoList;
    }
}
