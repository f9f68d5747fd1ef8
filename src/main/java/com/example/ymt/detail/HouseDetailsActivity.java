/*
 * Shows the details of one house listing and routes the user from it to related screens. The
 * houseId from the starting intent goes to HouseDetailsPresenter, whose details callback,
 * getDetailsSuccess, passes the result to handleHouseData. That method stores the entity in
 * mHouseDetailsEntity, fills each section and hides sections that came back empty. The click
 * handlers, the map category buttons and the share flow read that stored entity, together with
 * houseId and brokerUid, so most of them expect the first load to have finished. The embedded
 * MapView receives every lifecycle call this activity gets, and a finished comment screen triggers
 * a fresh load.
 */
package com.example.ymt.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UiMessageUtils;
import com.donkingliang.labels.LabelsView;
import com.example.ymt.ChatActivity;
import com.example.ymt.MainActivity;
import com.example.ymt.PoiAroundSearchActivity;
import com.example.ymt.R;
import com.example.ymt.adapter.HuxingAdapter;
import com.example.ymt.adapter.ImageNetAdapter2;
import com.example.ymt.adapter.Jinjirendapter;
import com.example.ymt.adapter.LpdtAdapter;
import com.example.ymt.adapter.PropertiesDetailsAdapter;
import com.example.ymt.adapter.YonghudianpinAdapter;
import com.example.ymt.adapter.YouwenbidaAdapter;
import com.example.ymt.base.BaseActivity;
import com.example.ymt.bean.Config;
import com.example.ymt.cashout.MyQuestionsActivity;
import com.example.ymt.constant.AppConstant;
import com.example.ymt.entity.MapEntity;
import com.example.ymt.entity.MapJsonEntity;
import com.example.ymt.information.AllQuestionsActivity;
import com.example.ymt.information.InformationActivity;
import com.example.ymt.information.InformationDetailsActivity;
import com.example.ymt.login.LoginActivity;
import com.example.ymt.mine.ReservePrivateCarActivity;
import com.example.ymt.mine.WebViewActivity;
import com.example.ymt.util.DataUtils;
import com.example.ymt.util.DateUtil;
import com.example.ymt.util.GlideUtils;
import com.example.ymt.util.IntentUtils;
import com.example.ymt.util.ListUtil;
import com.example.ymt.util.LoginFilter;
import com.example.ymt.util.UserUtils;
import com.example.ymt.view.DetailBottomView;
import com.example.ymt.weight.MapContainer;
import com.example.ymt.weight.NumberIndicator;
import com.example.ymt.weight.SubscribeSuccessDialog;
import com.renlatro.wxpay.JShare;
import com.kongzue.dialog.v3.CustomDialog;
import com.kongzue.dialog.v3.ShareDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.youth.banner.Banner;
import com.youth.banner.util.BannerUtils;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import server.contract.HouseDetailsContract;
import server.entity.HouseDetailsEntity;
import server.entity.LocalBrokerBean;
import server.presenter.HouseDetailsPresenter;

/**
 * Acts as the ButterKnife click target through onViewClicked, as the listener for views wired by
 * hand in onCreate through onClick, as the presenter's view through the contract callbacks, and as
 * the listener for the map category RadioGroup.
 */
public class HouseDetailsActivity extends BaseActivity implements View.OnClickListener,
        HouseDetailsContract.HouseDetailsView, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.mScrollView)
    NestedScrollView mScrollView;
    /**
     * Receives mScrollView in onCreate through setScrollView, before any data loads.
     */
    @BindView(R.id.mapContainer)
    MapContainer mapContainer;
    /**
     * Looked up with findViewById rather than bound, and made visible only when the details
     * contain at least one rank entry.
     */
    private View rlRank;
    @BindView(R.id.label)
    LabelsView label;
    @BindView(R.id.mv_map)
    MapView mvMap;
    @BindView(R.id.tv_map)
    TextView tvMap;
    @BindView(R.id.tvPlatformNumber)
    TextView tvPlatformNumber;
    @BindView(R.id.ivActivity)
    ImageView ivActivity;
    @BindView(R.id.tvCollect)
    TextView tvCollect;

    @BindView(R.id.tvShare)
    TextView tvShare;

    /**
     * One handler for every listed id. The rlCall, tv_type_more and rlRank cases read
     * mHouseDetailsEntity directly, so they expect the details to have loaded; rl_questions and
     * rlBuildingInfo check for null first.
     */
    @OnClick({R.id.tvWantAsk, R.id.tvSubscribePriceChange, R.id.tvSubscribeOpen, R.id.tvLowPrice, R.id.flGetUpdate,
            R.id.tvPrivateCarApply, R.id.tvMoreBuilding, R.id.tvBrokerCommentMore, R.id.tv_type_more, R.id.tv_map,
            R.id.tv_zxrx, R.id.tvAsk, R.id.tvUserCommentMore, R.id.tvHadoop, R.id.rl_questions, R.id.rlRank,
            R.id.rlCall, R.id.rl_article, R.id.rlBuildingInfo, R.id.rlMoreHouse, R.id.tvWholeCity,
            R.id.tvCollect, R.id.tvShare})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlCall:
                String mobile = mHouseDetailsEntity.getHouse_info().getPlatform_contact_tel();
                // TextUtils.isEmpty is true for both null and "", so a listing without a platform
                // phone number makes this tap do nothing instead of opening the dialer.
                if (!TextUtils.isEmpty(mobile)) {
                    PhoneUtils.dial(mobile);
                }
                break;
            case R.id.tv_map:
                toMap();
                break;
            case R.id.tv_zxrx:
                // The presenter call runs only when LoginFilter.filter returns true. Each
                // subscribe button sends its own pair of codes, for example 2 and 0 here or 1 and
                // 3 for flGetUpdate, plus houseId and brokerUid. brokerUid stays 0 until a default
                // broker has loaded.
                if (LoginFilter.filter(this)) {
                    mHouseDetailsPresenter.subscribe(2, 0, houseId, brokerUid);
                }
                break;
            //房源的id
            case R.id.tv_type_more:
                HouseTypeActivity.start(this, mHouseDetailsEntity.getHouse_info().getId());
                break;
            case R.id.tvSubscribePriceChange:
                if (LoginFilter.filter(this)) {
                    mHouseDetailsPresenter.subscribe(1, 1, houseId, brokerUid);
                }
                break;
            case R.id.tvSubscribeOpen:
                if (LoginFilter.filter(this)) {
                    mHouseDetailsPresenter.subscribe(1, 2, houseId, brokerUid);
                }
                break;
            case R.id.flGetUpdate:
                if (LoginFilter.filter(this)) {
                    mHouseDetailsPresenter.subscribe(1, 3, houseId, brokerUid);
                }
                break;
            case R.id.tvWantAsk:
                if (LoginFilter.filter(this)) {
                    mHouseDetailsPresenter.subscribe(4, 0, houseId, brokerUid);
                }
                break;
            case R.id.tvBrokerCommentMore:
                // Opens the same comment screen as tvUserCommentMore; only the boolean differs:
                // false here, true there.
                UserCommentActivity.start(this, houseId, false);
                break;
            case R.id.tvAsk:
                if (LoginFilter.filter(this)) {
                    MyQuestionsActivity.start(this, houseId, mHouseName);
                }
                break;
            case R.id.tvUserCommentMore:
                UserCommentActivity.start(this, houseId, true);
                break;
            case R.id.rlRank:
                RankActivity.start(this, mHouseDetailsEntity.getHouse_info().getCity(), mHouseDetailsEntity.getHouse_info().getRegion());
                break;
            // These four ids share one path. finishOtherActivities closes every activity except
            // MainActivity, including this one, and the broadcast message then lets listeners
            // switch MainActivity to the house list.
            case R.id.tvLowPrice:
            case R.id.tvHadoop:
            case R.id.rlMoreHouse:
            case R.id.tvWholeCity:
                //回到首页
                ActivityUtils.finishOtherActivities(MainActivity.class);
                UiMessageUtils.getInstance().send(AppConstant.GO_TO_HOUSE_RES_ACTION);
                break;
            case R.id.rl_questions:
                if (mHouseDetailsEntity != null) {
                    AllQuestionsActivity.start(this, mHouseDetailsEntity.getHouse_info().getId(), 0);
                }
                break;
            case R.id.rlBuildingInfo:
                if (mHouseDetailsEntity != null) {
                    BuildingDetailsActivity.start(this, mHouseDetailsEntity.getHouse_info().getId());
                }
                break;
            case R.id.rl_article:
                ActivityUtils.startActivity(InformationActivity.class);
                break;
            // Unlike the four cases above, this closes only this screen and leaves the rest of the
            // back stack in place before sending the same message.
            case R.id.tvMoreBuilding:
                finish();
                UiMessageUtils.getInstance().send(AppConstant.GO_TO_HOUSE_RES_ACTION);
                break;
            case R.id.tvPrivateCarApply:
                // Checks login directly with UserUtils.isLogin and opens LoginActivity itself,
                // instead of going through LoginFilter as the subscribe buttons do.
                if (UserUtils.isLogin()) {
                    ReservePrivateCarActivity.start(this, houseId, brokerUid);
                } else {
                    ActivityUtils.startActivity(LoginActivity.class);
                }
                break;
            case R.id.tvCollect:
                // The request carries only houseId. The new star state is worked out in
                // collectSuccess by flipping the current selection.
                mHouseDetailsPresenter.collectHouse(houseId);
                break;
            case R.id.tvShare:
                // The item order gives the index later passed in which: 0 is the WeChat chat item
                // and 1 is the Moments item.
                List<ShareDialog.Item> shareItems = new ArrayList<>();
                shareItems.add(new ShareDialog.Item(this, R.mipmap.ic_wechat_share, "微信"));
                shareItems.add(new ShareDialog.Item(this, R.mipmap.ic_friend_circle_share, "朋友圈"));
                // After the user picks an item, the QR code URL is fetched, the image at that URL
                // is downloaded and the bitmap is shared. Each step is observed with this activity
                // as the lifecycle owner, and which == 1 selects sharing to Moments.
                ShareDialog.show(this, shareItems, (d, which, item) -> {
                    mHouseDetailsPresenter.getQRCodeForHouse(houseId).observe(this, url -> {
                        mHouseDetailsPresenter.downloadImage(url).observe(this, bitmap -> {
                            JShare.getInstance(this).shareImage("YOUR_WX_APP_ID", which == 1, bitmap, null);
                        });
                    });
                    return false;
                });
                break;
            default:
                break;
        }
    }

    /**
     * Handles the four views given this listener in onCreate: tv_dp, tv_house_message,
     * tv_show_more and tv_show_more1.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_dp:
                // Starting with REQUEST_COMMENT makes onActivityResult reload the comment list and
                // the details once that screen returns RESULT_OK.
                IntentUtils.openHouseComment(this, mHouseDetailsEntity.getHouse_info(), REQUEST_COMMENT);
                break;
            case R.id.tv_house_message:
                PropertiesInformationActivity.start(this, houseId);
                break;
            case R.id.tv_show_more:
                // isshow starts false, so the first tap removes the ellipsis and the line limit
                // and shows the collapse label. The flag becomes true, and the next tap restores
                // three lines with an end ellipsis.
                if (isshow) {
                    tv_des.setEllipsize(TextUtils.TruncateAt.END);
                    tv_des.setLines(3);
                    tvShowMore.setText("展开全文");
                } else {
                    tv_des.setEllipsize(null);
                    tv_des.setSingleLine(false);
                    tvShowMore.setText("收起全文");
                }
                isshow = !isshow;
                break;
            case R.id.tv_show_more1:
                // Works like the toggle above, but for the broker comment text in tv_des1, with
                // its own flag isshow1.
                if (isshow1) {
                    tv_des1.setEllipsize(TextUtils.TruncateAt.END);
                    tv_des1.setLines(3);
                    tvShowMore1.setText("展开全文");
                } else {
                    tv_des1.setEllipsize(null);
                    tv_des1.setSingleLine(false);
                    tvShowMore1.setText("收起全文");
                }
                isshow1 = !isshow1;
                break;
            default:
                break;
        }
    }


    /**
     * The list adapters are each created in handleHouseData, and only when their list has data. A
     * reload replaces them with new instances.
     */
    private HuxingAdapter huxingadapter;
    private Jinjirendapter jinjirendapter;
    private PropertiesDetailsAdapter propertiesDetailsAdapter;

    private HouseDetailsPresenter mHouseDetailsPresenter;

    /**
     * Both flags start false, which the toggles in onClick treat as collapsed.
     */
    private boolean isshow;
    private boolean isshow1;
    /**
     * Stays 0 when the starting intent has no houseId extra. It is sent with every presenter
     * request on this screen.
     */
    private int houseId;
    /**
     * Null until the first successful load and replaced on every reload. Click handlers and map
     * actions read it.
     */
    private HouseDetailsEntity mHouseDetailsEntity;
    private YonghudianpinAdapter yonghudianpinAdapter;
    private YouwenbidaAdapter youwenbidaAdapter;
    private LpdtAdapter lpdtAdapter;
    /**
     * 用户评论刷新
     */
    private final int REQUEST_COMMENT = 100;
    /**
     * Set only on the first load. It then stops later loads from adding a second house marker, and
     * drawPoints keeps the house inside its camera bounds.
     */
    private LatLng mHouseLatLng;
    /**
     * Holds the return-cash input dialog so that receiveCouponSuccess can dismiss it when the
     * result arrives.
     */
    private CustomDialog mReceiveDialog;
    private AMap aMap;
    /**
     * Null until the details load, and passed to the question screen from tvAsk.
     */
    private String mHouseName;

    /**
     * The only extra sent is houseId. onCreate reads it under the same key.
     */
    public static void start(Context context, int houseId) {
        Intent starter = new Intent(context, HouseDetailsActivity.class);
        starter.putExtra("houseId", houseId);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The @BindView fields such as mvMap and mapContainer are used further down, so they must
        // be bound by the time super.onCreate returns.
        super.onCreate(savedInstanceState);
        rvBroker = findViewById(R.id.rv_jjr);
        rv_huxing = findViewById(R.id.rv_huxing);
        rv_loupandongtai = findViewById(R.id.rv_loupandongtai);
        rv_yonghudianpin = findViewById(R.id.rv_yonghudianpin);
        rv_youwenbida = findViewById(R.id.rv_youwenbida);
        rv_properties_details = findViewById(R.id.rv_properties_details);
        banner = findViewById(R.id.banner_top);
        //标题
        tvTitle = findViewById(R.id.tv_title);
        //现售
        tvSellType = findViewById(R.id.tv_sell_type);
        //单价
        tv_price = findViewById(R.id.tv_price);
        //总价
        tv_total = findViewById(R.id.tv_total);
        //开盘时间
        tvTime = findViewById(R.id.tv_time);
        //楼盘点评
        tvDp = findViewById(R.id.tv_dp);
        tvDp.setOnClickListener(this);
        //地址
        tvCity = findViewById(R.id.tv_city);
        //排名
        tvNumber = findViewById(R.id.tv_number);
        rlRank = findViewById(R.id.rlRank);
        tvComment = findViewById(R.id.tv_comment);
        tvBuild = findViewById(R.id.tv_build);
        iv_build = findViewById(R.id.iv_build);
        tvHouseMessage = findViewById(R.id.tv_house_message);
        tvShowMore = findViewById(R.id.tv_show_more);
        tv_des = findViewById(R.id.tv_des);
        tv_des1 = findViewById(R.id.tv_des1);
        tvShowMore1 = findViewById(R.id.tv_show_more1);
        tvArticleDesc = findViewById(R.id.main_activity_text_view1);
        tvHouseMessage.setOnClickListener(this);
        tvShowMore.setOnClickListener(this);
        tvShowMore1.setOnClickListener(this);
        // Without the extra, houseId keeps 0, and that value is sent as the id in the details
        // request.
        if (getIntent() != null && getIntent().hasExtra("houseId")) {
            houseId = getIntent().getIntExtra("houseId", 0);
        }
        // Runs after houseId is read, because the request params are built from it.
        initPresenter();
        //地图
        mvMap.onCreate(savedInstanceState);
        aMap = mvMap.getMap();
        mapContainer.setScrollView(mScrollView);
        //活动
        if (DataUtils.isActivityEnable()) {
            Config config = DataUtils.getConfig();
            GlideUtils.loadImage(this, config.getActivity_image(), ivActivity, R.color.transparent);
            // Reads the config again at click time, so the web page uses the config current at
            // that moment rather than the one loaded above.
            ivActivity.setOnClickListener(v -> {
                Config c = DataUtils.getConfig();
                WebViewActivity.start(this, c.getActivity_url(), c.getActivity_share_title(), c.getActivity_share_desc());
            });
            ivActivity.setVisibility(View.VISIBLE);
            //显示返现领取
            showReturnCashDialog();
        } else {
            ivActivity.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the presenter and starts its subscription, which onDestroy ends with unSubscribe. It
     * then asks for the details and, in a separate request, the reserved count.
     */
    private void initPresenter() {
        mHouseDetailsPresenter = new HouseDetailsPresenter(this, this);
        mHouseDetailsPresenter.subscribe();
        Map<String, Object> params = new HashMap<>();
        // The details request has a single key, "id". onActivityResult builds the same map to
        // reload.
        params.put("id", houseId);
        mHouseDetailsPresenter.getHouseDetails(params);
        mHouseDetailsPresenter.getHomManyReserved();
    }

    /**
     * Called for the first load and again after a comment is posted, so each section is rebuilt
     * from the new entity. A null entity leaves the screen and the stored entity as they were.
     */
    private void handleHouseData(HouseDetailsEntity entity) {
        if (entity == null) return;
        // Stored before any view is filled, so click handlers that fire during this rebuild
        // already see the new data.
        mHouseDetailsEntity = entity;
        HouseDetailsEntity.HouseInfoBean houseInfo = entity.getHouse_info();
        DataUtils.saveTel(houseInfo.getPlatform_contact_tel());
        //标题
        tvTitle.setText(houseInfo.getName());
        setActivityTitle(houseInfo.getName());
        mHouseName = houseInfo.getName();
        //通常是现售
        tvSellType.setText(houseInfo.getSale_state_text());
        //单价
        SpanUtils.with(tv_price).append("¥").append(houseInfo.getPrice()).setFontSize(20, true).setBold().append("/㎡").create();
        //总价
        SpanUtils.with(tv_total).append("¥").append("" + houseInfo.getMin_total_price()).setFontSize(19, true).setBold().append("万元").setFontSize(18, true).setBold().append("起").setForegroundColor(getColor(R.color.color_898989)).create();
        // The house type name always comes first, followed by the tag texts in server order.
        List<String> labels = new ArrayList<>();
        labels.add(houseInfo.getHousetype().getName());
        labels.addAll(houseInfo.getHouse_tag_ids_text_arr());
        label.setLabels(labels);
        //开盘时间
        tvTime.setText(DateUtil.getData(houseInfo.getOpentime()));
        //地址
        tvCity.setText(houseInfo.getRegion() + "-" + houseInfo.getStreet() + houseInfo.getAddr());
        //平台电话
        tvPlatformNumber.setText(houseInfo.getPlatform_contact_tel());
        //签章
        if (mHouseDetailsEntity.getHouse_info().getCert_trends_newinfo() == null) {
            tvPermitCert.setVisibility(View.GONE);
            tvPermitCertTitle.setVisibility(View.GONE);
        } else {
            tvPermitCert.setVisibility(View.VISIBLE);
            tvPermitCertTitle.setVisibility(View.VISIBLE);
            tvPermitCert.setText(mHouseDetailsEntity.getHouse_info().getCert_trends_newinfo().getName());
        }
        //排名
        if (!ListUtil.isEmpty(mHouseDetailsEntity.getRank_data())) {
            HouseDetailsEntity.RankDataBean data = mHouseDetailsEntity.getRank_data().get(0);
            tvNumber.setText(String.format(Locale.getDefault(), "%s%s第%d名", data.getRank_area(), data.getRank_type_text(), data.getRank_number()));
            tvNumber.setTag(data);
        }
        tvCollect.setSelected(mHouseDetailsEntity.getHouse_info().isIs_collect());
        if (houseInfo.getImages_arr() != null && houseInfo.getImages_arr().size() > 0) {
            banner.setAdapter(new ImageNetAdapter2(houseInfo.getImages_arr(),false));
            banner.setIndicator(new NumberIndicator(this));
            banner.isAutoLoop(false);
            banner.setIndicatorSelectedWidth(BannerUtils.dp2px(12));
            banner.setIndicatorSpace(BannerUtils.dp2px(3));
            banner.setIndicatorRadius(BannerUtils.dp2px(2));
            banner.setOnBannerListener((data, position) -> IntentUtils.openCollapseviewActivity(this, houseInfo.getImages_arr2()));
        }
        // Runs under the same non-empty condition as the rank block above. This text replaces the
        // earlier one, for example area "X" with rank 3 gives "X热销楼盘第3名", while the tag set above
        // stays.
        if (mHouseDetailsEntity.getRank_data() != null && mHouseDetailsEntity.getRank_data().size() > 0) {
            rlRank.setVisibility(View.VISIBLE);
            HouseDetailsEntity.RankDataBean rankDataBean = mHouseDetailsEntity.getRank_data().get(0);
            tvNumber.setText(rankDataBean.getRank_area() + "热销楼盘第" + rankDataBean.getRank_number() + "名");
        }
        //推荐经纪人
        if (ObjectUtils.isEmpty(mHouseDetailsEntity.getBroker_data())) {
            llRecommendBroker.setVisibility(View.GONE);
        } else {
            rvBroker.setLayoutManager(new LinearLayoutManager(this));
            llRecommendBroker.setVisibility(View.VISIBLE);
            jinjirendapter = new Jinjirendapter();
            jinjirendapter.setList(mHouseDetailsEntity.getBroker_data());
            rvBroker.setAdapter(jinjirendapter);
            jinjirendapter.setOnItemChildClickListener((adapter, view, position) -> {
                HouseDetailsEntity.BrokerDataBean item = jinjirendapter.getItem(position);
                switch (view.getId()) {
                    case R.id.iv_phone:
                        // A broker whose user has no mobile number gets a toast instead of a dial
                        // attempt.
                        String phone = item.getUser().getMobile();
                        if (TextUtils.isEmpty(phone)) {
                            ToastUtils.showShort("电话号码为空");
                        } else {
                            PhoneUtils.dial(phone);
                        }
                        break;
                    case R.id.iv_server:
                        // Opens chat with the broker's user_id and the houseId, both passed as
                        // strings.
                        ChatActivity.startAction(this, null, "" + item.getUser_id(), null, "" + houseId);
                        break;
                }
            });
        }
        //户型
        if (mHouseDetailsEntity.getLayout_info() != null) {
            tvHouseTypeNumber.setText("户型（" + mHouseDetailsEntity.getLayout_info().getLayout_count() + "）");
            List<HouseDetailsEntity.LayoutInfoBean.LayoutDataBean> layoutData = mHouseDetailsEntity.getLayout_info().getLayout_data();
            if (layoutData != null && layoutData.size() > 0) {
                rv_huxing.setLayoutManager(new LinearLayoutManager(this));
                huxingadapter = new HuxingAdapter();
                huxingadapter.setList(layoutData);
                rv_huxing.setAdapter(huxingadapter);
                huxingadapter.setOnItemClickListener((adapter, view, position) -> {
                    HouseDetailsEntity.LayoutInfoBean.LayoutDataBean item = huxingadapter.getItem(position);
                    IntentUtils.openApartmentActivity(this, item.getId());
                });
            }
            llHouseType.setVisibility(View.VISIBLE);
        } else {
            llHouseType.setVisibility(View.GONE);
        }
        //周边地图
        if(mHouseLatLng == null){
            mHouseLatLng = new LatLng(Double.parseDouble(houseInfo.getLat()), Double.parseDouble(houseInfo.getLng()));
            aMap.addMarker(getMarkerOptions(houseInfo.getName(), mHouseLatLng.latitude, mHouseLatLng.longitude));
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mHouseLatLng, 16));
            rb1.setText(String.format("公交(%s)", houseInfo.getNearby_bus_num()));
            rb2.setText(String.format("地铁(%s)", houseInfo.getNearby_subway_num()));
            rb3.setText(String.format("学校(%s)", houseInfo.getNearby_school_num()));
            rb4.setText(String.format("购物(%s)", houseInfo.getNearby_shop_num()));
            rb5.setText(String.format("医疗(%s)", houseInfo.getNearby_hospital_num()));
            rgMap.setOnCheckedChangeListener(this);
        }
        // Renders the house content as rich text into tv_des, the text that the tv_show_more
        // toggle expands and collapses.
        RichText.from(mHouseDetailsEntity.getHouse_info().getContent()).into(tv_des);
        //楼盘头条
        if (mHouseDetailsEntity.getArticle_info().getArticle_data() != null && mHouseDetailsEntity.getArticle_info().getArticle_data().size() > 0) {
            HouseDetailsEntity.ArticleInfoBean.ArticleDataBean articleDataBean = mHouseDetailsEntity.getArticle_info().getArticle_data().get(0);
            tvArticleNumber.setText("楼市头条（" + mHouseDetailsEntity.getArticle_info().getArticle_count() + "）");
            //文章
            SpanUtils.with(tvArticleDesc).append(articleDataBean.getDescription() + "     ").append("查看详情").setClickSpan(ContextCompat.getColor(this, R.color.color_0091ff), false, v -> InformationDetailsActivity.start(this, articleDataBean.getId())).create();
            tvArtiTitle.setText(articleDataBean.getName());
            tvArtiTime.setText(articleDataBean.getCreatetime_text());
            tvArtiType.setText(articleDataBean.getArticlecategory().getName());
            tvArtiWatchNum.setText(articleDataBean.getView_num() + "人看过");
        }
        //用户点评 -- 赞
        if (mHouseDetailsEntity.getUser_comment_info() != null) {
            List<HouseDetailsEntity.UserCommentInfoBean.CommentDataBean> comment_data = mHouseDetailsEntity.getUser_comment_info().getComment_data();
            tvComment.setText("用户点评（" + mHouseDetailsEntity.getUser_comment_info().getComment_count() + "）");
            if (comment_data != null && comment_data.size() > 0) {
                rv_yonghudianpin.setLayoutManager(new LinearLayoutManager(this));
                yonghudianpinAdapter = new YonghudianpinAdapter(this);
                yonghudianpinAdapter.setList(comment_data);
                yonghudianpinAdapter.addChildClickViewIds(R.id.tvCommentLikeNum);
                // A like is sent only for a comment not already liked. The row is updated only
                // after the request reports success, so a failed request leaves the row as it was.
                yonghudianpinAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    if (!yonghudianpinAdapter.getItem(position).isIs_like()) {
                        mHouseDetailsPresenter.likeComment(yonghudianpinAdapter.getItem(position).getId()).observe(this, success -> {
                            if (success) {
                                yonghudianpinAdapter.like(position);
                            }
                        });
                    }
                });
                rv_yonghudianpin.setAdapter(yonghudianpinAdapter);
            }
        }
        //置业顾问点评
        if (ObjectUtils.isEmpty(mHouseDetailsEntity.getBroker_comment_info().getComment_data())) {
            llBrokerComment.setVisibility(View.GONE);
        } else {
            HouseDetailsEntity.BrokerCommentInfoBean.CommentDataBeanX item = mHouseDetailsEntity.getBroker_comment_info().getComment_data().get(0);
            tvBrokerCommentNumber.setText(String.format("咨询师点评（%s）", mHouseDetailsEntity.getBroker_comment_info().getComment_count()));
            GlideUtils.loadCircleImage(this, item.getUser().getAvatar(), iv_zus);
            tvZxsName.setText(item.getUser().getNickname());
            tvZxsTime.setText(item.getCreatetime_text());
            tvZxsZan.setText("赞（" + item.getLike_num() + "）");
            tv_des1.setText(item.getContent());
            llBrokerComment.setVisibility(View.VISIBLE);
        }
        //楼栋信息
        if (mHouseDetailsEntity.getBuilding_info().getBuilding_count() > 0) {
            tvBuild.setText("楼栋信息" + "（" + mHouseDetailsEntity.getBuilding_info().getBuilding_count() + "）");
            GlideUtils.loadRadiusImage(this, mHouseDetailsEntity.getBuilding_info().getBuilding_image(), iv_build, R.dimen.ds5);
            rlBuildingInfo.setVisibility(View.VISIBLE);
        } else {
            rlBuildingInfo.setVisibility(View.GONE);
        }
        //楼盘动态
        if (mHouseDetailsEntity.getTrends_info() != null && !ObjectUtils.isEmpty(mHouseDetailsEntity.getTrends_info().getTrends_data())) {
            rv_loupandongtai.setLayoutManager(new LinearLayoutManager(this));
            lpdtAdapter = new LpdtAdapter();
            tvHouseTrendTitle.setText(String.format(Locale.getDefault(), "楼盘动态(%d)", mHouseDetailsEntity.getTrends_info().getTrends_count()));
            lpdtAdapter.setList(mHouseDetailsEntity.getTrends_info().getTrends_data());
            rv_loupandongtai.setAdapter(lpdtAdapter);
        } else {
            tvHouseTrendTitle.setText(String.format(Locale.getDefault(), "楼盘动态(%d)", 0));
        }
        //有问必答
        if (!ObjectUtils.isEmpty(mHouseDetailsEntity.getQuestion_data())) {
            rv_youwenbida.setLayoutManager(new LinearLayoutManager(this));
            youwenbidaAdapter = new YouwenbidaAdapter();
            rv_youwenbida.setAdapter(youwenbidaAdapter);
            youwenbidaAdapter.setList(mHouseDetailsEntity.getQuestion_data());
        }
        //推荐其它房子
        if (!ObjectUtils.isEmpty(mHouseDetailsEntity.getRecommend_data())) {
            rv_properties_details.setLayoutManager(new LinearLayoutManager(this));
            propertiesDetailsAdapter = new PropertiesDetailsAdapter(this);
            rv_properties_details.setAdapter(propertiesDetailsAdapter);
            propertiesDetailsAdapter.setList(mHouseDetailsEntity.getRecommend_data());
            // Tapping a recommended house opens details for that item's id.
            propertiesDetailsAdapter.setOnItemClickListener((adapter, view, position) -> IntentUtils.openHouseDetailsActivity(this, propertiesDetailsAdapter.getItem(position).getId()));
            llOtherBuilding.setVisibility(View.VISIBLE);
        } else {
            llOtherBuilding.setVisibility(View.GONE);
        }
        // brokerUid is set only when a default broker with its user exists. Otherwise it keeps its
        // previous value, 0 on first load, and the bottom bar shows its default state.
        HouseDetailsEntity.HouseInfoBean.DefaultBrokerBean brokerBean = houseInfo.getDefault_broker();
        if (brokerBean != null && brokerBean.getUser() != null) {
            // From here on, subscribe, private car booking and the subscribe success dialog use
            // this broker's user_id.
            brokerUid = brokerBean.getUser_id();
            mDetailBottomView.loadBroker(brokerBean.getUser_id(), brokerBean.getUser().getNickname(),
                    brokerBean.getUser().getAvatar(), "" + brokerBean.getUser().getService_num(), "" + houseId);
        } else {
            mDetailBottomView.loadDefault("" + houseId);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ignores checks made before the details load, since there are no lists to draw yet.
        if (mHouseDetailsEntity == null || mHouseDetailsEntity.getHouse_info() == null) {
            return;
        }
        switch (checkedId) {
            case R.id.rb1:
                drawPoints(mHouseDetailsEntity.getHouse_info().getNearby_bus_json_arr());
                break;
            case R.id.rb2:
                drawPoints(mHouseDetailsEntity.getHouse_info().getNearby_subway_json_arr());
                break;
            case R.id.rb3:
                drawPoints(mHouseDetailsEntity.getHouse_info().getNearby_school_json_arr());
                break;
            case R.id.rb4:
                drawPoints(mHouseDetailsEntity.getHouse_info().getNearby_shop_json_arr());
                break;
            case R.id.rb5:
                drawPoints(mHouseDetailsEntity.getHouse_info().getNearby_hospital_json_arr());
                break;
            // Ids other than the five category buttons draw nothing.
            default:
        }
    }

    /**
     * Holds only the markers of the category drawn last. The house marker is not in this list, so
     * it survives every redraw.
     */
    private List<Marker> mPoiMarks = new ArrayList<>();
    private void drawPoints(List<MapJsonEntity> pois) {
        //先移除
        for (Marker mMarker : mPoiMarks) {
            mMarker.remove();
        }
        mPoiMarks.clear();

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // A null list adds no markers. The bounds then hold just the house point when it is known,
        // so the camera settles on the house.
        if (pois != null) {
            for (int i = 0; i < pois.size(); i++) {
                MapJsonEntity poiItem = pois.get(i);
                Marker marker = aMap.addMarker(
                        getMarkerOptions(poiItem.getName(), poiItem.getLat(), poiItem.getLng()));
                mPoiMarks.add(marker);
                builder.include(marker.getPosition());
            }
        }
        if (mHouseLatLng != null) {
            builder.include(mHouseLatLng);
        }
        LatLngBounds latlngBounds = builder.build();
        // Animates so that every marker of the category and the house fit inside the view, with
        // ds25 of padding at each edge.
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latlngBounds, getResources().getDimensionPixelOffset(R.dimen.ds25)));
    }

    /**
     * Inflates a new label view for each call and turns it into the marker icon, centred on the
     * point. The house marker and the POI markers all go through here.
     */
    private MarkerOptions getMarkerOptions(String name, double lat, double lng) {
        View view = View.inflate(this, R.layout.layout_map_search_building, null);
        TextView tvBuildingName = view.findViewById(R.id.tvBuildingName);
        tvBuildingName.setText(name);
        return new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromView(view))
                .position(new LatLng(lat, lng));
    }

    /**
     * Does nothing until the details have loaded. It copies the five nearby lists and the parsed
     * coordinates for the search screen. A broker is passed only when both the broker and its
     * user are present; otherwise null is passed.
     */
    private void toMap() {
        if (mHouseDetailsEntity == null) return;
        MapEntity entity = new MapEntity();
        entity.setNearby_bus_json_arr(mHouseDetailsEntity.getHouse_info().getNearby_bus_json_arr());
        entity.setNearby_hospital_json_arr(mHouseDetailsEntity.getHouse_info().getNearby_hospital_json_arr());
        entity.setNearby_school_json_arr(mHouseDetailsEntity.getHouse_info().getNearby_school_json_arr());
        entity.setNearby_subway_json_arr(mHouseDetailsEntity.getHouse_info().getNearby_subway_json_arr());
        entity.setNearby_shop_json_arr(mHouseDetailsEntity.getHouse_info().getNearby_shop_json_arr());
        // Coordinates are parsed again from the entity's strings rather than taken from
        // mHouseLatLng.
        entity.setLa(Double.parseDouble(mHouseDetailsEntity.getHouse_info().getLat()));
        entity.setLn(Double.parseDouble(mHouseDetailsEntity.getHouse_info().getLng()));
        LocalBrokerBean localBrokerBean = new LocalBrokerBean();
        HouseDetailsEntity.HouseInfoBean.DefaultBrokerBean brokerBean = mHouseDetailsEntity.getHouse_info().getDefault_broker();
        if (brokerBean != null && brokerBean.getUser() != null) {
            // Fills the broker id from the broker user's own id, whereas handleHouseData takes
            // brokerUid from the broker's user_id field.
            localBrokerBean.setId(brokerBean.getUser().getId());
            localBrokerBean.setAvatar(brokerBean.getUser().getAvatar());
            localBrokerBean.setNum("" + brokerBean.getUser().getService_num());
            localBrokerBean.setName(brokerBean.getUser().getNickname());
            PoiAroundSearchActivity.start(this, entity, localBrokerBean, "" + houseId);
        } else {
            PoiAroundSearchActivity.start(this, entity, null, "" + houseId);
        }
    }

    @Override
    public void subscribeSuccess() {
        // Reads the mobile from the stored user info, so it expects a logged-in user. The
        // subscribe buttons check login before their request is sent.
        new SubscribeSuccessDialog(this, houseId, brokerUid, UserUtils.getUserInfo().getUserinfo().getMobile()).show();
    }

    @Override
    public void collectSuccess() {
        // Flips the current star state. When the star was unselected, select is true and the
        // collected message is shown; a second success shows the cancelled message and clears the
        // star.
        boolean select = !tvCollect.isSelected();
        TipDialog.show(this, select ? "收藏成功" : "取消收藏成功", TipDialog.TYPE.SUCCESS);
        tvCollect.setSelected(select);
    }

    @Override
    public void receiveCouponSuccess(boolean isSuccess) {
        // Closes the return-cash input dialog first, if it was shown, so that only the result
        // dialog remains.
        if (mReceiveDialog != null) mReceiveDialog.doDismiss();
        CustomDialog.show(this, R.layout.dialog_receive_success, (dialog, dialogView) -> {
            TextView tvTitle = dialogView.findViewById(R.id.tvTitle);
            TextView tvContent = dialogView.findViewById(R.id.tvContent);
            // True shows the first-claim message. False shows the already-claimed message, and
            // both are closed by the OK button.
            if (isSuccess) {
                tvTitle.setText("领取成功");
                tvContent.setText(String.format("%s%s"
                        , "恭喜您，您已经成功领取一张返现券，"
                        , "我们将在59分钟内联系您并确认购房和优惠信息，请耐心等待谢谢~"));
            } else {
                tvTitle.setText("已领取成功");
                tvContent.setText("您已领取，请勿重复领取哦。您可浏览其它热门楼盘或房产资讯信息~");
            }
            dialogView.findViewById(R.id.btnOk).setOnClickListener((view) -> dialog.doDismiss());
        });
    }

    @Override
    public void getDetailsSuccess(HouseDetailsEntity entity) {
        handleHouseData(entity);
    }

    /**
     * 0 until a default broker with a user has loaded. After that it keeps the last value seen.
     */
    private int brokerUid;

    @Override
    public void setCommentList(List<HouseDetailsEntity.UserCommentInfoBean.CommentDataBean> list, int count) {
        tvComment.setText(String.format("用户点评（%s）", count));
        if (yonghudianpinAdapter == null) {
            yonghudianpinAdapter = new YonghudianpinAdapter(this);
            yonghudianpinAdapter.addChildClickViewIds(R.id.tvCommentLikeNum);
            yonghudianpinAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (!yonghudianpinAdapter.getItem(position).isIs_like()) {
                    mHouseDetailsPresenter.likeComment(yonghudianpinAdapter.getItem(position).getId()).observe(this, success -> {
                        if (success) {
                            yonghudianpinAdapter.like(position);
                        }
                    });
                }
            });
            rv_yonghudianpin.setLayoutManager(new LinearLayoutManager(this));
            rv_yonghudianpin.setAdapter(yonghudianpinAdapter);
        }
        yonghudianpinAdapter.setList(list);
    }
    /**
     * The dialog stays open after confirm until receiveCouponSuccess dismisses it through
     * mReceiveDialog, or until the close icon is tapped.
     */
    private void showReturnCashDialog() {
        //显示获取返现
        mReceiveDialog = CustomDialog.show(this, R.layout.dialog_return_cash, (dialog, dialogView) -> {
            EditText etMobile = dialogView.findViewById(R.id.etMobile);
            // Prefills the number only for a logged-in user. Any exception while reading the user
            // info is printed and leaves the field empty.
            try {
                if (UserUtils.isLogin()) {
                    etMobile.setText(UserUtils.getUserInfo().getUserinfo().getMobile());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialogView.findViewById(R.id.ivClose).setOnClickListener((view) -> dialog.doDismiss());
            dialogView.findViewById(R.id.btConfirm).setOnClickListener((view) -> {
                // The number is trimmed, and a blank entry shows a toast without sending any
                // request.
                String phone = etMobile.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort("请输入手机号码");
                } else {
                    mHouseDetailsPresenter.receiveReturnCashCoupon(houseId, phone);
                }
            });
        });
    }

    @Override
    public void setHowManyReserved(int num) {
        // Checked for null before use, since the field may not be bound when the count arrives.
        if(tvPrivateCarTip != null) {
            tvPrivateCarTip.setText(String.format(Locale.getDefault(), "免费专车看房 ，已有%d人领取", num));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwards pause and resume to the MapView so it follows the activity's visible state.
        mvMap.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mvMap.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the MapView save its own state into the same bundle that onCreate later hands back
        // to it.
        mvMap.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The comment list and the full details are requested again. The details reload runs
        // handleHouseData, which refreshes the counts and rebuilds the comment adapter from the
        // new data.
        if (requestCode == REQUEST_COMMENT && resultCode == RESULT_OK) {
            mHouseDetailsPresenter.getCommentList(houseId);
            //更新点评数
            Map<String, Object> params = new HashMap<>();
            params.put("id", houseId);
            mHouseDetailsPresenter.getHouseDetails(params);
        }
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed before the activity, and the presenter subscription from
        // initPresenter is ended only if the presenter was built.
        mvMap.onDestroy();
        super.onDestroy();
        if (mHouseDetailsPresenter != null) {
            mHouseDetailsPresenter.unSubscribe();
        }
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_house_details;
    }
    @BindView(R.id.iv_zus)
    ImageView iv_zus;
    @BindView(R.id.tv_zxs_name)
    TextView tvZxsName;
    @BindView(R.id.tv_zxs_time)
    TextView tvZxsTime;
    @BindView(R.id.tv_zxs_zan)
    TextView tvZxsZan;
    /**
     * The five category buttons. Their labels are set once in handleHouseData, and their ids
     * choose the list in onCheckedChanged.
     */
    @BindView(R.id.rb1)
    RadioButton rb1;
    @BindView(R.id.rb2)
    RadioButton rb2;
    @BindView(R.id.rb3)
    RadioButton rb3;
    @BindView(R.id.rb4)
    RadioButton rb4;
    @BindView(R.id.rb5)
    RadioButton rb5;
    @BindView(R.id.rgMap)
    RadioGroup rgMap;
    @BindView(R.id.llRecommendBroker)
    LinearLayout llRecommendBroker;
    @BindView(R.id.llHouseType)
    LinearLayout llHouseType;
    @BindView(R.id.llAround)
    LinearLayout llAround;
    @BindView(R.id.tvHouseTypeNumber)
    TextView tvHouseTypeNumber;
    @BindView(R.id.llQuestions)
    LinearLayout llQuestions;
    @BindView(R.id.tv_article_number)
    TextView tvArticleNumber;
    @BindView(R.id.llBrokerComment)
    LinearLayout llBrokerComment;
    @BindView(R.id.tvBrokerCommentNumber)
    TextView tvBrokerCommentNumber;
    @BindView(R.id.tv_arti_time)
    TextView tvArtiTime;
    @BindView(R.id.tv_arti_type)
    TextView tvArtiType;
    @BindView(R.id.tv_arti_watch_num)
    TextView tvArtiWatchNum;
    @BindView(R.id.tv_arti_title)
    TextView tvArtiTitle;
    @BindView(R.id.tvHouseTrendTitle)
    TextView tvHouseTrendTitle;
    @BindView(R.id.tvPermitCert)
    TextView tvPermitCert;
    @BindView(R.id.tvPermitCertTitle)
    TextView tvPermitCertTitle;
    @BindView(R.id.tvPrivateCarTip)
    TextView tvPrivateCarTip;
    @BindView(R.id.llOtherBuilding)
    LinearLayout llOtherBuilding;
    @BindView(R.id.rlBuildingInfo)
    RelativeLayout rlBuildingInfo;
    @BindView(R.id.llUserComment)
    LinearLayout llUserComment;
    @BindView(R.id.llBuildingHeader)
    LinearLayout llBuildingHeader;
    /**
     * Shows either the default broker, through loadBroker, or a default state for the house,
     * through loadDefault, at the end of each handleHouseData.
     */
    @BindView(R.id.mDetailBottomView)
    DetailBottomView mDetailBottomView;
    /**
     * These views are found with findViewById in onCreate rather than bound, and they are used
     * only after that.
     */
    private TextView tvDp;
    private TextView tvCity;
    private TextView tv_des;
    private TextView tv_des1;
    private TextView tvTitle;
    private TextView tvSellType;
    private TextView tv_price;
    private TextView tv_total;
    private TextView tvTime;
    private TextView tvNumber;
    private TextView tvComment;
    private TextView tvBuild;
    private ImageView iv_build;
    private TextView tvHouseMessage;
    private TextView tvShowMore;
    private TextView tvShowMore1;
    private TextView tvArticleDesc;
    private Banner banner;
    private RecyclerView rvBroker;
    private RecyclerView rv_huxing;
    private RecyclerView rv_properties_details;
    private RecyclerView rv_yonghudianpin;
    private RecyclerView rv_loupandongtai;
    private RecyclerView rv_youwenbida;

}
