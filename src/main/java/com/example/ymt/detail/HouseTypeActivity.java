/*
 * Shows a house's floor-plan categories as swipeable tabs, with a broker bar at the bottom.
 * onCreate reads the house id from the launching Intent and starts the category request through
 * ServiceManager. It also asks the presenter for the default broker, and the two results arrive on
 * the main thread independently. A successful category response becomes one tab label and one room
 * number per category, and initFragments turns these into pager pages linked to the TabLayout.
 * onDestroy disposes the request and unsubscribes the presenter.
 */
package com.example.ymt.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.example.ymt.R;
import com.example.ymt.adapter.MyFragmentPagerAdapter;
import com.example.ymt.base.BaseActivity;
import com.example.ymt.fragment.HouseTypeFragment;
import com.example.ymt.view.DetailBottomView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import server.ResponseCode;
import server.ServiceManager;
import server.contract.HouseTypeContract;
import server.entity.DefaultBrokerBean;
import server.entity.HouseCategoryBean;
import server.presenter.HouseTypePresenter;

public class HouseTypeActivity extends BaseActivity implements HouseTypeContract.View {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager2 viewPager;
    @BindView(R.id.mDetailBottomView)
    DetailBottomView mDetailBottomView;
    private List<Fragment> mFragments;
    private MyFragmentPagerAdapter mAdapter;
    private ServiceManager serviceManager;
    private HouseTypeContract.Presenter mPresenter;
    private int houseId;
    private Disposable mTypeDisposable;

    /**
     * Launch helper that stores the id under the "houseId" extra, the key onCreate checks for.
     */
    public static void start(Context context, int id) {
        Intent starter = new Intent(context, HouseTypeActivity.class);
        starter.putExtra("houseId", id);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the extra, houseId keeps its field default of 0, and that 0 is sent in both
        // requests below.
        if (getIntent() != null && getIntent().hasExtra("houseId")) {
            houseId = getIntent().getIntExtra("houseId", 0);
        }
        serviceManager = new ServiceManager(this);
        // The category request goes out before the presenter is built; the two requests do not
        // depend on each other.
        getTypeData();
        setActivityTitle("户型图");
        mPresenter = new HouseTypePresenter(this, this);
        mPresenter.subscribe();
        mPresenter.getDefaultBroker(houseId);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_house_type;
    }

    private void getTypeData() {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("house_id", houseId);
        // Results are observed on the main thread, so handleHouseType can touch views directly;
        // null responses, non-success codes and errors all leave the screen unchanged.
        mTypeDisposable = serviceManager.getHouseType(param).subscribeOn(Schedulers.io())//请求服务数据
                .observeOn(AndroidSchedulers.mainThread()).subscribe(houseCategories -> {
            if (houseCategories != null && houseCategories.getCode() == ResponseCode.CODE_SUCCESS) {
                handleHouseType(houseCategories.getData());
            }
        }, throwable -> {
            // A failed request leaves the pager empty.
        });
    }


    /**
     * Builds two parallel lists where index i describes the same category in both: a bean with
     * count 3 and room_num 2 yields a label ending in "（3）" and the room number 2.
     */
    private void handleHouseType(List<HouseCategoryBean> list) {
        List<String> tabNames = new ArrayList<>();
        List<Integer> roomIds = new ArrayList<>();
        for (HouseCategoryBean bean : list) {
            String tabName = String.format(Locale.getDefault(), "%s（%d）", bean.getName(), bean.getCount());
            tabNames.add(tabName);
            roomIds.add(bean.getRoom_num());
        }
        initFragments(tabNames, roomIds);
    }

    private void initFragments(List<String> tabNames, List<Integer> roomIds) {
        mFragments = new ArrayList<>();
        // Pages are created from roomIds while tab texts are read from tabNames by the same
        // position, so the two lists must stay the same length.
        for (int i = 0; i < roomIds.size(); i++) {
            mFragments.add(HouseTypeFragment.newInstance(roomIds.get(i), houseId));
        }
        mAdapter = new MyFragmentPagerAdapter(this, mFragments);
        viewPager.setAdapter(mAdapter);
        viewPager.setCurrentItem(0);
        // ViewPager2 rejects a limit of 0, so a single tab falls back to the default
        viewPager.setOffscreenPageLimit(tabNames.size() > 1 ? tabNames.size() - 1 : ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
        // attach makes one tab per adapter page. The custom view is inflated only once per tab and
        // is cast to TextView, so that layout's root must be a TextView.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
            if (tab.getCustomView() == null) {
                tab.setCustomView(R.layout.view_text_view_tab);
            }
            ((TextView) tab.getCustomView()).setText(tabNames.get(position));
        }).attach();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null until getTypeData has run; disposing drops a response still in flight.
        if (mTypeDisposable != null) {
            mTypeDisposable.dispose();
        }
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
    }

    /**
     * Presenter callback. With a broker, it shows the broker user's name, avatar and service
     * count. With null, it falls back to the house-only bar. Both paths pass houseId as text.
     */
    @Override
    public void setDefaultBroker(DefaultBrokerBean defaultBroker) {
        if (defaultBroker != null) {
            mDetailBottomView.loadBroker(defaultBroker.getUser_id(), defaultBroker.getUser().getNickname(), defaultBroker.getUser().getAvatar(),
                    defaultBroker.getUser().getService_num() + "", houseId + "");
        }else {
            mDetailBottomView.loadDefault(houseId + "");
        }
    }
}
