/*
 * Lists a user's earned rewards in two row styles chosen by the PrizeBean item type: score rewards
 * show a name and a time, and goods rewards add a redemption code and an image. Implementing
 * LoadMoreModule turns on the base adapter's load-more support for paging.
 */
package com.example.ymt.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;
import com.example.ymt.bean.PrizeBean;
import com.example.ymt.util.DateUtil;
import com.example.ymt.util.GlideUtils;

import java.util.List;

import server.ServiceApi;

public class RewardAdapter extends BaseMultiItemQuickAdapter<PrizeBean, BaseViewHolder> implements LoadMoreModule {

    public RewardAdapter(List<PrizeBean> data) {
        super(data);

        // 2: score reward, 3: goods reward
        addItemType(2, R.layout.adapter_reward_score);
        addItemType(3, R.layout.adapter_reward_goods);
    }

    @Override
    protected void convert(BaseViewHolder holder, PrizeBean item) {

        switch (holder.getItemViewType()) {
            case 2:
                holder.setText(R.id.adapter_reward_score, item.getReward_name())
                        .setText(R.id.adapter_reward_time, DateUtil.getData(item.getCreatetime()));
                break;
            case 3:
                // The code and the time get Chinese label prefixes ahead of their values.
                holder.setText(R.id.adapter_reward_goods_name, item.getReward_name())
                        .setText(R.id.adapter_reward_goods_code, "兑换码：" + item.getReward_code())
                        .setText(R.id.adapter_reward_goods_time, "获取时间：" + DateUtil.getData(item.getCreatetime()));
                // Image paths that start with "http" are used as they are; any other path is
                // prefixed with ServiceApi.cdn_url, e.g. "/up/a.png" becomes cdn_url +
                // "/up/a.png".
                String url = item.getReward_image().startsWith("http") ? item.getReward_image() : ServiceApi.cdn_url + item.getReward_image();
                GlideUtils.loadImage(getContext(), url, (ImageView) holder.getView(R.id.adapter_reward_goods_image));
                break;
        }
    }
}
