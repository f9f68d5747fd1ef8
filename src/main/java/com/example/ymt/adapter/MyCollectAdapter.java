/*
 * Binds a list of strings to me_item_collect rows; convert sets nothing, so each row shows the
 * layout as inflated and the string itself is not displayed.
 */
package com.example.ymt.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;

import java.util.List;

public class MyCollectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MyCollectAdapter(List<String> data) {
        super(R.layout.me_item_collect, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
