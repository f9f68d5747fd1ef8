/*
 * Lists customers in five tabs, each a MineCustomerFragment built with a number from 1 to 5 and
 * paired by position with a tab title. The search box drives every fragment. The keyboard search
 * action sends the trimmed text to each fragment through setKeyword, and emptying the box sends
 * null. Typing other text does nothing on its own until search is pressed.
 */
package com.example.ymt.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.ymt.R;
import com.example.ymt.adapter.ViewPagerAdapter;
import com.example.ymt.base.BaseActivity;
import com.example.ymt.util.GlobalTools;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class MineCustomerActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.mSlidingTabLayout)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    private List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.et_search)
    EditText etSearch;

    @Override
    protected int getContentView() {
        return R.layout.activity_mine_customer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("我的客户");
        fragments.add(MineCustomerFragment.newInstance(1));
        fragments.add(MineCustomerFragment.newInstance(2));
        fragments.add(MineCustomerFragment.newInstance(3));
        fragments.add(MineCustomerFragment.newInstance(4));
        fragments.add(MineCustomerFragment.newInstance(5));
        mViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments));
        // With five pages, a limit of 4 keeps every page alive whichever tab is shown.
        mViewPager.setOffscreenPageLimit(4);
        // Titles are matched to fragments by index, so both lists need the same length and order.
        mSlidingTabLayout.setViewPager(mViewPager, new String[]{"待看房", "已看房", "已付订", "已签约", "已款清"});

        etSearch.addTextChangedListener(this);
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                GlobalTools.hideSoftInput(this);
                // Trimming turns "  abc " into "abc" and a box of only spaces into "".
                refreshFragments(v.getText().toString().trim());
                // Returning true consumes the search action; any other action returns false and
                // gets default handling.
                return true;
            }
            return false;
        });
    }

    private void refreshFragments(String keyword) {
        // The instanceof test skips any page that is not a MineCustomerFragment.
        for (Fragment fragment : fragments) {
            if (fragment instanceof MineCustomerFragment) {
                ((MineCustomerFragment) fragment).setKeyword(keyword);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // A box cleared by deleting or by code resets the keyword to null; spaces alone are not
        // empty, so they trigger nothing here.
        if (TextUtils.isEmpty(etSearch.getText())) {
            refreshFragments(null);
        }
    }
}
