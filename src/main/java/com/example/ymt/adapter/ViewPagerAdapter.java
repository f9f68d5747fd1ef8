/*
 * Pages through a mutable list of fragments in a ViewPager and keeps a lookup of the fragment
 * instances that are currently attached. Every change to the list calls notifyDataSetChanged.
 * Because getItemPosition always answers POSITION_NONE, the pager then drops and rebuilds every
 * page, so added, removed or replaced fragments show at once. instantiateItem and destroyItem keep
 * the instance map in step with the pages the pager holds.
 */
package com.example.ymt.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;
    /**
     * Keyed by page position. An entry exists only between instantiateItem and destroyItem for
     * that position.
     */
    private SparseArray<Fragment> instances = new SparseArray<>();


    public ViewPagerAdapter(FragmentManager fm) {
        // Only the visible page is resumed, and the other pages go no further than started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        fragments = new ArrayList<>();
    }

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        fragments = new ArrayList<>();
        // Copies the list, so later changes to the caller's list do not reach the pager.
        fragments.addAll(fragmentList);
    }

    public void setFragmetList(List<Fragment> fragmentList) {
        fragments.clear();
        fragments.addAll(fragmentList);
        notifyDataSetChanged();
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
        notifyDataSetChanged();
    }

    public void removeFragment(int position) {
        // An out-of-range position throws from ArrayList before any refresh happens.
        fragments.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Returns null if the position has no recorded fragment yet, which happens until instantiateItem
     * has run for it.
     */
    public Fragment getFragment(int position){
        return instances.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        instances.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        instances.remove(position);
        super.destroyItem(container, position, object);
    }
}
