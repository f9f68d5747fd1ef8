/*
 * Feeds a ViewPager2 with fragments the caller has already built, returning the stored instance at
 * each position instead of making a new one.
 */
package com.example.ymt.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * ViewPager2 adapter over a fixed list of fragment instances, one page each, in list order.
 */
public class MyFragmentPagerAdapter extends FragmentStateAdapter {

    private final List<Fragment> fragments;

    public MyFragmentPagerAdapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero pages, so the pager shows nothing.
        return fragments == null ? 0 : fragments.size();
    }
}
