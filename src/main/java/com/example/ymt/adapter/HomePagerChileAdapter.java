/*
 * Serves a fixed list of fragments and their titles to a ViewPager. Position n maps to
 * fragments.get(n) and titles[n].
 */
package com.example.ymt.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class HomePagerChileAdapter extends FragmentPagerAdapter {
    private String[] mTitles;
    private List<Fragment> mFragments;


    public HomePagerChileAdapter(FragmentManager fm, List<Fragment> fragments, String[] title) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches RESUMED, while
        // the others stop at STARTED.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.mFragments = fragments;
        this.mTitles = title;
    }

    @Override
    public int getCount() {
        // The count comes from the fragment list, so the title array needs at least as many
        // entries.
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

}
