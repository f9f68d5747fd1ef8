/*
 * Shows one customer's analysis screen: a profile header, lists of browsed buildings and rooms,
 * and three line charts for viewings, price and area. onCreate builds the adapters and chart
 * managers, creates the presenter, reads the customer id from the intent and sends every request.
 * The presenter answers through the set* view callbacks. Two radio groups change shared state:
 * isOnline only redraws the cached viewing data, while mDataType re-requests all three analyses.
 * The presenter is subscribed in onCreate and unsubscribed in onDestroy.
 */
package com.example.ymt.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.ymt.ChatActivity;
import com.example.ymt.R;
import com.example.ymt.adapter.BrowseHouseAdapter;
import com.example.ymt.adapter.BrowseRoomAdapter;
import com.example.ymt.base.BaseActivity;
import com.example.ymt.bean.AreaAnalysisBean;
import com.example.ymt.bean.BrowseRoomBean;
import com.example.ymt.bean.CustomerBasicBean;
import com.example.ymt.bean.HouseAnalysisBean;
import com.example.ymt.bean.PairBean;
import com.example.ymt.bean.PriceAnalysisBean;
import com.example.ymt.util.CityHelper;
import com.example.ymt.util.GlideUtils;
import com.example.ymt.weight.LineChartManager;
import com.github.mikephil.charting.charts.LineChart;

import java.util.List;

import server.contract.CustomerAnalysisContract;
import server.entity.BuildingItemBean;
import server.entity.UserInfoBean;
import server.presenter.CustomerAnalysisPresenter;

public class CustomerAnalysisActivity extends BaseActivity implements CustomerAnalysisContract.View {

    @BindView(R.id.ivHeader)
    ImageView ivHeader;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvActivePercent)
    TextView tvActivePercent;
    @BindView(R.id.tvWorkdayCheckingTime)
    TextView tvWorkdayCheckingTime;
    @BindView(R.id.tvHolidayCheckingTime)
    TextView tvHolidayCheckingTime;
    @BindView(R.id.tvPreferences)
    TextView tvPreferences;

    @BindView(R.id.rbOnline)
    RadioButton rbOnline;
    @BindView(R.id.rbOffline)
    RadioButton rbOffline;
    @BindView(R.id.rgCheckingHouse)
    RadioGroup rgCheckingHouse;
    @BindView(R.id.rbFourteenDay)
    RadioButton rbFourteenDay;
    @BindView(R.id.rbOneMonth)
    RadioButton rbOneMonth;
    @BindView(R.id.rbThreeMonth)
    RadioButton rbThreeMonth;
    @BindView(R.id.rbSixMonth)
    RadioButton rbSixMonth;
    @BindView(R.id.rgCheckingTime)
    RadioGroup rgCheckingTime;

    @BindView(R.id.mHouseRecyclerView)
    RecyclerView mHouseRecyclerView;
    @BindView(R.id.tvMoreHouse)
    TextView tvMoreHouse;
    @BindView(R.id.mRoomRecyclerView)
    RecyclerView mRoomRecyclerView;
    @BindView(R.id.tvMoreRoom)
    TextView tvMoreRoom;

    @BindView(R.id.mCheckingChart)
    LineChart mCheckingChart;
    @BindView(R.id.mPriceChart)
    LineChart mPriceChart;
    @BindView(R.id.mAreaChart)
    LineChart mAreaChart;

    @BindView(R.id.tvLegend1)
    TextView tvLegend1;
    @BindView(R.id.tvLegend2)
    TextView tvLegend2;

    private CustomerAnalysisContract.Presenter mPresenter;

    private int mCustomerId;    //客户id   通过intent.putExtra("id",) 传递过来
    /**
     * Set to 1 when page 1 arrives and raised by one for each non-empty later page, so the "more"
     * button asks for mPage + 1.
     */
    private int mPage;  //看房记录列表的页数
    private int mDataType = 1;  //点击radio button 时 相应变化 1-14 day;2-1 month; 3-3months; 4-6months;
    private boolean isOnline = true;    //默认是线上 radiobutton 的状态
    /**
     * Stays null until setBasicInfo runs; the chat and call clicks check it before use.
     */
    private UserInfoBean mUser; //客户基本信息
    private BrowseHouseAdapter browseHouseAdapter;
    private BrowseRoomAdapter browseRoomAdapter;

    private LineChartManager mCheckingChartManager;
    private LineChartManager mPriceChartManager;
    private LineChartManager mAreaChartManager;

    /**
     * Holds the last viewing analysis so the online/offline switch can redraw without a new
     * request; it is null until the first reply.
     */
    private HouseAnalysisBean houseAnalysisBean;

    @Override
    protected int getContentView() {
        return R.layout.activity_customer_analysis;
    }

    /**
     * Adapters and chart managers are built before any request is sent, because the presenter's
     * replies write straight into them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("我的客户");
        //初始化楼盘列表
        browseHouseAdapter = new BrowseHouseAdapter();
        mHouseRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mHouseRecyclerView.setAdapter(browseHouseAdapter);

        //初始化房源列表
        browseRoomAdapter = new BrowseRoomAdapter();
        mRoomRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRoomRecyclerView.setAdapter(browseRoomAdapter);

        //初始化图表
        mCheckingChartManager = new LineChartManager(mCheckingChart);
        mPriceChartManager = new LineChartManager(mPriceChart);
        mAreaChartManager = new LineChartManager(mAreaChart);

        // 初始化presenter 并获取数据
        mPresenter = new CustomerAnalysisPresenter(this, this);
        mPresenter.subscribe();

        // Defaults to 0 when the intent has no "id" extra, and every request then goes out with id
        // 0.
        mCustomerId = getIntent().getIntExtra("id", 0);
        mPresenter.getBasicInfo(mCustomerId);
        // The first load always asks for page 1; setBrowseHouse resets mPage when that reply
        // arrives.
        mPresenter.getBrowseHouse(mCustomerId, 1);
        mPresenter.getBrowseRoom(mCustomerId);
        // Sends the three analysis requests with the starting period mDataType = 1.
        requestAnalysisData();


        //查看楼盘图表 切换 线上和线下
        rgCheckingHouse.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rbOnline) {
                isOnline = true;
                rbOnline.setTypeface(Typeface.DEFAULT_BOLD);
                rbOffline.setTypeface(Typeface.DEFAULT);
            } else {
                isOnline = false;
                rbOnline.setTypeface(Typeface.DEFAULT);
                rbOffline.setTypeface(Typeface.DEFAULT_BOLD);
            }
            refreshHouseAnalysis();
        });
        //查看图表 切换天数 月
        rgCheckingTime.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            switch (checkedId) {
                case R.id.rbFourteenDay:
                    mDataType = 1;
                    break;
                case R.id.rbOneMonth:
                    mDataType = 2;
                    break;
                case R.id.rbThreeMonth:
                    mDataType = 3;
                    break;
                case R.id.rbSixMonth:
                    mDataType = 4;
                    break;
            }
            requestAnalysisData();

        });
    }

    /**
     * Only the viewing request also carries the city from CityHelper; the price and area requests
     * send just the id and the period.
     */
    private void requestAnalysisData() {
        mPresenter.getHouseAnalysis(mCustomerId, mDataType, CityHelper.getCity());
        mPresenter.getPriceAnalysis(mCustomerId, mDataType);
        mPresenter.getAreaAnalysis(mCustomerId, mDataType);
    }

    /**
     * Caches the user for the chat and call buttons, then fills the header. In the format string
     * "%%" prints a literal percent sign, so an activity degree of 80 is shown as 80 followed by
     * %.
     */
    @Override
    public void setBasicInfo(CustomerBasicBean basicBean) {
        mUser = basicBean.getUser();
        //设置基本信息
        GlideUtils.loadCircleImage(this, mUser.getAvatar(), ivHeader);
        tvUserName.setText(mUser.getUsername());
        tvActivePercent.setText(String.format("该客户活跃度超过%s%%用户", mUser.getActivity_degree()));
        tvWorkdayCheckingTime.setText(String.format("工作日线上看房时间：%s", mUser.getWorkday_viewhouse()));
        tvHolidayCheckingTime.setText(String.format("节假日线上看房时间：%s", mUser.getHoliday_viewhouse()));

        List<PairBean> preferBeans = mUser.getPrefer_json_arr();
        // A null or empty preference list leaves tvPreferences unchanged; otherwise each pair
        // becomes one "name：value" line.
        if (!ObjectUtils.isEmpty(preferBeans)) {
            SpanUtils spanUtils = SpanUtils.with(tvPreferences);
            int color = ContextCompat.getColor(this, R.color.color_101010);
            for (PairBean preferBean : preferBeans) {
                spanUtils.append(preferBean.getName()).append("：").append(preferBean.getValue() + "\n").setForegroundColor(color);
            }
            // create() applies the built spans to tvPreferences; without it the preferences would
            // not appear.
            spanUtils.create();
        }
    }

    /**
     * On page 1 the list is replaced, even by an empty list as long as it is not null. Later pages
     * are appended, and mPage advances only when rows arrive. Example: with mPage 2 a tap requests
     * page 3; if that page is empty, mPage stays 2 and the next tap asks for page 3 again. Once
     * isAll is true the button is disabled, and nothing here enables it again.
     */
    @Override
    public void setBrowseHouse(List<BuildingItemBean> data, int page, boolean isAll) {
        if (page == 1) {
            if (data != null) {
                mPage = 1;
                browseHouseAdapter.setList(data);
            }
        } else {
            if (!ObjectUtils.isEmpty(data)) {
                mPage++;
                browseHouseAdapter.addData(data);
            }
        }

        if (isAll) {
            tvMoreHouse.setEnabled(false);
            tvMoreHouse.setText("已加载全部");
        }
    }

    /**
     * Rooms are not paged: the whole list is replaced, and the label always reads as fully loaded.
     */
    @Override
    public void setBrowseRoom(List<BrowseRoomBean> data) {
        browseRoomAdapter.setList(data);
        tvMoreRoom.setText("已加载全部");
    }

    @Override
    public void setHouseAnalysis(HouseAnalysisBean houseAnalysisBean) {
        this.houseAnalysisBean = houseAnalysisBean;
        refreshHouseAnalysis();
    }

    /**
     * Returns quietly before the first reply. Each branch draws the customer's own series with
     * showLineChart, then adds the city-average line only when that series is non-empty, and sets
     * the legend text to match. The customer line is blue and the average line is grey.
     */
    private void refreshHouseAnalysis() {
        if (houseAnalysisBean == null) return;
        if (isOnline) {
            mCheckingChartManager.showLineChart(houseAnalysisBean.getSeries().getView_count1(), "线上看房数量",
                    ContextCompat.getColor(this, R.color.color_0091ff));
            if (!ObjectUtils.isEmpty(houseAnalysisBean.getSeries().getView_count1_2())) {
                mCheckingChartManager.addLine(houseAnalysisBean.getSeries().getView_count1_2(), "本市委托客平均线上看房量",
                        ContextCompat.getColor(this, R.color.color_898989));
            }
            tvLegend1.setText("线上看房数量");
            tvLegend2.setText("本市委托客平均线上看房量");
        } else {
            mCheckingChartManager.showLineChart(houseAnalysisBean.getSeries().getView_count2(), "线下看房数量",
                    ContextCompat.getColor(this, R.color.color_0091ff));
            if (!ObjectUtils.isEmpty(houseAnalysisBean.getSeries().getView_count2_2())) {
                mCheckingChartManager.addLine(houseAnalysisBean.getSeries().getView_count2_2(), "本市委托客平均线下看房量",
                        ContextCompat.getColor(this, R.color.color_898989));
            }
            tvLegend1.setText("线下看房数量");
            tvLegend2.setText("本市委托客平均线下看房量");
        }
    }

    /**
     * Draws series 1, then adds series 2 only when it is non-empty; both lines are passed a null
     * label.
     */
    @Override
    public void setPriceAnalysis(PriceAnalysisBean priceAnalysisBean) {
        mPriceChartManager.showLineChart(priceAnalysisBean.getSeries().getView_count1(), null,
                ContextCompat.getColor(this, R.color.color_0091ff));
        if (!ObjectUtils.isEmpty(priceAnalysisBean.getSeries().getView_count2())) {
            mPriceChartManager.addLine(priceAnalysisBean.getSeries().getView_count2(), null,
                    ContextCompat.getColor(this, R.color.color_898989));
        }
    }

    /**
     * Follows the same pattern as the price chart: series 1 first, then series 2 only when
     * present, both with null labels.
     */
    @Override
    public void setAreaAnalysis(AreaAnalysisBean areaAnalysisBean) {
        mAreaChartManager.showLineChart(areaAnalysisBean.getSeries().getView_count1(), null,
                ContextCompat.getColor(this, R.color.color_0091ff));
        if (!ObjectUtils.isEmpty(areaAnalysisBean.getSeries().getView_count2())) {
            mAreaChartManager.addLine(areaAnalysisBean.getSeries().getView_count2(), null,
                    ContextCompat.getColor(this, R.color.color_898989));
        }
    }

    /**
     * Chat and call ignore taps until basic info has loaded. tvWriteUpdate reads the id from the
     * intent again, which gives the same value as mCustomerId. tvMoreHouse requests mPage + 1, but
     * mPage moves only when the reply arrives, so repeated taps before then ask for the same page.
     */
    @OnClick({R.id.tvTalkOnline, R.id.tvCall, R.id.tvWriteUpdate, R.id.tvMoreHouse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvTalkOnline:
                if (mUser == null) break;
                ChatActivity.startAction(this, mUser.getNickname(), mUser.getId() + "", null);
                break;
            case R.id.tvCall:
                if (mUser == null) break;
                if (TextUtils.isEmpty(mUser.getMobile())) {
                    ToastUtils.showShort("电话号码为空");
                } else {
                    PhoneUtils.dial(mUser.getMobile());
                }
                break;
            case R.id.tvWriteUpdate:
                MineFollowingActivity.start(this, getIntent().getIntExtra("id", 0));
                break;
            case R.id.tvMoreHouse:
                mPresenter.getBrowseHouse(mCustomerId, mPage + 1);
                break;
        }
    }

    /**
     * Stores the id under the "id" key that onCreate reads back.
     */
    public static void start(Context context, int id) {
        Intent intent = new Intent(context, CustomerAnalysisActivity.class);
        intent.putExtra("id", id);
        ActivityUtils.startActivity(intent);
    }

    /**
     * The null check covers an activity destroyed before onCreate assigned the presenter.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
    }
}
