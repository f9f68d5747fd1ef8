/*
 * Shows a property's information page: name, sale state, prices, buildings, floor plans, address,
 * tags, dates, a broker bar and two lists of label/value rows. onCreate reads the id extra and
 * asks HouseDetailsPresenter for details. It also shows or hides an activity banner based on the
 * shared config. The presenter later calls getDetailsSuccess, which hands the entity to handle;
 * handle fills the views and keeps the entity for toMap. Clicks on the building, floor-plan and
 * location rows open their own screens with the same house id.
 */
package com.example.ymt.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.example.ymt.PoiAroundSearchActivity;
import com.example.ymt.R;
import com.example.ymt.base.BaseActivity;
import com.example.ymt.bean.Config;
import com.example.ymt.entity.MapEntity;
import com.example.ymt.mine.WebViewActivity;
import com.example.ymt.util.DataUtils;
import com.example.ymt.util.DensityUtil;
import com.example.ymt.util.GlideUtils;
import com.example.ymt.view.DetailBottomView;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import server.contract.HouseDetailsContract;
import server.entity.HouseDetailsEntity;
import server.entity.LocalBrokerBean;
import server.presenter.HouseDetailsPresenter;

public class PropertiesInformationActivity extends BaseActivity implements HouseDetailsContract.HouseDetailsView {

    @BindView(R.id.iv_house_style)
    ImageView ivHouseStyle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sell_type)
    TextView tvSellType;
    @BindView(R.id.ll_titlename)
    LinearLayout llTitlename;
    @BindView(R.id.ll_a)
    LinearLayout llA;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_price_tip)
    TextView tvPriceTip;
    @BindView(R.id.tv_ld)
    TextView tvLd;
    @BindView(R.id.tv_hx)
    TextView tvHx;
    @BindView(R.id.tv_addr)
    TextView tvAddr;
    @BindView(R.id.tv_ts)
    TextView tvTs;
    @BindView(R.id.tv_kpsj)
    TextView tvKpsj;
    @BindView(R.id.tv_jfsj)
    TextView tvJfsj;
    @BindView(R.id.tv_xkz)
    TextView tvXkz;
    @BindView(R.id.tv_mzsm)
    TextView tvMzsm;
    @BindView(R.id.llBuildingInfo)
    LinearLayout llBuildingInfo;
    @BindView(R.id.llPropertyInfo)
    LinearLayout llPropertyInfo;
    @BindView(R.id.mDetailBottomView)
    DetailBottomView mDetailBottomView;
    @BindView(R.id.rlBuildingInfo)
    RelativeLayout rlBuildingInfo;
    @BindView(R.id.rlHXParent)
    RelativeLayout rlHXParent;
    @BindView(R.id.ivActivity)
    ImageView ivActivity;
    /**
     * Defaults to 0 when the intent lacks the "id" extra. The same value goes to every child
     * screen and to the bottom bar.
     */
    private int mHouseId;
    private HouseDetailsPresenter mHouseDetailsPresenter;
    /**
     * Null until the first details response reaches handle; toMap uses this to ignore clicks that
     * come earlier.
     */
    private HouseDetailsEntity mHouseDetailsEntity;

    /**
     * The extra key here is "id", unlike HouseTypeActivity's "houseId".
     */
    public static void start(Context context, int id) {
        Intent starter = new Intent(context, PropertiesInformationActivity.class);
        starter.putExtra("id", id);
        context.startActivity(starter);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_properties_information;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("楼盘信息");
        if (getIntent() != null) {
            mHouseId = getIntent().getIntExtra("id", 0);
        }
        mHouseDetailsPresenter = new HouseDetailsPresenter(this, this);
        mHouseDetailsPresenter.subscribe();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("id", mHouseId);
        mHouseDetailsPresenter.getHouseDetails(params);
        // The banner appears only while DataUtils reports the activity as enabled. The click
        // handler reads the config again at click time, so it opens whatever URL is current then.
        if (DataUtils.isActivityEnable()) {
            GlideUtils.loadImage(this, DataUtils.getConfig().getActivity_image(), ivActivity, R.color.transparent);
            ivActivity.setOnClickListener((View v) -> {
                Config config = DataUtils.getConfig();
                WebViewActivity.start(this, config.getActivity_url(), config.getActivity_share_title(), config.getActivity_share_desc());
            });
            ivActivity.setVisibility(View.VISIBLE);
        } else {
            ivActivity.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the entity for toMap before checking house_info; if house_info is null, nothing on
     * screen changes.
     */
    private void handle(HouseDetailsEntity info) {
        if (info == null) return;
        this.mHouseDetailsEntity = info;
        HouseDetailsEntity.HouseInfoBean houseInfo = info.getHouse_info();
        if (houseInfo == null) {
            return;
        }
        tvName.setText(houseInfo.getName());
        tvSellType.setText(houseInfo.getSale_state_text());
        // The price is inserted as text before a fixed unit suffix, so a price of 12000 reads as
        // 12000 followed by that suffix.
        tvPrice.setText(String.format("%s元/平", houseInfo.getPrice()));
        // %d requires integral values; a minimum of 80 and a maximum of 120 give "80-120" followed
        // by the unit.
        tvTotalPrice.setText(String.format(Locale.getDefault(), "%d-%d万", mHouseDetailsEntity.getHouse_info().getMin_total_price(), mHouseDetailsEntity.getHouse_info().getMax_total_price()));
        tvPriceTip.setText(String.format("注：价格有效时间为%s-%s,具体时间以实地为准", houseInfo.getOpentime_text(), houseInfo.getDeliverytime_text()));
        tvLd.setText(houseInfo.getAll_build_name());
        tvHx.setText(houseInfo.getAll_layout_name());
        // The format is region, a hyphen, street, then a space and the street address.
        tvAddr.setText(String.format("%s-%s %s", houseInfo.getRegion(), houseInfo.getStreet(), houseInfo.getAddr()));

        // A row is hidden when its summary text is empty, which also removes its click target.
        rlBuildingInfo.setVisibility(TextUtils.isEmpty(houseInfo.getAll_build_name()) ? View.GONE : View.VISIBLE);
        rlHXParent.setVisibility(!TextUtils.isEmpty(houseInfo.getAll_layout_name()) ? View.VISIBLE : View.GONE);
        //标签
        if (houseInfo.getHouse_tag_ids_text_arr() != null && houseInfo.getHouse_tag_ids_text_arr().size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < houseInfo.getHouse_tag_ids_text_arr().size(); i++) {
                stringBuffer.append(houseInfo.getHouse_tag_ids_text_arr().get(i));
                if (i != houseInfo.getHouse_tag_ids_text_arr().size() - 1) {
                    stringBuffer.append(",");
                }
            }
            tvTs.setText(stringBuffer.toString());
        }
        tvKpsj.setText(houseInfo.getOpentime_text());
        tvJfsj.setText(houseInfo.getDeliverytime_text());
        HouseDetailsEntity.HouseInfoBean.DefaultBrokerBean defaultBrokerBean = houseInfo.getDefault_broker();
        // The broker is shown only when both the broker and its user are present.
        if (defaultBrokerBean != null && defaultBrokerBean.getUser() != null) {
            HouseDetailsEntity.HouseInfoBean.DefaultBrokerBean.UserBean userBean = defaultBrokerBean.getUser();
            mDetailBottomView.loadBroker(defaultBrokerBean.getUser_id(), userBean.getNickname(), userBean.getAvatar(),
                    userBean.getService_num() + "", mHouseId + "");
        } else {
            mDetailBottomView.loadDefault(mHouseId + "");
        }
        //楼栋信息
        if (!ObjectUtils.isEmpty(houseInfo.getBuilding_descript_arr())) {
            for (HouseDetailsEntity.HouseInfoBean.BuildingDescriptArrBean arrBean : houseInfo.getBuilding_descript_arr()) {
                TextView textView = new TextView(this);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                setMargins(textView, 0, DensityUtil.dip2px(this, 15), 0, 0);
                // SpanUtils applies each colour to the segment appended just before it: the label
                // is grey and the value is dark. create() then sets the styled text on textView.
                SpanUtils.with(textView)
                        .append(arrBean.getName() + "：")
                        .setForegroundColor(Color.parseColor("#898989"))
                        .append(arrBean.getValue())
                        .setForegroundColor(Color.parseColor("#101010"))
                        .create();
                llBuildingInfo.addView(textView);
            }
        }
        //物业信息
        if (!ObjectUtils.isEmpty(houseInfo.getProperty_descript_arr())) {
            for (HouseDetailsEntity.HouseInfoBean.PropertyDescriptArrBean arrBean : houseInfo.getProperty_descript_arr()) {
                TextView textView = new TextView(this);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                setMargins(textView, 0, DensityUtil.dip2px(this, 15), 0, 0);
                SpanUtils.with(textView)
                        .append(arrBean.getName() + "：")
                        .setForegroundColor(Color.parseColor("#898989"))
                        .append(arrBean.getValue())
                        .setForegroundColor(Color.parseColor("#101010"))
                        .create();
                llPropertyInfo.addView(textView);
            }
            // The closing note is added only when at least one property row exists, and it always
            // comes after all of them.
            TextView textView = new TextView(this);
            setMargins(textView, 0, DensityUtil.dip2px(this, 15), 0, 0);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView.setText("注：此楼盘涵盖多个楼栋，信息存在多样化");
            textView.setTextColor(Color.parseColor("#898989"));
            llPropertyInfo.addView(textView);
        }

    }

    /**
     * Replaces the view's layout params with new WRAP_CONTENT LinearLayout params, dropping any
     * earlier ones. It therefore suits only children of a LinearLayout. Margins are in pixels,
     * which is why callers convert with dip2px.
     */
    public static void setMargins(View v, int l, int t, int r, int b) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(l, t, r, b);
        v.setLayoutParams(layoutParams);
    }

    @Override
    public void getDetailsSuccess(HouseDetailsEntity info) {
        // Presenter success callback; all rendering happens in handle.
        handle(info);
    }

    /**
     * This screen has no use for the contract's remaining callbacks, so they are left empty.
     */
    @Override
    public void setHowManyReserved(int reservedNumber) {

    }

    @Override
    public void collectSuccess() {

    }

    @Override
    public void subscribeSuccess() {

    }

    @Override
    public void setCommentList(List<HouseDetailsEntity.UserCommentInfoBean.CommentDataBean> data, int total) {

    }

    @Override
    public void receiveCouponSuccess(boolean receiveCouponState) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHouseDetailsPresenter != null) {
            // Releases the presenter's subscriptions when the screen is destroyed.
            mHouseDetailsPresenter.unSubscribe();
        }
    }

    @OnClick({R.id.rlBuildingInfo, R.id.rlHXParent, R.id.rlLocation})
    public void onViewClicked(View view) {
        // Dispatches by view id. Every target receives mHouseId, which is 0 if the intent carried
        // no id.
        switch (view.getId()) {
            case R.id.rlBuildingInfo:
                BuildingDetailsActivity.start(this, mHouseId);
                break;
            case R.id.rlHXParent:
                HouseTypeActivity.start(this, mHouseId);
                break;
            case R.id.rlLocation:
                toMap();
                break;
        }
    }

    /**
     * Does nothing until the entity has loaded; it then needs house_info. Double.parseDouble
     * throws on a null or non-numeric lat or lng.
     */
    private void toMap() {
        if (mHouseDetailsEntity == null) return;
        MapEntity entity = new MapEntity();
        // Copies the five nearby-place lists and the coordinates into a MapEntity for the map
        // screen.
        entity.setNearby_bus_json_arr(mHouseDetailsEntity.getHouse_info().getNearby_bus_json_arr());
        entity.setNearby_hospital_json_arr(mHouseDetailsEntity.getHouse_info().getNearby_hospital_json_arr());
        entity.setNearby_school_json_arr(mHouseDetailsEntity.getHouse_info().getNearby_school_json_arr());
        entity.setNearby_subway_json_arr(mHouseDetailsEntity.getHouse_info().getNearby_subway_json_arr());
        entity.setNearby_shop_json_arr(mHouseDetailsEntity.getHouse_info().getNearby_shop_json_arr());
        entity.setLa(Double.parseDouble(mHouseDetailsEntity.getHouse_info().getLat()));
        entity.setLn(Double.parseDouble(mHouseDetailsEntity.getHouse_info().getLng()));

        LocalBrokerBean localBrokerBean = new LocalBrokerBean();
        HouseDetailsEntity.HouseInfoBean.DefaultBrokerBean defaultBrokerBean = mHouseDetailsEntity.getHouse_info().getDefault_broker();
        // As in handle, the broker is passed on only when both it and its user exist; otherwise
        // the map screen gets null. The id here comes from the user object, while handle gives the
        // bottom bar the broker's user_id.
        if (defaultBrokerBean != null && defaultBrokerBean.getUser() != null) {
            localBrokerBean.setId(defaultBrokerBean.getUser().getId());
            localBrokerBean.setAvatar(defaultBrokerBean.getUser().getAvatar());
            localBrokerBean.setNum(defaultBrokerBean.getUser().getService_num() + "");
            localBrokerBean.setName(defaultBrokerBean.getUser().getNickname());
            PoiAroundSearchActivity.start(this, entity, localBrokerBean, mHouseId + "");
        } else {
            PoiAroundSearchActivity.start(this, entity, null, mHouseId + "");
        }
    }
}
