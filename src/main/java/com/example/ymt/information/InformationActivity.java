/*
 * Shows building information in tabs. onCreate subscribes the presenter and requests categories
 * with the value 2. setCategory then builds one BuildingInformationListFragment per returned
 * category, each titled with that category's name. Every page gets the same value 2 along with its
 * category id. The presenter is unsubscribed in onDestroy.
 */
package com.example.ymt.information;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.ymt.R;
import com.example.ymt.adapter.ViewPagerAdapter;
import com.example.ymt.base.BaseActivity;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import server.contract.BuildingInformationContract;
import server.entity.BannerBean;
import server.entity.response.CategoryBean;
import server.presenter.BuildingInformationPresenter;

public class InformationActivity extends BaseActivity implements BuildingInformationContract.View {
    @BindView(R.id.mSlidingTabLayout)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    private BuildingInformationContract.Presenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("楼市头条");
        mPresenter = new BuildingInformationPresenter(this, this);
        mPresenter.subscribe();

        // Requested once per creation; the tabs stay empty until the presenter calls setCategory.
        mPresenter.getCategory(2);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_information;
    }

    @Override
    public void setBannerList(List<BannerBean> list) {

    }

    @Override
    public void setCategory(List<CategoryBean> list) {
        // Titles and pages share index i, so tab i names the page built from category i.
        String[] title = new String[list.size()];
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            CategoryBean bean = list.get(i);
            title[i] = bean.getName();
            fragmentList.add(BuildingInformationListFragment.newInstance(2, bean.getId()));
        }
        // The pages are owned directly by the activity, so its support fragment manager backs the
        // adapter.
        mViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentList));
        // Keeps all other pages alive off-screen, so 3 categories give a limit of 2.
        mViewPager.setOffscreenPageLimit(fragmentList.size() - 1);
        mSlidingTabLayout.setViewPager(mViewPager, title);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
    }
}
