package com.example.ymt.entity;

import java.util.List;

/**
 * Holds a list of HKtxxBean rows; the list stays null until setList is called.
 */
public class HCategoryKtxxBean {

    private List<HKtxxBean> list;

    public List<HKtxxBean> getList() {
        return list;
    }

    public void setList(List<HKtxxBean> list) {
        this.list = list;
    }
}
