package com.example.ymt.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One module of the home feed. type is one of the HomePageAdapter.TYPE_ values and picks the
 * provider; object is that provider's data (ConsultantProviderBean, a list of filters, an
 * EveryoneFindBean or a BuildingItemBean), cast back by the provider.
 */
public class HomeProviderBean implements MultiItemEntity {

    private int type;
    private Object object;

    public HomeProviderBean(int type, Object object) {
        this.type = type;
        this.object = object;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
