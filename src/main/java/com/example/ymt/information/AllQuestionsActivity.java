/*
 * Shows the question categories for one house and broker as a row of labels over a ViewPager. The
 * presenter fetches the categories and calls setCategory, which makes one list fragment per
 * category in the same order as the labels. A label's position is therefore also its page index.
 * start passes in the house and broker ids, and every fragment receives them.
 */
package com.example.ymt.information;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.donkingliang.labels.LabelsView;
import com.example.ymt.R;
import com.example.ymt.adapter.ViewPagerAdapter;
import com.example.ymt.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import server.contract.AllQuestionsContract;
import server.entity.response.CategoryBean;
import server.presenter.AllQuestionsPresenter;

public class AllQuestionsActivity extends BaseActivity implements AllQuestionsContract.View {

    @BindView(R.id.mLabels)
    LabelsView mLabels;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    private AllQuestionsContract.Presenter mPresenter;
    private int mHouseId, mBrokerUserId;

    @Override
    protected int getContentView() {
        return R.layout.activity_all_questions;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("有问必答");
        // Missing extras fall back to 0, which is then passed on to every fragment.
        mHouseId = getIntent().getIntExtra("house_id", 0);
        mBrokerUserId = getIntent().getIntExtra("broker_user_id", 0);
        mPresenter = new AllQuestionsPresenter(this, this);
        mPresenter.subscribe();
        mPresenter.getCategory();


    }

    @Override
    public void setCategory(List<CategoryBean> categoryBeans) {
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < categoryBeans.size(); i++) {
            CategoryBean categoryBean = categoryBeans.get(i);
            fragments.add(AllQuestionsListFragment.newInstance(categoryBean.getId(), categoryBean.getHasImage(), mHouseId, mBrokerUserId));
        }
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(viewPagerAdapter);
        // Keeps every page other than the one shown alive off screen; with 4 categories the limit
        // is 3.
        mViewPager.setOffscreenPageLimit(fragments.size() - 1);
        mLabels.setLabels(categoryBeans, (LabelsView.LabelTextProvider<CategoryBean>) (label, position, categoryBean) -> categoryBean.getName());
        // Picking a label switches to the page at the same index.
        mLabels.setOnLabelSelectChangeListener((label, data, isSelect, position) -> mViewPager.setCurrentItem(position));
        // Marks the first label as selected at start.
        mLabels.setSelects(new int[]{0});

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribes only if onCreate got far enough to create the presenter.
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
    }

    public static void start(Context context, int houseId, int broker_user_id) {
        Intent intent = new Intent(context, AllQuestionsActivity.class);
        intent.putExtra("house_id", houseId);
        intent.putExtra("broker_user_id", broker_user_id);
        // The context argument only builds the Intent; ActivityUtils starts it.
        ActivityUtils.startActivity(intent);
    }

}
