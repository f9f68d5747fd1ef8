/*
 * Shows a ranking screen with two pages of RankFragment in a ViewPager, with tabs from a
 * SlidingTabLayout, for a city and region passed in through start(). onCreate reads both extras,
 * subscribes a RankPresenter and watches its region LiveData, which fills cityEntities later.
 * Tapping the region label opens a bottom list of those entries. Picking one replaces region,
 * updates the label and passes the new value to every listener added through
 * addOnRegionChangeListener. onDestroy clears the listeners and then unsubscribes the presenter.
 */
package com.example.ymt.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.example.ymt.R;
import com.example.ymt.adapter.ViewPagerAdapter;
import com.example.ymt.base.BaseActivity;
import com.example.ymt.fragment.RankFragment;
import com.example.ymt.view.dialog.ListBottomDialogX;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import server.contract.RankContract;
import server.entity.CityEntity;
import server.entity.HouseEntity;
import server.presenter.RankPresenter;

/**
 * @description: 排行榜
 */

public class RankActivity extends BaseActivity implements RankContract.RankView {


    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.mSlidingTabLayout)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tvRegion)
    TextView tvRegion;

    /**
     * Current region: starts as the "region" extra and is replaced each time the user picks an
     * entry in the bottom dialog.
     */
    private String region;
    private String city;
    /**
     * Stays null until the presenter's LiveData delivers a value, so onViewClicked must handle the
     * empty or absent case.
     */
    private List<CityEntity> cityEntities;
    private RankPresenter presenter;
    /**
     * Listeners are called in the order they were added and are never removed one by one;
     * onDestroy empties the whole list.
     */
    private List<OnRegionChangeListener> listeners = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_rank;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("排行榜");
        city = getIntent().getStringExtra("city");
        region = getIntent().getStringExtra("region");

        tvRegion.setText(region);
        presenter = new RankPresenter(this, this);
        presenter.subscribe();

        // The observer is tied to this activity's lifecycle, so it only delivers while the
        // activity is active and is detached when it is destroyed.
        presenter.getRegion(city).observe(this, cityEntities -> {
            this.cityEntities = cityEntities;
        });


        // Pages and tabs are built only while the tab layout has no tabs, so this setup is not
        // repeated.
        if (mSlidingTabLayout.getTabCount() == 0) {
            List<Fragment> fragments = new ArrayList<>();
            fragments.add(RankFragment.newInstance(2));
            fragments.add(RankFragment.newInstance(5));
            mViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments));
            // With only two pages, a limit of 1 keeps the other page's fragment alive alongside
            // the visible one.
            mViewPager.setOffscreenPageLimit(1);
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    // Index 0 selects the first title and the blue background; any other index
                    // selects the second title and the red one.
                    tvType.setText(i == 0 ? "人气排行榜" : "热销排行榜");
                    Glide.with(RankActivity.this)
                            .load(i == 0 ? R.mipmap.rank_blue : R.mipmap.rank_red)
                            .into(ivBg);
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
            // The titles array must line up with the two fragments added above, one title per
            // page.
            mSlidingTabLayout.setViewPager(mViewPager, new String[]{"人气榜", "热搜榜"});
        }
    }

    public String getCity() {
        return city;
    }

    public String getRegion() {
        return region;
    }

    public void addOnRegionChangeListener(OnRegionChangeListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onHouseListSuccess(HouseEntity entity) {

    }

    @Override
    public void onHouseListFailed(String msg) {

    }

    @Override
    public void onHouseListError(String msg) {

    }

    @OnClick(R.id.tvRegion)
    public void onViewClicked() {
        // ObjectUtils.isEmpty is true for both null and an empty list, so a tap before the regions
        // have loaded shows an error instead of an empty dialog.
        if (ObjectUtils.isEmpty(cityEntities)) {
            showError("区域数据为空,请稍后重试");
            return;
        }
        new ListBottomDialogX<CityEntity>(this)
                .setNewData(cityEntities)
                .setOnItemSelectedListener((dialog, position, item) -> {
                    region = item.getTitle();
                    tvRegion.setText(region);
                    for (OnRegionChangeListener listener : listeners) {
                        listener.onChange(region);
                    }
                })
                .show();
    }

    /**
     * The extra keys must match the ones onCreate reads; a missing extra reaches onCreate as null.
     */
    public static void start(Context context, String city, String region) {
        Intent intent = new Intent(context, RankActivity.class);
        intent.putExtra("region", region);
        intent.putExtra("city", city);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        listeners.clear();
        if (presenter != null) {
            presenter.unSubscribe();
        }
        super.onDestroy();
    }

    public interface OnRegionChangeListener {
        void onChange(String region);
    }
}
