/*
 * Binds a list of strings to the collection item layout; convert sets no views, so each row shows
 * the layout as inflated.
 */
package com.example.ymt.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;

import java.util.List;

public class CollectionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context mContext;
    public CollectionAdapter(Context mContext,List<String> data) {
        super(R.layout.me_item_collect, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
