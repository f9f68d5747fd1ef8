/*
 * Section list item for the home feed. It is either a header or a content row, and content rows
 * report their own itemType, which is meant to be one of the HEDERTYPE_* constants 1 to 6. It also
 * carries an untyped object and a hideSectionRight flag.
 */
package com.example.ymt.entity;

import com.chad.library.adapter.base.entity.JSectionEntity;
import com.chad.library.adapter.base.entity.SectionEntity;

public class HomeSectionEntity extends JSectionEntity {

    /**
     * 推荐
     */
    public static final int HEDERTYPE_RECOMMEND = 1;

    /**
     * 顾问
     */
    public static final int HEDERTYPE_CONSULTANT = 2;

    /**
     * 熱門文章
     */
    public static final int HEDERTYPE_HOT = 3;

    /**
     * 广告位
     */
    public static final int HEDERTYPE_AD = 4;

    /**
     * 发现
     */
    public static final int HEDERTYPE_FIND = 5;

    /**
     * 普通文章
     */
    public static final int HEDERTYPE_NORMAL = 6;

    private boolean hideSectionRight;



    /**
     * Changes the reported view type only for non-header items, because getItemType ignores
     * itemType when isHeader is true.
     */
    public void setItemType(int itemType){

        this.itemType = itemType;

    }

    public boolean isHideSectionRight() {
        return hideSectionRight;
    }

    public void setHideSectionRight(boolean hideSectionRight) {
        this.hideSectionRight = hideSectionRight;
    }

    public HomeSectionEntity(boolean isHeader, Object object,int itemType,boolean hideSectionRight) {
        this.isHeader = isHeader;
        this.object = object;
        this.itemType = itemType;
        this.hideSectionRight = hideSectionRight;
    }

    private int itemType;

    public Object getObject() {
        return object;
    }

    private boolean isHeader;
    /**
     * No setter, so the object is fixed once the constructor runs.
     */
    private Object object;


    @Override
    public boolean isHeader() {
        return isHeader;
    }
    /**
     * A header always reports HEADER_TYPE; otherwise the stored itemType is returned as-is. For
     * example, a non-header built with HEDERTYPE_HOT reports 3.
     */
    @Override
    public int getItemType() {
        if (isHeader()) {
            return SectionEntity.HEADER_TYPE;
        } else {
            return itemType;
        }
    }
}
