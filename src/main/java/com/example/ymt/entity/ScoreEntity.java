/*
 * Multi-item list entry with five item-type constants, 0 to 4. itemType has no setter or
 * constructor argument, so getItemType always returns ITEM_TYPE_SIGN_IN (0).
 */
package com.example.ymt.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ScoreEntity implements MultiItemEntity {
    public static final int ITEM_TYPE_SIGN_IN = 0;
    public static final int ITEM_TYPE_ACTIVITY = 1;
    public static final int ITEM_TYPE_TASK_TITLE = 2;
    public static final int ITEM_TYPE_TASK = 3;
    public static final int ITEM_TYPE_RULE = 4;

    private int itemType = ITEM_TYPE_SIGN_IN;


    @Override
    public int getItemType() {
        return itemType;
    }
}
