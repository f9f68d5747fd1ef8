/*
 * Shows building updates for the current city as a single refresh-only page under a fixed header.
 * Each item has two buttons that act on that item's house. The call button subscribes the
 * logged-in user's mobile number to a consultant, or opens login when nobody is logged in. The
 * share button opens a two-choice dialog, fetches the house's QR code, downloads it as a bitmap
 * and passes the bitmap to JShare. Presenter callbacks fill the list and show the subscribe
 * success dialog.
 */
package com.example.ymt.information;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.ymt.R;
import com.example.ymt.adapter.BuildingDynamicAdapter;
import com.example.ymt.base.BaseFragment;
import com.example.ymt.login.LoginActivity;
import com.example.ymt.util.CityHelper;
import com.example.ymt.util.UserUtils;
import com.example.ymt.weight.SubscribeSuccessDialog;
import com.renlatro.wxpay.JShare;
import com.kongzue.dialog.v3.ShareDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import server.contract.BuildingDynamicContract;
import server.entity.BuildingDynamicBean;
import server.presenter.BuildingDynamicListPresenter;

public class BuildingDynamicFragment extends BaseFragment implements OnRefreshListener, OnItemChildClickListener, BuildingDynamicContract.View {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;


    private BuildingDynamicAdapter mAdapter;
    private BuildingDynamicContract.Presenter mPresenter;

    @Override
    protected int getContentView() {
        return R.layout.layout_refresh_recyclerview;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // Load-more is off, so only page 1 is ever requested.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(this);
        mAdapter = new BuildingDynamicAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setHeaderView(View.inflate(getContext(), R.layout.layout_building_dynamic_header, null));
        mAdapter.setOnItemChildClickListener(this);
        mPresenter = new BuildingDynamicListPresenter(getContext(), this);
        mPresenter.subscribe();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches only when the list is empty, so returning to the screen keeps what is shown.
        if (mAdapter.getData().isEmpty()) {
            onRefresh(null);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The city is read at each refresh, so a pull after the city changes loads the new city.
        mPresenter.getBuildingList(CityHelper.getCity(), 1);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        BuildingDynamicBean data = mAdapter.getItem(position);
        int house_id = data.getHouse_id();
        switch (view.getId()) {
            case R.id.tvCall:
                if (UserUtils.isLogin()) {
                    String mobile = UserUtils.getUserInfo().getUserinfo().getMobile();
                    // The mobile number comes from the stored user info, which the isLogin check
                    // guards.
                    mPresenter.subscribeConsultant(2, 0, house_id, 0, mobile);
                } else {
                    ActivityUtils.startActivity(LoginActivity.class);
                }
                break;
            case R.id.tvShare:
                // Item order sets which: 0 is WeChat and 1 is Moments.
                List<ShareDialog.Item> items = new ArrayList<>();
                ShareDialog.Item item1 = new ShareDialog.Item(getContext(), R.mipmap.ic_wechat_share, "微信");
                ShareDialog.Item item2 = new ShareDialog.Item(getContext(), R.mipmap.ic_friend_circle_share, "朋友圈");
                items.add(item1);
                items.add(item2);
                // The cast requires the host activity to be an AppCompatActivity.
                ShareDialog.show((AppCompatActivity) getContext(), items, (dialog, which, text) -> {
                    // The observers are chained, so the download starts only once the QR data
                    // arrives; the first observer is tied to the fragment and the second to its
                    // view lifecycle.
                    mPresenter.getQRCodeForHouse(house_id).observe(BuildingDynamicFragment.this,qrCodeBean -> {
                        mPresenter.downloadImage(qrCodeBean).observe(getViewLifecycleOwner(),bitmap -> {
                            // Passes true only when the second item, Moments, was picked.
                            JShare.getInstance((Activity) (getContext())).shareImage("YOUR_WECHAT_APP_ID", which == 1,bitmap, null);
                        });
                    });
                    return false;
                });
                break;
        }
    }

    @Override
    public void subscribeSuccess(String message, int type) {
        new SubscribeSuccessDialog(getContext(), type, 0, message).show();
    }

    @Override
    public void setBuildingList(List<BuildingDynamicBean> buildingDynamicBeans, int current_page, boolean noMoreData) {
        // A null list keeps the current rows but still ends the refresh spinner.
        if (buildingDynamicBeans != null) {
            mAdapter.setList(buildingDynamicBeans);
        }
        // Ends the refresh at once as a success and passes noMoreData on.
        mSmartRefreshLayout.finishRefresh(0, true, noMoreData);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribes in onDestroy rather than onDestroyView, so the presenter stays subscribed
        // after the view is destroyed, until the fragment itself goes.
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
    }
}
