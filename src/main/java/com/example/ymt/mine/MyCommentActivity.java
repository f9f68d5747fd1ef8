/*
 * Shows comment lists under two tabs, brokers and properties, with the tabs placed in the base
 * toolbar. onCreate centers an inflated TabLayout in the toolbar and backs a horizontal ViewPager2
 * with the two list fragments. TabLayoutMediator then ties each tab to its page. commentSuccess
 * shows a tip and finishes the activity after 777 ms.
 */
package com.example.ymt.mine;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.example.ymt.R;
import com.example.ymt.adapter.MyFragmentPagerAdapter;
import com.example.ymt.base.BaseActivity;
import com.example.ymt.fragment.CommentBrokerListFragment;
import com.example.ymt.fragment.CommentHouseListFragment;
import com.example.ymt.util.RxTimerUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.kongzue.dialog.v3.TipDialog;

import java.util.ArrayList;
import java.util.List;

import server.contract.ServiceCommentContract;

public class MyCommentActivity extends BaseActivity implements ServiceCommentContract.View {


    @BindView(R.id.viewPager)
    ViewPager2 viewPager;


    @Override
    protected int getContentView() {
        return R.layout.activity_my_comment;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, so the toolbar-specific layout params below decide its size and
        // centering when it is added.
        TabLayout tabLayout = ((TabLayout) getLayoutInflater().inflate(R.layout.tab_my_comment, null, false));
        Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        mBaseToolbar.addView(tabLayout, layoutParams);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(CommentBrokerListFragment.newInstance());
        fragments.add(CommentHouseListFragment.newInstance());
        viewPager.setAdapter(new MyFragmentPagerAdapter(this, fragments));
        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // Tab titles must follow the order of the fragments list: position 0 is the broker
        // fragment and any other position the property one. attach needs the pager adapter set
        // first, as it is above.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
            if (position == 0) {
                tab.setText("经纪人");
            } else {
                tab.setText(" 楼盘 ");
            }
        }).attach();
    }

    @Override
    public void commentSuccess() {
        TipDialog.show(this, "评价成功", TipDialog.TYPE.SUCCESS);
        RxTimerUtil.timer(777, l -> finish());
    }

}
