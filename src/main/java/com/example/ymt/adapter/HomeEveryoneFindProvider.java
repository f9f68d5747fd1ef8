/*
 * Binds the section of places others are searching. An optional advert image opens the house
 * search helper for logged-in users. A set of filter labels sends each tapped filter through
 * UiMessageUtils with GO_TO_HOUSE_RES_ACTION as its payload.
 */
package com.example.ymt.adapter;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.UiMessageUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.example.ymt.R;
import com.example.ymt.bean.EveryoneFindBean;
import com.example.ymt.bean.HomeProviderBean;
import com.example.ymt.constant.AppConstant;
import com.example.ymt.mine.HelpYouSearchHouseActivity;
import com.example.ymt.util.GlideUtils;
import com.example.ymt.util.LoginFilter;

/**
 * 大家还在找
 */
public class HomeEveryoneFindProvider extends BaseItemProvider<HomeProviderBean> {
    @Override
    public int getItemViewType() {
        return HomePageAdapter.TYPE_EVERYONE_FIND;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_provider_home_everyone_find;
    }

    @Override
    public void convert(BaseViewHolder helper, HomeProviderBean data) {
        helper.getView(R.id.ivAdv).setOnClickListener(v -> {
            // The activity starts only when LoginFilter.filter returns true for this context.
            if (LoginFilter.filter(getContext())) {
                ActivityUtils.startActivity(HelpYouSearchHouseActivity.class);
            }
        });

        EveryoneFindBean everyoneFindBean = (EveryoneFindBean) data.getObject();
        // Only the first advert's image is loaded, with R.dimen.ds5 as the radius argument. A null
        // or empty advert list hides the image view instead.
        if (!ObjectUtils.isEmpty(everyoneFindBean.getAdvertEntities())) {
            GlideUtils.loadRadiusImage(getContext(),
                    everyoneFindBean.getAdvertEntities().get(0).getImage_text(),
                    helper.getView(R.id.ivAdv),
                    R.dimen.ds5
            );
            helper.setGone(R.id.ivAdv, false);
        } else {
            helper.setGone(R.id.ivAdv, true);
        }

        LabelsView labelsView = helper.getView(R.id.mLabels);
        // The label provider uses each filter's name as its label text.
        labelsView.setLabels(everyoneFindBean.getFilterInfoList(), (label, position, data1) ->
                data1.getName());
        // The tapped data object becomes the payload of the message, for whatever receiver listens
        // for GO_TO_HOUSE_RES_ACTION.
        labelsView.setOnLabelClickListener((label, data1, position) -> {
            UiMessageUtils.getInstance().send(AppConstant.GO_TO_HOUSE_RES_ACTION, data1);
        });
    }
}
