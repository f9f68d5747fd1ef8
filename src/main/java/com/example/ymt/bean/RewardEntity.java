/*
 * Carries no data and always reports item type 0 to a multi-type adapter.
 */
package com.example.ymt.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RewardEntity implements MultiItemEntity {

    @Override
    public int getItemType() {
        return 0;
    }
}
