/*
 * Shows follow records as rows of the item_follow_record layout. convert binds nothing, so each
 * string in the list only yields one row with the layout's default content.
 */
package com.example.ymt.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;

import java.util.List;

public class FollowRecordAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context mContext;

    public FollowRecordAdapter(Context context,List<String> data) {
        super(R.layout.item_follow_record, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
