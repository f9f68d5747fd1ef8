/*
 * Displays building news entries in three row layouts, chosen by position: a top layout for the
 * first row, a bottom layout for the last, and a normal layout for the rest. Every row binds the
 * same fields: post time, building name and status, total and unit price, location, recommendation
 * title and content. Tapping a row opens that building's detail screen.
 */
package com.example.ymt.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;
import com.example.ymt.detail.HouseDetailsActivity;

import java.util.List;

import server.entity.BuildingDynamicBean;

/**
 * 楼盘动态
 */
public class BuildingDynamicAdapter extends BaseDelegateMultiAdapter<BuildingDynamicBean, BaseViewHolder> implements OnItemClickListener {

    /**
     * The type constants are the keys that connect getItemType to the layouts registered with
     * addItemType, so both places must use the same values.
     */
    private final int TYPE_TOP = 1;

    private final int TYPE_NORMAL = 2;

    private final int TYPE_BOTTOM = 3;


    public BuildingDynamicAdapter() {
        setMultiTypeDelegate(new BaseMultiTypeDelegate<BuildingDynamicBean>() {
            @Override
            public int getItemType(List<? extends BuildingDynamicBean> data, int position) {
                // The first-position check runs before the last-position check. A single-item list
                // therefore uses the top layout, while a two-item list gets top then bottom.
                if (position == 0) {
                    return TYPE_TOP;
                } else if (position == data.size() - 1) {//最后一位
                    return TYPE_BOTTOM;
                }
                return TYPE_NORMAL;
            }
        });

        getMultiTypeDelegate()
                .addItemType(TYPE_TOP, R.layout.item_building_dynamic_top)
                .addItemType(TYPE_NORMAL, R.layout.item_building_dynamic_normal)
                .addItemType(TYPE_BOTTOM, R.layout.item_building_dynamic_bottom);

        // Clicks on the call and share views are reported through the library's child-click
        // mechanism rather than handled here, so the host must attach a child click listener to
        // react to them.
        addChildClickViewIds(R.id.tvCall, R.id.tvShare);

        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuildingDynamicBean item) {
        //发布时间 楼盘名称 销售状态
        helper.setText(R.id.tvTime, item.getCreatetime_text())
                .setText(R.id.tvName, item.getHouse().getName())
                .setText(R.id.tvStatus, item.getHouse().getSale_state_text());
        //总价
        helper.setText(R.id.tvTotalPrice, String.format("总价%s-%s万", item.getHouse().getMin_total_price(), item.getHouse().getMax_total_price()));

        //单价
        helper.setText(R.id.tvUnitPrice, String.format("单价：¥%s/㎡", item.getHouse().getPrice()));

        //位置
        helper.setText(R.id.tvLocation, String.format("%s | %s", item.getHouse().getCity(), item.getHouse().getRegion()));

        //xxx房源推荐
        helper.setText(R.id.tvRecommendNumber, item.getName());
        //推荐内容
        helper.setText(R.id.tvRecommendDesc, item.getContent());
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The house id of the tapped entry, not the entry's own id, is passed to the detail
        // screen.
        HouseDetailsActivity.start(getContext(), getItem(position).getHouse_id());
    }
}
