/*
 * Hosts a banner above a row of tabs, with one list page per category. During view setup the
 * presenter is created, subscribed and asked for banner items. Categories are requested on resume,
 * but only while the tab strip is still empty, so returning to the screen does not rebuild the
 * pages. The presenter answers through setBannerList and setCategory, and is unsubscribed in
 * onDestroy.
 */
package com.example.ymt.information;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.ymt.R;
import com.example.ymt.adapter.MyBannerAdapter;
import com.example.ymt.adapter.ViewPagerAdapter;
import com.example.ymt.base.BaseFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.List;

import server.contract.BuildingInformationContract;
import server.entity.BannerBean;
import server.entity.response.CategoryBean;
import server.presenter.BuildingInformationPresenter;

public class BuildingInformationFragment extends BaseFragment implements BuildingInformationContract.View {

    @BindView(R.id.mBanner)
    Banner mBanner;
    @BindView(R.id.mSlidingTabLayout)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    private BuildingInformationContract.Presenter mPresenter;

    @Override
    protected int getContentView() {
        return R.layout.fragment_building_information;
    }

    @Override
    protected void initView(@Nullable View view) {
        super.initView(view);
        mPresenter = new BuildingInformationPresenter(getContext(), this);
        mPresenter.subscribe();

        mPresenter.getBannerList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The tab count stays zero until setCategory has run, so categories are fetched only once.
        // Classify 3 is the same value handed to each list page.
        if (mSlidingTabLayout.getTabCount() == 0) {
            mPresenter.getCategory(3);
        }
    }

    @Override
    public void setBannerList(List<BannerBean> mList) {
        mBanner.setAdapter(new MyBannerAdapter(mList))
                .setIndicator(new RectangleIndicator(getActivity()))
                .setIndicatorSelectedWidth(BannerUtils.dp2px(12f))
                .setIndicatorSpace(BannerUtils.dp2px(3f))
                .setIndicatorRadius(BannerUtils.dp2px(2f));
    }

    @Override
    public void setCategory(List<CategoryBean> mList) {
        // Tab titles and pages are built in step, so index i of tabArray names page i of
        // fragmentList.
        String[] tabArray = new String[mList.size()];
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            CategoryBean bean = mList.get(i);
            tabArray[i] = bean.getName();
            fragmentList.add(BuildingInformationListFragment.newInstance(
                    3,
                    bean.getId()));
        }
        mViewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), fragmentList));
        // Keeps every page alive at once. With 4 categories the limit is 3, so swiping never
        // destroys and reloads a list page.
        mViewPager.setOffscreenPageLimit(fragmentList.size() - 1);
        mSlidingTabLayout.setViewPager(mViewPager, tabArray);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
    }

}
