/*
 * Hosts the app's main screen with five tabs: a NoScrollViewPager of fragments kept in step with a
 * CommonTabLayout tab bar, a floating activity image, and a countdown ball for timed tasks.
 * onCreate reads an optional start tab from the "pos" extra, builds the fragments and then the tab
 * entities and listeners, registers for UiMessageUtils messages, finishes the other activities,
 * and asks the presenter for a version check whose answer arrives in onCheckVersionResult. Later
 * intents go through onNewIntent, which can switch tabs and, given taskId and time extras, start
 * the countdown. When the countdown ends, doTask reports the task. The timer and ball view are
 * shared by addRecordView, its callbacks, a home-key receiver and onDestroy.
 */
package com.example.ymt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UiMessageUtils;
import com.example.ymt.adapter.ViewPagerAdapter;
import com.example.ymt.base.BaseActivity;
import com.example.ymt.bean.Config;
import com.example.ymt.constant.AppConstant;
import com.example.ymt.entity.TabEntity;
import com.example.ymt.fragment.HomePageFragment;
import com.example.ymt.fragment.HouseResFragment;
import com.example.ymt.fragment.InformationFragment;
import com.example.ymt.fragment.MessageFragment;
import com.example.ymt.fragment.UserFragment;
import com.example.ymt.mine.ManagerShareActivity;
import com.example.ymt.mine.WebViewActivity;
import com.example.ymt.util.DataUtils;
import com.example.ymt.util.DisplayUtil;
import com.example.ymt.util.GlideUtils;
import com.example.ymt.util.LoginFilter;
import com.example.ymt.util.RxTimerUtil;
import com.example.ymt.util.UpdateVersionUtil;
import com.example.ymt.weight.NoScrollViewPager;
import com.example.ymt.weight.RecordScreenView;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import server.RetrofitHelper;
import server.contract.MainContract;
import server.entity.CheckVersionBean;
import server.presenter.MainPresenter;

public class MainActivity extends BaseActivity implements UiMessageUtils.UiMessageCallback, MainContract.View {

    @BindView(R.id.main_root)
    RelativeLayout mRootView;
    @BindView(R.id.ivActivity)
    ImageView ivActivity;

    private CommonTabLayout mTabLayout;
    private NoScrollViewPager mViewPager;

    /**
     * Titles and both icon arrays are read at the same index by iniTabEntity, so all three need
     * the same length (five here). A shorter icon array would throw
     * ArrayIndexOutOfBoundsException.
     */
    private String[] mTitles = {"首页", "房源", "资讯", "消息", "我的"};
    private int[] mIconUnselectIds = {
            R.mipmap.tab_home_unselect, R.mipmap.tab_houseres_unselect,
            R.mipmap.tab_news_unselect, R.mipmap.tab_message_unselect,
            R.mipmap.tab_user_unselect};
    private int[] mIconSelectIds = {
            R.mipmap.tab_home_select, R.mipmap.tab_houseres_select,
            R.mipmap.tab_news_select, R.mipmap.tab_message_select,
            R.mipmap.tab_user_select};

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab to open, taken from the "pos" extra. It keeps its last value when a later intent has no
     * "pos".
     */
    private int position = 0;

    /**
     * These fragment references are kept so that search, handleMessage and infoFragmentJumpTo can
     * call into the fragments directly.
     */
    private HouseResFragment hoserResFragment;
    private InformationFragment informationFragment;
    private MessageFragment messageFragment;
    private MainContract.Presenter mainPresenter;
    private UpdateVersionUtil updateVersionUtil;
    /**
     * Only one countdown ball and timer exist at a time. Both are null when no ball is shown, and
     * every code path checks for null before using them.
     */
    RecordScreenView recordScreenView;
    CountDownTimer timer;

    @Override
    protected int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before iniTab, because iniTab ends by selecting this position.
        if (getIntent() != null && getIntent().hasExtra("pos")) {
            position = getIntent().getIntExtra("pos", 0);
        }
        hideBaseToolBar();
        iniUi();
        // The order matters: the pager gets its adapter here, the entities are built next, and
        // iniTab then hands them to the tab bar and selects the start page.
        addFragments();
        iniTabEntity();
        iniTab();
        UiMessageUtils.getInstance().addListener(this);
        // Finishes every other activity, so this screen becomes the only one left in the app.
        ActivityUtils.finishOtherActivities(MainActivity.class);

        // With the configured activity enabled, its image is loaded and shown only when
        // DataUtils.isTodayShowed is true. Otherwise the share icon is always shown.
        if (DataUtils.isActivityEnable()) {
            //显示图片
            GlideUtils.loadImage(this, DataUtils.getConfig().getActivity_image(),
                    ivActivity, R.color.transparent);
            ivActivity.setVisibility(DataUtils.isTodayShowed() ? View.VISIBLE : View.GONE);
        } else {
            ivActivity.setImageResource(R.mipmap.ic_home_share);
            ivActivity.setVisibility(View.VISIBLE);
        }

        mainPresenter = new MainPresenter(this, this);
        // subscribe is paired with unSubscribe in onDestroy.
        mainPresenter.subscribe();

        mainPresenter.checkVersion(AppUtils.getAppVersionName());
    }

    private void iniUi() {
        mTabLayout = findViewById(R.id.tl);
        mViewPager = findViewById(R.id.vp_home);
    }

    private void iniTabEntity() {
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
    }

    public void search(String search) {
        // Switches to tab 1 without animation, then hands the text to the listings fragment if it
        // exists.
        setCurrentItem(1);
        if (hoserResFragment != null) {
            hoserResFragment.handleSearch(search);
        }
    }

    private void iniTab() {
        mTabLayout.setTabData(mTabEntities);

        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tabs 3 and 4 need LoginFilter.filter to pass. When it returns false, both the
                // pager and the tab bar go back to tab 0 instead of switching.
                if (position == 3 || position == 4) {
                    if (!LoginFilter.filter(MainActivity.this)) {
                        mViewPager.setCurrentItem(0);
                        mTabLayout.setCurrentTab(0);
                        return;
                    }
                }
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        // The system sends ACTION_CLOSE_SYSTEM_DIALOGS with reason "homekey" when Home is pressed.
        // The timer is then cancelled, so onFinish never runs and the task is not reported.
        IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, final Intent intent) {
                String reason = intent.getStringExtra("reason");
                if ("homekey".equals(reason)) {
                    if (timer != null) {
                        timer.cancel();
                    }
                    if (recordScreenView != null) {
                        mRootView.removeView(recordScreenView);
                    }
                    recordScreenView = null;
                }
            }
        };
        registerReceiver(receiver, filter);

        // Keeps the tab bar highlight matching the page when the pager changes page itself, for
        // example through setCurrentItem.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                mTabLayout.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        mViewPager.setCurrentItem(position);
    }

    /**
     * Shows a 50dp countdown ball at the right, vertically centred. time is in milliseconds. When
     * the countdown runs out, taskId is reported through doTask and the ball is removed. Any ball
     * already shown is removed first and its countdown cancelled, so only one is ever on screen.
     */
    private void addRecordView(long time, final int taskId) {
        if (timer != null) {
            timer.cancel();
        }
        if (recordScreenView != null) {
            mRootView.removeView(recordScreenView);
            recordScreenView = null;
        }
        recordScreenView = new RecordScreenView(this);
        // Placeholder text, which the first onTick replaces.
        recordScreenView.setText("123s");
        recordScreenView.setGravity(Gravity.CENTER);
        recordScreenView.setBackgroundResource(R.mipmap.icon_main_ball);
        recordScreenView.setTextColor(ContextCompat.getColor(this, R.color.color_ff734b13));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DisplayUtil.dip2px(this, 50),
                DisplayUtil.dip2px(this, 50));
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        recordScreenView.setLayoutParams(params);
        // The countdown ticks every 1000 ms. For example, time 30000 gives ticks showing about
        // 29s, 28s and so on down, then onFinish.
        timer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (recordScreenView != null) {
                    // Integer division truncates, so 29950 ms remaining shows as "29s".
                    recordScreenView.setText(millisUntilFinished / 1000 + "s");
                }
            }

            @Override
            public void onFinish() {
                // The task is reported first, and then the ball is removed and the field cleared
                // so the next call starts fresh.
                doTask(taskId + "");

                if (recordScreenView != null) {
                    mRootView.removeView(recordScreenView);
                    recordScreenView = null;
                }
                if (timer != null) {
                    timer.cancel();
                }
            }
        };
        timer.start();
        mRootView.addView(recordScreenView);
    }

    public void setCurrentItem(int position) {
        if (mViewPager != null) {
            // No smooth scroll. The null check covers calls made before iniUi has found the pager.
            mViewPager.setCurrentItem(position, false);
        }
    }

    //添加fragment
    private void addFragments() {
        informationFragment = InformationFragment.newInstance();
        hoserResFragment = HouseResFragment.newInstance();
        messageFragment = MessageFragment.newInstance();
        // The order of this list sets the page indices 0 to 4, which have to match mTitles and the
        // fixed indices used in onTabSelect and handleMessage.
        fragments.add(new HomePageFragment());
        fragments.add(hoserResFragment);
        fragments.add(informationFragment);
        fragments.add(messageFragment);
        fragments.add(UserFragment.newInstance());
        mViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments));
        // A limit of 4 with five pages keeps every page alive, so switching tabs never recreates a
        // fragment.
        mViewPager.setOffscreenPageLimit(4);
    }

    public void infoFragmentJumpTo(int position) {
        if (informationFragment != null) {
            informationFragment.jumpTo(position);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that the getIntent calls below read its extras and not the
        // launch intent's.
        setIntent(intent);
        if (getIntent() != null && getIntent().hasExtra("pos")) {
            position = getIntent().getIntExtra("pos", 0);
        }
        setCurrentItem(position);
        if (getIntent() != null && getIntent().hasExtra("taskId")) {
            int taskId = getIntent().getIntExtra("taskId", 0);
            int time = getIntent().getIntExtra("time", 0);
            // time arrives in seconds. The long literal makes the multiply happen in long, so 30
            // becomes 30000 ms, and a zero taskId or a time of 0 or less shows no ball.
            if (taskId != 0 && time > 0) {
                addRecordView(time * 1000L, taskId);
            }
        }
        ActivityUtils.finishOtherActivities(MainActivity.class);
    }

    @OnClick(R.id.ivActivity)
    public void onViewClicked() {
        // With the configured activity enabled, a click opens its URL in WebViewActivity along
        // with the share title and description. Otherwise the share-manager screen opens, but only
        // after LoginFilter passes.
        if (DataUtils.isActivityEnable()) {
            Config config = DataUtils.getConfig();
            WebViewActivity.start(this, config.getActivity_url(), config.getActivity_share_title(),
                    config.getActivity_share_desc());
        } else {
            if (LoginFilter.filter(this)) {
                ActivityUtils.startActivity(ManagerShareActivity.class);
            }
        }
    }

    @Override
    public void onCheckVersionResult(CheckVersionBean versionBean) {
        // UpdateVersionUtil is created on the first result and reused afterwards.
        if (updateVersionUtil == null) {
            updateVersionUtil = new UpdateVersionUtil(this);
        }
        // Only an enforce value of exactly 1 becomes true in the last argument. Any other value
        // passes false.
        updateVersionUtil.updateVersion(versionBean.getNewversion(), versionBean.getDownloadurl(),
                versionBean.getUpgradetext(), versionBean.getEnforce() == 1);
    }

    @Override
    public void handleMessage(UiMessageUtils.UiMessage uiMessage) {
        switch (uiMessage.getId()) {
            // 2000 selects the home tab. 2001 opens tab 1 and hands its object (a search text, a
            // home filter, or none) to handleSearch. 2002 opens tab 2 and needs an Integer jump
            // position, since a null object would fail on unboxing. 2003 opens tab 4.
            case AppConstant.GO_TO_HOME_ACTION:
                setCurrentItem(0);
                break;
            case AppConstant.GO_TO_HOUSE_RES_ACTION:
                setCurrentItem(1);
                hoserResFragment.handleSearch(uiMessage.getObject());
                break;
            case AppConstant.GO_TO_INFO_ACTION:
                setCurrentItem(2);
                infoFragmentJumpTo((int) uiMessage.getObject());
                break;
            case AppConstant.GO_TO_MINE_ACTION:
                setCurrentItem(4);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is removed so messages stop reaching this destroyed activity. Cancelling
        // the timer keeps onFinish, and so doTask, from running after destroy.
        UiMessageUtils.getInstance().removeListener(this);
        if (timer != null) {
            timer.cancel();
        }
        if (mainPresenter != null) {
            mainPresenter.unSubscribe();
        }
    }

    /**
     * Double-back exit: the first press shows a toast and clears this flag. A second press before
     * the RxTimerUtil 3000 callback sets it back finishes the activity and kills the process.
     */
    boolean isFirstBack = true;

    @Override
    public void onBackPressed() {
        if (isFirstBack) {
            isFirstBack = false;
            ToastUtils.showShort("再按一次返回键退出");
            RxTimerUtil.timer(3000, l -> isFirstBack = true);
        } else {
            finish();
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    private void doTask(String taskId) {
        // Fire-and-forget report. The request runs on the io scheduler, and both its result and
        // any error are ignored on the main thread.
        RetrofitHelper.getInstance(this).getService()
                .doTask(taskId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        baseBean -> {
                        },
                        throwable -> {
                        }
                );
    }

    public static void start(Context context, int position) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("pos", position);
        context.startActivity(intent);
    }

    /**
     * taskId and time are read only in onNewIntent, not in onCreate, so the countdown starts only
     * when this intent is delivered there to an existing instance.
     */
    public static void start(Context context, int position, int taskId, int time) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("pos", position);
        intent.putExtra("taskId", taskId);
        intent.putExtra("time", time);//秒
        context.startActivity(intent);
    }

    public void showSmallIcon() {
        // Shows the image whatever the config or isTodayShowed says.
        ivActivity.setVisibility(View.VISIBLE);
    }

}
