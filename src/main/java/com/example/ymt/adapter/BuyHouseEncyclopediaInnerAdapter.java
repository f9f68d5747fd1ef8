/*
 * Shows article names inside one encyclopedia category and opens a text screen with the tapped
 * article's content.
 */
package com.example.ymt.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;
import com.example.ymt.bean.BuyHouseEncyclopedia;
import com.example.ymt.mine.TextViewActivity;

public class BuyHouseEncyclopediaInnerAdapter extends BaseQuickAdapter<BuyHouseEncyclopedia.Data, BaseViewHolder> implements OnItemClickListener {

    public BuyHouseEncyclopediaInnerAdapter() {
        super(R.layout.item_inner_buy_house_encyclopedia);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyHouseEncyclopedia.Data item) {
        helper.setText(R.id.text, item.getName());
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The title passed is always the fixed encyclopedia heading, and only the content changes
        // with the tapped item.
        TextViewActivity.start(getContext(), "买房百科", getItem(position).getContent());
    }
}
