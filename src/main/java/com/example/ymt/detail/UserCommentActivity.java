/*
 * Shows one house's comments in two swipeable tabs, user comments and broker comments. Each tab is
 * a CommentListFragment built with type 1 or 2 and the house id from the intent. Tab titles
 * include counts that start at 0. The counts are filled in when the presenter posts a map into
 * infoData. The observer then stores the counts and notifies the pager adapter, so the tab
 * mediator rebuilds the titles. The start method builds the intent this screen expects.
 */
package com.example.ymt.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.example.ymt.R;
import com.example.ymt.adapter.MyFragmentPagerAdapter;
import com.example.ymt.base.BaseActivity;
import com.example.ymt.fragment.CommentListFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import server.ResponsePageBean;
import server.contract.UserCommentContract;
import server.entity.CommentItemBean;
import server.presenter.UserCommentPresenter;

public class UserCommentActivity extends BaseActivity implements UserCommentContract.View {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager2 viewPager;
    /**
     * Read by the tab title callback, so they must be updated before the adapter is notified.
     */
    private int userCommentNumber = 0;
    private int brokerCommentNumber = 0;
    private MutableLiveData<Map<String, Integer>> infoData;
    private int houseId;
    private UserCommentContract.Presenter presenter;

    @Override
    protected int getContentView() {
        return R.layout.activity_user_comment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("用户点评");
        // A missing "id" extra gives house id 0, which is then passed to both fragments and to the
        // presenter.
        houseId = getIntent().getIntExtra("id", 0);
        viewPager.setAdapter(new MyFragmentPagerAdapter(this,
                Arrays.<Fragment>asList(
                        CommentListFragment.newInstance(1, houseId),
                        CommentListFragment.newInstance(2, houseId)
                )));
        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // The mediator runs this callback when it attaches and again whenever the adapter reports
        // a change; that is how new counts reach the titles.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
            if (position == 0)
                tab.setText(String.format(Locale.getDefault(), "用户点评（%d）", userCommentNumber));
            else
                tab.setText(String.format(Locale.getDefault(), "经纪人点评（%d）", brokerCommentNumber));
        }).attach();
        infoData = new MutableLiveData<>();
        infoData.observe(this, map -> {
            // Both keys must be present, because unboxing a missing Integer value throws a
            // NullPointerException.
            userCommentNumber = map.get("user_comment_all_count");
            brokerCommentNumber = map.get("broker_comment_all_count");
            viewPager.getAdapter().notifyDataSetChanged();
        });
        presenter = new UserCommentPresenter(this, this);
        presenter.subscribe();
        // The observer is registered before the request, so the presenter's posted counts are
        // always handled.
        presenter.getCommentInfo(infoData, houseId);
        // The "isUser" extra defaults to true, opening the user tab (0); false opens the broker
        // tab (1).
        viewPager.setCurrentItem(getIntent().getBooleanExtra("isUser", true) ?
                0 : 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null)
            presenter.unSubscribe();
    }

    @Override
    public void setList(ResponsePageBean.PageData<List<CommentItemBean>> data, boolean refresh) {

    }

    /**
     * Exposes the same LiveData the counts arrive in, so other code holding this activity can
     * observe it.
     */
    public MutableLiveData<Map<String, Integer>> getInfoData() {
        return infoData;
    }

    public static void start(Context context, int id, boolean isUser) {
        Intent intent = new Intent(context, UserCommentActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("isUser", isUser);
        context.startActivity(intent);
    }
}
