/*
 * Binds one daily push group per row. The group's first house is shown as a headline with image,
 * title and the group's time, and tapping its image opens that house's details. The remaining
 * houses go to a nested list whose adapter is created once per row view and reused on rebinding.
 */
package com.example.ymt.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;
import com.example.ymt.bean.EverydayPushBean;
import com.example.ymt.detail.HouseDetailsActivity;
import com.example.ymt.util.GlideUtils;

import java.util.ArrayList;
import java.util.List;

import server.entity.BuildingItemBean;

public class EverydayPushAdapter extends BaseQuickAdapter<EverydayPushBean, BaseViewHolder> {

    public EverydayPushAdapter() {
        super(R.layout.item_everyday_push_group);
    }

    @Override
    protected void convert(BaseViewHolder helper, EverydayPushBean item) {
        List<BuildingItemBean> houseData = item.getHouseData();
        // The group is expected to hold at least one house; index 0 is the headline.
        BuildingItemBean bean = houseData.get(0);

        helper.getView(R.id.ivImage).setOnClickListener(v -> HouseDetailsActivity.start(getContext(), bean.getId()));

        GlideUtils.loadImage(getContext(), bean.getImage_text(), helper.getView(R.id.ivImage));
        helper.setText(R.id.tvTime, item.getCreatetime_text())
                .setText(R.id.tvTitle, bean.getName());

        RecyclerView mRecyclerView = helper.getView(R.id.mRecyclerView);
        if (mRecyclerView.getAdapter() == null) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerView.setAdapter(new EverydayPushChildAdapter());
        }
        // Copying before removing index 0 leaves the item's own list intact, so rebinding the same
        // item still finds its headline.
        List<BuildingItemBean> list = new ArrayList(houseData);
        list.remove(0);
        ((EverydayPushChildAdapter) mRecyclerView.getAdapter()).setList(list);
    }

}
