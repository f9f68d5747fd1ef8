/*
 * Lists house questions, each row showing the question text beside its state text.
 */
package com.example.ymt.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;

import server.entity.HouseDetailsEntity;

public class YouwenbidaAdapter extends BaseQuickAdapter<HouseDetailsEntity.QuestionDataBean, BaseViewHolder> {

    public YouwenbidaAdapter() {
        super(R.layout.recycleview_ywbd_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseDetailsEntity.QuestionDataBean item) {
        // Only the question and its state text are read from the item.
        helper.setText(R.id.tv1,item.getQuestion())
                .setText(R.id.tv2,item.getState_text());
    }
}
