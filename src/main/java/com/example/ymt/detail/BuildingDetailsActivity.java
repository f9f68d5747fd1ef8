/*
 * Shows one building's details. onCreate reads the "id" extra, sets up the house-type list and
 * asks the presenter for the details, and the presenter answers through setDetailsInfo, which
 * fills the image, the banner and the bottom broker view. Each banner page that gets selected
 * requests the house types of that page's building, and setHouseTypeList shows their count and
 * rows. The presenter is subscribed in onCreate and unsubscribed in onDestroy.
 */
package com.example.ymt.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.example.ymt.R;
import com.example.ymt.adapter.BuildingBannerAdapter;
import com.example.ymt.adapter.HouseTypeAdapter;
import com.example.ymt.base.BaseActivity;
import com.example.ymt.util.GlideUtils;
import com.example.ymt.view.DetailBottomView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.List;

import server.contract.BuildingDetailsContract;
import server.entity.BuildingDetailsBean;
import server.entity.HouseTypeBean;
import server.presenter.BuildingDetailsPresenter;

public class BuildingDetailsActivity extends BaseActivity implements BuildingDetailsContract.View, OnPageChangeListener {


    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.mBuildingBanner)
    Banner mBuildingBanner;
    @BindView(R.id.tvHouseTypeNumber)
    TextView tvHouseTypeNumber;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mDetailBottomView)
    DetailBottomView mDetailBottomView;
    /**
     * Building id taken from the intent, or 0 when the extra is absent; the bottom view receives
     * it as a string.
     */
    private int mHouseId;
    /**
     * Null until setDetailsInfo runs, and onPageSelected reads it, so no page can be handled
     * before the details arrive.
     */
    private BuildingBannerAdapter mBannerAdapter;

    private BuildingDetailsContract.Presenter mPresenter;
    private HouseTypeAdapter mHouseTypeAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_building_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setActivityTitle("楼栋信息");
        mHouseTypeAdapter = new HouseTypeAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mHouseTypeAdapter);

        // The activity serves as both the Context and the contract view that receives the results.
        mPresenter = new BuildingDetailsPresenter(this, this);
        mPresenter.subscribe();
        int id = getIntent().getIntExtra("id", 0);
        mHouseId = id;
        // The details request goes out only after subscribe, so the presenter is ready for its
        // answer.
        mPresenter.getDetailsInfo(id);
    }


    @Override
    public void setDetailsInfo(BuildingDetailsBean data) {
        GlideUtils.loadImage(this, data.getBuilding_image(), ivImage);
        mBannerAdapter = new BuildingBannerAdapter(data.getBuilding_data());
        mBuildingBanner.setAdapter(mBannerAdapter)
                .addOnPageChangeListener(this);
        // Called directly so the first page's house types load as soon as the details arrive; it
        // must follow the adapter assignment because onPageSelected reads mBannerAdapter.
        onPageSelected(0);


        BuildingDetailsBean.HouseInfoBean.DefaultBrokerBean defaultBroker = data.getHouse_info().getDefault_broker();
        // Without a default broker and its user, the bottom view gets only the house id.
        if (defaultBroker != null && defaultBroker.getUser() != null) {
            // Numbers become strings by concatenation, so a service_num of 12 is passed as "12".
            mDetailBottomView.loadBroker(defaultBroker.getUser_id(), defaultBroker.getUser().getNickname(), defaultBroker.getUser().getAvatar(), defaultBroker.getUser().getService_num() + "", mHouseId + "");
        } else {
            mDetailBottomView.loadDefault(mHouseId + "");
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The page position indexes the banner adapter's building entries, and that entry's
        // house_id and id choose which house types to fetch.
        BuildingDetailsBean.BuildingDataBean data = mBannerAdapter.getData(position);
        mPresenter.getHouseTypeList(data.getHouse_id(), data.getId());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void setHouseTypeList(List<HouseTypeBean> list) {
        // The count fills the %s in the header, so three house types show 3 inside the
        // parentheses.
        tvHouseTypeNumber.setText(String.format("该楼栋户型(%s)", list.size()));
        mHouseTypeAdapter.setList(list);
    }

    public static void start(Context context, int id) {
        Intent intent = new Intent(context, BuildingDetailsActivity.class);
        // The key must match the "id" that onCreate reads back.
        intent.putExtra("id", id);
        ActivityUtils.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because mPresenter is only set partway through onCreate.
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
    }
}
