/*
 * Multi-type adapter for the home page. Each HomeProviderBean carries a type code and a wrapped
 * object. getItemType returns that code, and the provider whose getItemViewType matches it binds
 * the row.
 */
package com.example.ymt.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.example.ymt.R;
import com.example.ymt.bean.HomeProviderBean;

import java.util.List;

public class HomePageAdapter extends BaseProviderMultiAdapter<HomeProviderBean> {
    /**
     * Type codes shared with the providers; each value must be unique and match exactly one
     * registered provider.
     */
    public static final int TYPE_CONSULTANT = 1;
    public static final int TYPE_TAB = 2;
    public static final int TYPE_RECOMMEND = 3;
    public static final int TYPE_HOT = 4;
    public static final int TYPE_EVERYONE_FIND = 5;
    public static final int TYPE_BUILDING_LIST = 6;

    public HomePageAdapter() {
        addItemProvider(new HomeConsultantProvider());
        addItemProvider(new HomeTabProvider());
        addItemProvider(new HomeRecommendProvider());
        addItemProvider(new HomeHotProvider());
        addItemProvider(new HomeEveryoneFindProvider());
        addItemProvider(new HomeBuildingListProvider());

        // Lets the adapter's child-click listener receive taps on vPerformCollect, which
        // HomeBuildingListProvider triggers from its collect icon.
        addChildClickViewIds(R.id.vPerformCollect);
    }

    @Override
    protected int getItemType(List<? extends HomeProviderBean> list, int i) {
        return list.get(i).getType();
    }
}
