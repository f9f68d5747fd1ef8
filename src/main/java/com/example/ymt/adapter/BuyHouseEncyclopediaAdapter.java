/*
 * Renders encyclopedia categories, each row being a title plus a nested vertical list of that
 * category's articles. The nested RecyclerView and its adapter are created the first time a row
 * view is bound. When that view is recycled for another category, only the data is swapped.
 */
package com.example.ymt.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;
import com.example.ymt.bean.BuyHouseEncyclopedia;

public class BuyHouseEncyclopediaAdapter extends BaseQuickAdapter<BuyHouseEncyclopedia, BaseViewHolder> {
    public BuyHouseEncyclopediaAdapter() {
        super(R.layout.item_buy_house_encyclopedia);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyHouseEncyclopedia item) {
        helper.setText(R.id.tvTitle, item.getArticlecategoryName());
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // A recycled row already carries its inner adapter, so the layout manager and adapter are
        // set up only once per row view.
        if (adapter == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter = new BuyHouseEncyclopediaInnerAdapter();
            recyclerView.setAdapter(adapter);
        }
        ((BuyHouseEncyclopediaInnerAdapter) adapter).setList(item.getData());
    }
}
