package com.example.ymt.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.ymt.R;
import com.example.ymt.adapter.ViewPagerAdapter;
import com.example.ymt.base.BaseFragment;
import com.example.ymt.information.BuildingDynamicFragment;
import com.example.ymt.information.BuildingInformationFragment;
import com.example.ymt.information.BuyAskFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Main tab 2 ("资讯"): a tab strip over three pages. The page order is the numbering used by UI
 * message 2002 and jumpTo: 0 is the news page, 1 the questions page, 2 the building updates page.
 */
public class InformationFragment extends BaseFragment {

    private static final String[] TITLES = {"资讯", "问答", "楼盘动态"};

    private SlidingTabLayout mTabLayout;
    private ViewPager mViewPager;
    /**
     * A page asked for by jumpTo while no view existed; -1 when none is waiting.
     */
    private int mPendingPosition = -1;

    public static InformationFragment newInstance() {
        return new InformationFragment();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_information;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        mTabLayout = view.findViewById(R.id.tlInformation);
        mViewPager = view.findViewById(R.id.vpInformation);
        // BaseFragment reuses its root view when the view is recreated, so the pager keeps its
        // adapter and is only set up the first time.
        if (mViewPager.getAdapter() == null) {
            List<Fragment> fragments = new ArrayList<>();
            fragments.add(new BuildingInformationFragment());
            fragments.add(new BuyAskFragment());
            fragments.add(new BuildingDynamicFragment());
            mViewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), fragments));
            // Keeps all three pages alive, so switching pages keeps what each has loaded.
            mViewPager.setOffscreenPageLimit(fragments.size() - 1);
            mTabLayout.setViewPager(mViewPager, TITLES);
        }
        if (mPendingPosition >= 0) {
            mViewPager.setCurrentItem(mPendingPosition, false);
            mPendingPosition = -1;
        }
    }

    /**
     * Shows page position (0 资讯, 1 问答, 2 楼盘动态). Before the view exists the position is kept
     * and applied once the view is made.
     */
    public void jumpTo(int position) {
        if (getView() != null && mViewPager != null) {
            mViewPager.setCurrentItem(position, false);
        } else {
            mPendingPosition = position;
        }
    }
}
