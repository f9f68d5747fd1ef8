/*
 * Shows a floor-plan detail screen for the layout id passed in the intent extra "id". onCreate
 * starts a HouseLayoutPresenter and requests the layout. getDataSuccess hands the LayoutEntity to
 * handleData, which fills the views, keeps the entity and the default broker, and builds the two
 * lists of other layouts. onViewClicked dispatches the bound buttons, most of which read that kept
 * entity, and subscribeSuccess answers a successful subscribe with a dialog. The presenter is
 * subscribed in onCreate and unsubscribed in onDestroy, and load errors leave the screen
 * unchanged.
 */
package com.example.ymt.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.blankj.utilcode.util.ToastUtils;
import com.example.ymt.R;
import com.example.ymt.adapter.BlphxAdapter;
import com.example.ymt.adapter.GzchxdrAdapter;
import com.example.ymt.adapter.ImageNetAdapter2;
import com.example.ymt.base.BaseActivity;
import com.example.ymt.util.GlideUtils;
import com.example.ymt.util.IntentUtils;
import com.example.ymt.util.LoginFilter;
import com.example.ymt.util.UserUtils;
import com.example.ymt.view.DetailBottomView;
import com.example.ymt.weight.LeaveCallConsultantDialog;
import com.example.ymt.weight.SubscribeSuccessDialog;
import com.renlatro.wxpay.JShare;
import com.kongzue.dialog.v3.ShareDialog;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.util.BannerUtils;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.contract.HouseLayoutContract;
import server.entity.LayoutEntity;
import server.entity.UserInfoBean;
import server.presenter.HouseLayoutPresenter;

public class ApartmentActivity extends BaseActivity implements HouseLayoutContract.HouseLayoutView {
    /**
     * Sent as "id" in the load request; stays 0 when the intent has no such extra.
     */
    private int id;//意向户型ID
    private HouseLayoutPresenter mHouseLayoutPresenter;
    @BindView(R.id.banner_top)
    Banner bannerTop;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sell_type)
    TextView tvSellType;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_sf)
    TextView tvSf;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_cg)
    TextView tvCg;
    @BindView(R.id.tv_cx)
    TextView tvCx;
    @BindView(R.id.tv_lp)
    TextView tvLp;
    @BindView(R.id.iv_zus)
    ImageView ivZus;
    @BindView(R.id.tv_zxs)
    TextView tvZxs;
    @BindView(R.id.tv_xx)
    TextView tvXx;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_zx)
    TextView tvZx;
    @BindView(R.id.tv_qthx)
    TextView tvQthx;
    @BindView(R.id.rv_blphx)
    RecyclerView rvBlphx;
    @BindView(R.id.rv_gzchxdr)
    RecyclerView rvGzchxdr;
    @BindView(R.id.tvDescription)
    TextView tvDescription;
    @BindView(R.id.tvCollect)
    TextView tvCollect;
    @BindView(R.id.mDetailBottomView)
    DetailBottomView mDetailBottomView;
    private BlphxAdapter blphxAdapter;
    private GzchxdrAdapter gzchxdrAdapter;
    private LayoutEntity layoutEntity;
    /**
     * House id from the loaded layout info, used by the subscribe-success and consultant dialogs;
     * 0 until a load with layout info arrives.
     */
    private int mHouseId;
    private int mBrokerUid;
    private UserInfoBean mBroker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            id = getIntent().getIntExtra("id", 0);
        }


        setActivityTitle("户型详情");
        // The presenter is subscribed before the first request and released in onDestroy.
        mHouseLayoutPresenter = new HouseLayoutPresenter(this, this);
        mHouseLayoutPresenter.subscribe();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // The outcome returns through the view callbacks below, getDataSuccess on success.
        mHouseLayoutPresenter.getLayoutData(map);
    }

    /**
     * A null entity is ignored. layoutEntity is assigned only here, and the click handlers read
     * it, so they do nothing until a load has completed.
     */
    private void handleData(LayoutEntity entity) {
        if (entity == null) return;
        this.layoutEntity = entity;
        LayoutEntity.LayoutInfoBean info = entity.getLayout_info();
        if (info != null) {
            // The subscribe buttons read the house id from layoutEntity instead of this field, but
            // both come from the same info.
            mHouseId = info.getHouse_id();
            tvName.setText(info.getName());
            tvSellType.setText(info.getSale_state_text());
            // A total_price of 120 shows as "120万/套"; a space of 89 shows as "89/m²".
            tvTotalPrice.setText(info.getTotal_price() + "万/套");
            tvArea.setText(info.getSpace() + "/m²");
            tvPrice.setText(info.getPrice());
            tvCx.setText(info.getFace());
            tvLp.setText(info.getName());
            // The collect toggle starts from the server's flag; tvCollect clicks then flip it
            // locally.
            tvCollect.setSelected(layoutEntity.getLayout_info().isIs_collect());
            // The banner and its tap-to-preview are set up only when images exist; with none, the
            // banner keeps whatever it had.
            if (info.getImages_arr() != null && info.getImages_arr().size() > 0) {
                bannerTop.setAdapter(new ImageNetAdapter2(info.getImages_arr()));
                bannerTop.setIndicator(new RectangleIndicator(this));
                bannerTop.setIndicatorSelectedWidth(BannerUtils.dp2px(12));
                bannerTop.setIndicatorSpace(BannerUtils.dp2px(3));
                bannerTop.setIndicatorRadius(BannerUtils.dp2px(2));
                // Tapping slide n opens the full-screen preview over the same image list at index
                // n, with the download button hidden.
                bannerTop.setOnBannerListener((data, position) ->
                        ImagePreview.getInstance()
                                .setContext(this)
                                .setImageList(info.getImages_arr())
                                .setIndex(position)
                                .setShowDownButton(false).start()
                );
            }
            // mBroker and mBrokerUid change only when a default broker with its user exists; otherwise
            // they keep their earlier values (null and 0 at first), which the subscribe calls and the
            // tv_zx click read.
            if (info.getDefault_broker() != null && info.getDefault_broker().getUser() != null) {
                mBroker = info.getDefault_broker().getUser();
                mBrokerUid = mBroker.getBroker_user_id();
                GlideUtils.loadCircleImage(this, mBroker.getAvatar(), ivZus);
                tvZxs.setText(mBroker.getNickname());
                // The college and the take-look count go into fixed templates, so a count of 3
                // reads 实地勘察该楼盘3次.
                tvXx.setText(String.format("毕业于%s", mBroker.getCollege()));
                tvTime.setText(String.format("实地勘察该楼盘%s次", mBroker.getTake_look_num()));
            }

            String houseType = info.getType();

            // A null or empty type shows the placeholder 待补充.
            tvType.setText(TextUtils.isEmpty(houseType) ? "待补充" : houseType);
            tvCg.setText(String.valueOf(entity.getLayout_info().getFloor_num()));
            RichText.from(entity.getLayout_info().getContent()).autoFix(false).into(tvDescription);
            // The broker wrapper, whose getUser_id goes to the bottom view; the field mBroker
            // holds its inner user.
            LayoutEntity.LayoutInfoBean.DefaultBrokerBean defaultBroker = info.getDefault_broker();
            // Without a broker the bottom view still gets the house id, through loadDefault; the
            // service count and house id are passed as strings.
            if (defaultBroker != null && defaultBroker.getUser() != null) {
                mDetailBottomView.loadBroker(defaultBroker.getUser_id(),
                        defaultBroker.getUser().getNickname(), defaultBroker.getUser().getAvatar(),
                        defaultBroker.getUser().getService_num() + "", info.getHouse_id() + "");
            } else {
                mDetailBottomView.loadDefault(info.getHouse_id() + "");
            }
        }
        // Other layouts of the same house; the section is left unset when the list is null or
        // empty. Each load builds a fresh adapter, and a tap opens another ApartmentActivity for
        // the tapped layout's id.
        List blph = entity.getOrther_layout_data();
        if (blph != null && blph.size() > 0) {
            // With 3 layouts the header reads 本楼盘其他户型（3）.
            tvQthx.setText("本楼盘其他户型（" + blph.size() + "）");
            rvBlphx.setLayoutManager(new LinearLayoutManager(this));
            blphxAdapter = new BlphxAdapter(this);
            blphxAdapter.setList(blph);
            blphxAdapter.setOnItemClickListener((adapter, view, position) -> {
                IntentUtils.openApartmentActivity(this, blphxAdapter.getItem(position).getId());
            });
            rvBlphx.setAdapter(blphxAdapter);
        }
        // Recommended layouts follow the same pattern, without a count in a header.
        List<LayoutEntity.RecommendLayoutDataBean> recommendHxList = entity.getRecommend_layout_data();
        if (recommendHxList != null && recommendHxList.size() > 0) {
            rvGzchxdr.setLayoutManager(new LinearLayoutManager(this));
            gzchxdrAdapter = new GzchxdrAdapter(this);
            gzchxdrAdapter.setList(recommendHxList);
            gzchxdrAdapter.setOnItemClickListener((adapter, view, position) -> {
                IntentUtils.openApartmentActivity(this, gzchxdrAdapter.getItem(position).getId());
            });
            rvGzchxdr.setAdapter(gzchxdrAdapter);
        }

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_apartment_details;
    }


    /**
     * Both failure callbacks do nothing, so layoutEntity stays null and every button except tv_zx
     * stays inert.
     */
    @Override
    public void getDataError(String msg) {

    }

    @Override
    public void getDataFailed(String string) {

    }

    @Override
    public void getDataSuccess(LayoutEntity entity) {
        handleData(entity);
    }

    @Override
    public void subscribeSuccess() {
        // Uses mHouseId and mBrokerUid as left by the last load, plus the mobile from the
        // logged-in user's info.
        new SubscribeSuccessDialog(this, mHouseId, mBrokerUid, UserUtils.getUserInfo().getUserinfo().getMobile()).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHouseLayoutPresenter != null) {
            mHouseLayoutPresenter.unSubscribe();
        }
    }

    @OnClick({R.id.tv_zx, R.id.tvCollect, R.id.tvSubscribePriceChange, R.id.tvConsultLoan, R.id.tvHouseOther, R.id.tvShare, R.id.rlHouseParent})
    public void onViewClicked(View view) {
        // Every button but tv_zx needs the loaded entity; tv_zx checks mBroker instead, which only
        // a load sets.
        if (layoutEntity == null && view.getId() != R.id.tv_zx) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvShare:
                List<ShareDialog.Item> items = new ArrayList<>();
                items.add(new ShareDialog.Item(this, R.mipmap.ic_wechat_share, "微信"));
                items.add(new ShareDialog.Item(this, R.mipmap.ic_friend_circle_share, "朋友圈"));
                // Choosing an item downloads the share QR image named by share_qrcode_text and
                // shares the bitmap when the observed result arrives, tied to this activity's
                // lifecycle; position 1 (朋友圈) passes true, position 0 (微信) false.
                ShareDialog.show(this, items, (dialog, pos, text) -> {
                    mHouseLayoutPresenter.downloadImage(layoutEntity.getShare_qrcode_text()).observe(this, bitmap -> {
                        JShare.getInstance(this).shareImage("YOUR_WECHAT_APP_ID",
                                pos == 1,
                                bitmap,
                                null);
                    });
                    return false;
                });
                break;
            case R.id.tvSubscribePriceChange:
                // LoginFilter.filter gates the request. The two subscribe buttons send the same
                // house and broker and differ only in the first two arguments.
                if (LoginFilter.filter(this)) {
                    mHouseLayoutPresenter.subscribe(1, 1, layoutEntity.getLayout_info().getHouse_id(), mBrokerUid);
                }
                break;
            case R.id.tvConsultLoan:
                if (LoginFilter.filter(this)) {
                    mHouseLayoutPresenter.subscribe(2, 0, layoutEntity.getLayout_info().getHouse_id(), mBrokerUid);
                }
                break;
            case R.id.tvHouseOther:
                // This case and rlHouseParent both pass the house id, not the layout id.
                HouseTypeActivity.start(ApartmentActivity.this, layoutEntity.getLayout_info().getHouse_id());
                break;
            case R.id.tvCollect:
                // The state flips at once, before collect runs; the request uses the layout's own
                // id, not the house id.
                tvCollect.setSelected(!tvCollect.isSelected());
                mHouseLayoutPresenter.collect(layoutEntity.getLayout_info().getId());
                break;
            case R.id.rlHouseParent:
                HouseDetailsActivity.start(this, layoutEntity.getLayout_info().getHouse_id());
                break;
            case R.id.tv_zx:
                // If filter returns false or no broker was loaded, control falls through to the
                // 暂无咨询师 toast.
                if (LoginFilter.filter(this) && mBroker != null) {
                    new LeaveCallConsultantDialog(this, mBroker, mHouseId).show();
                    break;
                }
                ToastUtils.showShort("暂无咨询师");
                break;
        }
    }

}
