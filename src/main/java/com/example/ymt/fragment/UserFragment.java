/*
 * Shows the personal-centre screen: a header with the user's name, school, avatar, commission and
 * points, a fixed 15-entry menu grid for ordinary users, and a broker panel that setIsBroker swaps
 * in. UserPresenter is created and subscribed in initPresenter and unsubscribed in onDestroy; on
 * each resume it is asked for info and config only while UserUtils reports a login, and it pushes
 * results back through the UserContract.UserView setters here. The grid's click listener picks a
 * screen by adapter position, so its order is tied to buildMenuList. Other taps go through
 * onViewClicked, which dispatches by view id.
 */
package com.example.ymt.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.example.ymt.MainActivity;
import com.example.ymt.R;
import com.example.ymt.adapter.UserFragmentadapter;
import com.example.ymt.base.BaseFragment;
import com.example.ymt.entity.HCategoryKtxxBean;
import com.example.ymt.entity.HKtxxBean;
import com.example.ymt.entity.OneKtxx;
import com.example.ymt.mine.BuyHouseEncyclopediaActivity;
import com.example.ymt.mine.CommissionDetailsActivity;
import com.example.ymt.mine.ConfigActivity;
import com.example.ymt.mine.ManagerBuildingListActivity;
import com.example.ymt.mine.ManagerHelpActivity;
import com.example.ymt.mine.ManagerQuestionsActivity;
import com.example.ymt.mine.ManagerShareActivity;
import com.example.ymt.mine.MessageActivity;
import com.example.ymt.mine.MineCustomerActivity;
import com.example.ymt.mine.MyCommentActivity;
import com.example.ymt.mine.MyFavoriteActivity;
import com.example.ymt.mine.MyTeamActivity;
import com.example.ymt.mine.PersionalActivity;
import com.example.ymt.mine.PublicCustomerActivity;
import com.example.ymt.mine.ReservePrivateCarActivity;
import com.example.ymt.mine.ScoreActivity;
import com.example.ymt.mine.WebViewActivity;
import com.example.ymt.util.GlideUtils;
import com.example.ymt.util.IntentUtils;
import com.example.ymt.util.LoginFilter;
import com.example.ymt.util.UserUtils;
import com.example.ymt.weight.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import server.contract.UserContract;
import server.presenter.UserPresenter;

/**
 * 我的
 */

public class UserFragment extends BaseFragment implements UserContract.UserView {
    /**
     * ButterKnife fills these from R.layout.activity_mine; the setters below and onViewClicked use
     * them without null checks, so they rely on that binding having happened.
     */
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvUserSchool)
    TextView tvUserSchool;
    @BindView(R.id.tv_cash)
    TextView tvCash;
    @BindView(R.id.tv_integral_value)
    TextView tvIntegralValue;
    @BindView(R.id.bt_cash)
    Button btCash;
    @BindView(R.id.personalParent)
    RecyclerView personalParent;
    @BindView(R.id.img_portrait)
    ImageView imgPortrait;
    @BindView(R.id.layout_user_portrait)
    RelativeLayout layoutUserPortrait;
    @BindView(R.id.tv_lucky_wheel_remark)
    TextView tvLuckyWheelRemark;
    @BindView(R.id.img_ad)
    ImageView imgAd;
    @BindView(R.id.ll_cash)
    LinearLayout llCash;
    @BindView(R.id.ll_integral_task)
    LinearLayout llIntegralTask;
    @BindView(R.id.ll_integral_to_receive)
    LinearLayout llIntegralToReceive;
    @BindView(R.id.ll_cashs)
    LinearLayout llCashs;
    @BindView(R.id.ll_my)
    ConstraintLayout llMy;
    @BindView(R.id.tv_my_browser)
    TextView tvMyBrowser;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.tvUtilsText)
    TextView tvUtilsText;
    @BindView(R.id.tv_my_service)
    TextView tvMyService;
    @BindView(R.id.tv_my_right)
    TextView tvMyRight;
    /**
     * Besides its label, this view carries the raw team count as its tag, set in
     * setStaticsLeftToRight and read back when it is tapped.
     */
    @BindView(R.id.tv_my_team)
    TextView tvMyTeam;
    @BindView(R.id.brokerParent)
    LinearLayout brokerParent;

    /**
     * Must exist before buildMenuList calls setNewData on it, which is why initPersonal creates it
     * before building the menu.
     */
    private UserFragmentadapter userFragmentadapter;
    private List<OneKtxx> mDataTablayout;
    /**
     * Created in initPresenter; onDestroy checks it for null in case the view was never
     * initialised.
     */
    private UserContract.UserPresenter userPresenter;

    public static UserFragment newInstance() {
        return new UserFragment();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_mine;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(userPresenter != null){
            userPresenter.unSubscribe();
        }
    }

    @Override
    protected void initView(View view) {
        initPresenter();
        initPersonal();
    }

    @Override
    public void setUserName(String userName) {
        tvUserName.setText(userName);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When logged out nothing is requested, and the header views keep whatever they last
        // showed.
        if(UserUtils.isLogin()){
            userPresenter.initInfo();
            userPresenter.initConfig();
        }
    }

    /**
     * 初始化Presenter并订阅
     */
    private void initPresenter() {
        userPresenter = new UserPresenter(requireContext(), this);
        userPresenter.subscribe();
    }

    /**
     * 四舍五入保留两位小数
     */
    public static String format2Fraction(double value) {
        // Uses the device locale, so the decimal separator can be a comma; 3.14159 gives "3.14"
        // and 2 gives "2.00".
        return String.format(Locale.getDefault(), "%.2f", value);
    }

    @Override
    public void setUserSchool(String school) {
        tvUserSchool.setText(school);
    }

    @Override
    public void setCommission(String commission) {
        tvCash.setText(commission);
    }

    @Override
    public void setAvatar(String avatar) {
        // requireContext throws if the fragment is no longer attached when the presenter calls
        // back.
        Glide.with(requireContext()).load(avatar).into(imgPortrait);
    }

    @Override
    public void setIntegral(boolean isTask,String integral) {
        // Exactly one of the two point rows is visible. In the task case the value text is left as
        // it was; otherwise an integral of "120" shows as "120积分".
        if(isTask){
            llIntegralTask.setVisibility(View.VISIBLE);
            llIntegralToReceive.setVisibility(View.GONE);
        }else {
            llIntegralToReceive.setVisibility(View.VISIBLE);
            llIntegralTask.setVisibility(View.GONE);
            tvIntegralValue.setText(String.format("%s积分",integral));
        }
    }

    @Override
    public void setConfig(String remark, String imageUrl) {
        // The remark goes to the lucky-wheel label and the image to the ad view, whose tap
        // onViewClicked handles.
        tvLuckyWheelRemark.setText(remark);
        GlideUtils.loadImage(getContext(), imageUrl, imgAd);
    }

    @Override
    public void setStaticsLeftToRight(int teamCount,int rightCount,int serviceCount,int browserCount) {
        // The tag keeps the number itself so onViewClicked can hand it to MyTeamActivity without
        // parsing the label; counts 3, 1, 0, 7 give 我的团队(3), 我的权益(1), 我的服务(0) and 我的浏览(7).
        tvMyTeam.setTag(teamCount);
        tvMyTeam.setText("我的团队("+teamCount+")");
        tvMyRight.setText("我的权益("+rightCount+")");
        tvMyService.setText("我的服务("+serviceCount+")");
        tvMyBrowser.setText("我的浏览("+browserCount+")");
    }

    @Override
    public void setIsBroker(boolean isBroker) {
        // A broker sees only brokerParent; anyone else sees the menu grid, llMy and tvUtilsText
        // instead, so these four views always flip together.
        brokerParent.setVisibility(isBroker? View.VISIBLE : View.GONE);
        personalParent.setVisibility(isBroker? View.GONE : View.VISIBLE);
        llMy.setVisibility(isBroker?  View.GONE: View.VISIBLE);
        tvUtilsText.setVisibility(isBroker? View.GONE : View.VISIBLE);
    }

    /**
     * 构建个人中心菜单列表
     */
    private void buildMenuList() {
        // The order of these 15 entries is the contract with the click listener in initPersonal,
        // which acts on positions 0 to 14; inserting or moving one shifts every later position.
        // 我的点评 and 我的问题 share icon_mine_6.
        HCategoryKtxxBean ktxxBean = new HCategoryKtxxBean();
        List<HKtxxBean> HKtxxBeanList = new ArrayList<>();
        HKtxxBeanList.add(new HKtxxBean("帮我找房", R.mipmap.icon_mine_1));
        HKtxxBeanList.add(new HKtxxBean("预约专车", R.mipmap.icon_mine_3));
        HKtxxBeanList.add(new HKtxxBean("地图找房", R.mipmap.icon_mine_4));
        HKtxxBeanList.add(new HKtxxBean("我的收藏", R.mipmap.icon_mine_5));
        HKtxxBeanList.add(new HKtxxBean("我的点评", R.mipmap.icon_mine_6));
        HKtxxBeanList.add(new HKtxxBean("我的问题", R.mipmap.icon_mine_6));
        HKtxxBeanList.add(new HKtxxBean("我的消息", R.mipmap.icon_mine_7));
        HKtxxBeanList.add(new HKtxxBean("服务声明", R.mipmap.icon_mine_9));
        HKtxxBeanList.add(new HKtxxBean("买房百科", R.mipmap.icon_mine_10));
        HKtxxBeanList.add(new HKtxxBean("隐私政策", R.mipmap.icon_mine_11));
        HKtxxBeanList.add(new HKtxxBean("市场行情", R.mipmap.icon_mine_12));
        HKtxxBeanList.add(new HKtxxBean("邀请好友", R.mipmap.icon_mine_13));
        HKtxxBeanList.add(new HKtxxBean("我要反馈", R.mipmap.icon_mine_14));
        HKtxxBeanList.add(new HKtxxBean("关于我们", R.mipmap.icon_mine_15));
        HKtxxBeanList.add(new HKtxxBean("推送设置", R.mipmap.icon_mine_16));
        ktxxBean.setList(HKtxxBeanList);
        mDataTablayout = new ArrayList<>();
        // Copies each HKtxxBean's name and icon into a OneKtxx, the type the adapter is given.
        for (int i = 0; i < ktxxBean.getList().size(); i++) {
            mDataTablayout.add(new OneKtxx(ktxxBean.getList().get(i).getName(), ktxxBean.getList().get(i).getIcon()));
        }
        userFragmentadapter.setNewData(mDataTablayout);
    }

    private void initPersonal() {
        // Three columns, so the 15 entries fill five full rows.
        personalParent.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        personalParent.setHasFixedSize(true);
        // With nested scrolling off, the grid scrolls along with its parent instead of on its own.
        personalParent.setNestedScrollingEnabled(false);
        personalParent.setFocusable(false);
        personalParent.addItemDecoration(new SpaceItemDecoration(getActivity(), 32, 20));
        mDataTablayout = new ArrayList<>();
        userFragmentadapter = new UserFragmentadapter();
        personalParent.setAdapter(userFragmentadapter);
        // Positions map one-to-one onto the list built in buildMenuList, for example 10 is
        // "市场行情" and 13 is "关于我们". A position past 14 does nothing.
        userFragmentadapter.setOnItemClickListener((adapter, view, position) -> {
            if (position == 0) {
                // Only this entry checks login; LoginFilter.filter must return true before the
                // search screen opens.
                if (LoginFilter.filter(getContext())) {
                    IntentUtils.openHelpYouSearchHouseActivity(getActivity());
                }
            } else if (position == 1) {
                ActivityUtils.startActivity(ReservePrivateCarActivity.class);
            } else if (position == 2) {
                IntentUtils.openMapSearchHouseActivity(getActivity());
            } else if (position == 3) {
                ActivityUtils.startActivity(MyFavoriteActivity.class);
            } else if (position == 4) {
                ActivityUtils.startActivity(MyCommentActivity.class);
            } else if (position == 5) {
                // Passes 2 here, while the rl_questions tap in onViewClicked passes 1.
                ManagerQuestionsActivity.start(getContext(),2);
            } else if (position == 6) {
                IntentUtils.openMessageActivity(getActivity());
            } else if (position == 7) {
                // Entries 7, 9 and 13 all open ConfigActivity and differ only in the number
                // passed, 1, 3 and 0; rl_7 in onViewClicked also passes 0.
                ConfigActivity.start(requireContext(), 1);
            }  else if (position == 8) {
                ActivityUtils.startActivity(BuyHouseEncyclopediaActivity.class);
            } else if (position == 9) {
                ConfigActivity.start(requireContext(), 3);
            } else if (position == 10) {
                // Switches the host's tab to index 2 instead of starting a screen; the cast
                // assumes the host is MainActivity, and with no activity attached nothing happens.
                MainActivity activity=(MainActivity) getActivity();
                if(activity!=null){
                    activity.setCurrentItem(2);
                }
            } else if (position == 11) {
                ActivityUtils.startActivity(ManagerShareActivity.class);
            } else if (position == 12) {
                ActivityUtils.startActivity(ManagerHelpActivity.class);
            } else if (position == 13) {
                ConfigActivity.start(requireContext(), 0);
            } else if (position == 14) {
                IntentUtils.openPushMessageAcitivity(getActivity());
            }
        });
        // Runs after setAdapter above because it hands its list straight to userFragmentadapter.
        buildMenuList();
    }

    @OnClick({R.id.tv_cash, R.id.tv_my_service, R.id.tv_my_browser, R.id.tv_my_right, R.id.tv_my_team, R.id.bt_cash, R.id.rl_3, R.id.rl_4, R.id.rl_6, R.id.rl_5, R.id.activity_everyday, R.id.rl_2, R.id.rl_7,R.id.sign_in_everyday,R.id.tvUserName, R.id.img_portrait, R.id.img_ad, R.id.rl_questions, R.id.rl_collect, R.id.rl_8})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_cash:
                IntentUtils.openCashOutActivity(getActivity());
                break;
            case R.id.tv_my_team:
                // Unboxes the tag stored by setStaticsLeftToRight, so this relies on the counts
                // having been delivered before the tap.
                MyTeamActivity.start(requireContext(),(Integer) tvMyTeam.getTag());
                break;
            case R.id.tv_my_right:
                IntentUtils.openRightActivity(getActivity());
                break;
            case R.id.tv_my_service:
                IntentUtils.openServiceActivity(getActivity());
                break;
            case R.id.tv_my_browser:
                IntentUtils.openBrowserActivity(getActivity());
                break;
            // Avatar and name both open the profile screen.
            case R.id.img_portrait:
            case R.id.tvUserName:
                ActivityUtils.startActivity(PersionalActivity.class);
                break;
            case R.id.tv_cash:
                // Passes the commission exactly as displayed, so whatever text setCommission last
                // set is what the details screen receives.
                CommissionDetailsActivity.go(requireContext(), tvCash.getText().toString());
                break;
            case R.id.sign_in_everyday:
                ActivityUtils.startActivity(ScoreActivity.class);
                break;
            case R.id.activity_everyday:
                // Builds the page address with the current login token as a query parameter and
                // opens it in WebViewActivity.
                String url = "https://www.app-host.example/index/score/index?token=" +
                        UserUtils.getToken();
                WebViewActivity.start(getContext(), url);
                break;
            case R.id.rl_2:
                ActivityUtils.startActivity(PublicCustomerActivity.class);
                break;
            case R.id.rl_3:
                ActivityUtils.startActivity(ManagerBuildingListActivity.class);
                break;
            case R.id.rl_4:
                ActivityUtils.startActivity(MineCustomerActivity.class);
                break;
            case R.id.rl_5:
                // rl_5, the ad image and grid entry 11 all open ManagerShareActivity.
                ActivityUtils.startActivity(ManagerShareActivity.class);
                break;
            case R.id.rl_6:
                ActivityUtils.startActivity(MessageActivity.class);
                break;
            case R.id.img_ad:
                ActivityUtils.startActivity(ManagerShareActivity.class);
                break;
            case R.id.rl_collect:
                ActivityUtils.startActivity(MyFavoriteActivity.class);
                break;
            case R.id.rl_questions:
                ManagerQuestionsActivity.start(getContext(),1);
                break;
            case R.id.rl_8:
                ActivityUtils.startActivity(ManagerHelpActivity.class);
                break;
            case R.id.rl_7:
                // Same ConfigActivity call as grid entry 13.
                ConfigActivity.start(requireContext(), 0);
                break;
            default:
                break;
        }
    }

}
