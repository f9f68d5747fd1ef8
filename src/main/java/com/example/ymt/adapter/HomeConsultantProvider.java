/*
 * Binds the consultant header of the home list: a more link to the consultant list, a horizontal
 * broker list and an optional marquee. The nested RecyclerView gets its layout manager and adapter
 * once per view holder, and later binds only replace the broker data.
 */
package com.example.ymt.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;
import com.example.ymt.bean.ConsultantProviderBean;
import com.example.ymt.bean.HomeProviderBean;
import com.example.ymt.consultant.ConsultantListActivity;
import com.gongwen.marqueen.MarqueeView;

/**
 * 顾问头部
 */
public class HomeConsultantProvider extends BaseItemProvider<HomeProviderBean> {
    @Override
    public int getItemViewType() {
        return HomePageAdapter.TYPE_CONSULTANT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_provider_home_consultant;
    }

    @Override
    public void convert(BaseViewHolder helper, HomeProviderBean data) {
        // ActivityUtils.startActivity takes only the target class here, so no Context is passed.
        helper.getView(R.id.tvMore).setOnClickListener(v -> {
            ActivityUtils.startActivity(ConsultantListActivity.class);
        });
        // The cast holds only for beans of TYPE_CONSULTANT.
        ConsultantProviderBean bean = (ConsultantProviderBean) data.getObject();
        RecyclerView mRecyclerView = helper.getView(R.id.mRecyclerView);
        // A recycled holder already carries its adapter, so this setup runs once per holder
        // instead of rebuilding the layout manager and adapter on each bind.
        if (mRecyclerView.getAdapter() == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setAdapter(new ConsultantListAdapter());
        }
        ((ConsultantListAdapter) mRecyclerView.getAdapter()).setList(bean.getBrokerDataBeans());

        // marquee banner
        MarqueeView marqueeView = helper.getView(R.id.consultantMarqueeView);
        // The marquee gets a new factory with the current data on every bind that has marquee
        // data, so each view gets its own.
        if (bean.getMarqueeBeans() != null) {
            ComplexViewMF complexViewMF = new ComplexViewMF(getContext());
            complexViewMF.setData(bean.getMarqueeBeans());
            marqueeView.setMarqueeFactory(complexViewMF);
            // Flipping starts only with two or more entries; a single entry is shown without
            // flipping.
            if (bean.getMarqueeBeans().size() > 1) {
                marqueeView.startFlipping();
            }
        }
    }
}
