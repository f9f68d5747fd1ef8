/*
 * Section list item that is either a header or a normal row and carries an untyped object, an int
 * type, a hideSectionRight flag and a selection flag. getItemType depends only on isHeader, so the
 * type field never changes the view type reported here.
 */
package com.example.ymt.entity;

import com.chad.library.adapter.base.entity.JSectionEntity;
import com.chad.library.adapter.base.entity.SectionEntity;

public class Drop4SectionEntity extends JSectionEntity {

    /**
     * Starts false; toggleSelection flips it and setSelected overwrites it.
     */
    private boolean isSelected = false;

    private  int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    private boolean isHeader;
    /**
     * No setter, so the object is fixed at construction.
     */
    private Object object;
    private boolean hideSectionRight;

    public Drop4SectionEntity(boolean isHeader, Object object,int type,boolean hideSectionRight) {
        this.isHeader = isHeader;
        this.object = object;
        this.type = type;
        this.hideSectionRight = hideSectionRight;
    }



    public boolean isSelected() {
        return isSelected;
    }

    public void toggleSelection() {
        isSelected = !isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isHideSectionRight() {
        return hideSectionRight;
    }

    public void setHideSectionRight(boolean hideSectionRight) {
        this.hideSectionRight = hideSectionRight;
    }

    public Object getObject() {
        return object;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }
    /**
     * Headers map to HEADER_TYPE and everything else to NORMAL_TYPE.
     */
    @Override
    public int getItemType() {
        if (isHeader()) {
            return SectionEntity.HEADER_TYPE;
        } else {
            return SectionEntity.NORMAL_TYPE;
        }
    }
}
