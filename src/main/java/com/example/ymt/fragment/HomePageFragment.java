/*
 * Drives the home screen: a pull-to-refresh list whose header holds two image banners, a marquee
 * and two grids. Its data comes from HomePagePresenter through the HomePageContract.View
 * callbacks. initView builds the list and header, creates and subscribes the presenter, and starts
 * a refresh. Each refresh asks for config, banner data and the first page of listings for
 * CityHelper's city. Results arrive in setBannerData, setHomepageData and setBuildingList, which
 * fill the views and close the refresh or load-more spinner; mPage carries the last loaded page
 * between load-more calls.
 */
package com.example.ymt.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.cretin.tools.cityselect.model.CityModel;
import com.example.ymt.MainActivity;
import com.example.ymt.R;
import com.example.ymt.adapter.ComplexViewMF;
import com.example.ymt.adapter.GuideHouseAdapter;
import com.example.ymt.adapter.GuideMenuAdapter;
import com.example.ymt.adapter.HomePageAdapter;
import com.example.ymt.adapter.ImageNetAdapter2;
import com.example.ymt.adapter.SearchTagsGroupAdapter;
import com.example.ymt.base.BaseFragment;
import com.example.ymt.bean.HomeProviderBean;
import com.example.ymt.detail.SearchActivity;
import com.example.ymt.searchcity.SelfSelectCityActivity;
import com.example.ymt.util.CityHelper;
import com.example.ymt.util.DataUtils;
import com.example.ymt.weight.HelpYouSearchHouseDialog;
import com.gongwen.marqueen.MarqueeView;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.ArrayList;
import java.util.List;

import server.contract.HomePageContract;
import server.entity.AdverMainEntity;
import server.entity.AdvertEntity;
import server.entity.BuildingItemBean;
import server.entity.HomeMainEntity;
import server.presenter.HomePagePresenter;

public class HomePageFragment extends BaseFragment implements HomePageContract.View, OnRefreshLoadMoreListener, OnItemChildClickListener {
    /**
     * Fields annotated with BindView are assigned directly by HomePageFragment_ViewBinding, so
     * they must not be made private.
     */
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.et_search)
    TextView etSearch;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    private HomePageContract.Presenter mPresenter;
    private final int REQUEST_CITY = 100;
    private final int REQUEST_SEARCH = 200;
    private HomePageAdapter homePageAdapter;
    /**
     * Number of the last page appended to the list. setHomepageData resets it to 1, and
     * setBuildingList raises it only when a page brings items.
     */
    private int mPage;
    private ComplexViewMF complexViewMF;
    private MarqueeView houseMarqueeView;
    private RecyclerView gvGuide;
    private RecyclerView gvHouse;
    private GuideHouseAdapter guideHouseAdapter;
    private SearchTagsGroupAdapter tagsGroupAdapter;
    private Banner bannerTop;
    private Banner bannerTop2;


    @Override
    protected int getContentView() {
        return R.layout.fragment_home_page;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        tvCity.setText(CityHelper.getCity());
        // The adapters and header views must exist before the presenter is created and the first
        // refresh starts, because the presenter's callbacks write into them.
        initRecyclerView();
        mPresenter = new HomePagePresenter(getContext(), this);
        mPresenter.subscribe();
        // onRefresh never reads its argument, so null starts the first load without a
        // RefreshLayout.
        onRefresh(null);
    }

    private void initRecyclerView() {
        // Load-more stays off until setHomepageData receives a first page, so the footer cannot
        // request page 2 before page 1 is in.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        ClassicsHeader classicsHeader = new ClassicsHeader(getContext());
        // Translate makes the header move with the content; the primary colors give it a
        // transparent background and white text.
        classicsHeader.setSpinnerStyle(SpinnerStyle.Translate);
        classicsHeader.setPrimaryColors(Color.TRANSPARENT, Color.WHITE);
        mSmartRefreshLayout.setRefreshHeader(classicsHeader);

        homePageAdapter = new HomePageAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(homePageAdapter);
        // generateHeaderView also assigns gvGuide and gvHouse, which the lines below configure, so
        // it must run before them.
        homePageAdapter.setHeaderView(generateHeaderView());
        homePageAdapter.setOnItemChildClickListener(this);

        // The guide menu grid uses 5 columns and the house grid 4.
        gvGuide.setLayoutManager(new GridLayoutManager(getContext(), 5));
        GuideMenuAdapter guideMenuAdapter = new GuideMenuAdapter();
        gvGuide.setAdapter(guideMenuAdapter);

        guideHouseAdapter = new GuideHouseAdapter();
        gvHouse.setLayoutManager(new GridLayoutManager(getContext(), 4));
        gvHouse.setAdapter(guideHouseAdapter);
    }


    private View generateHeaderView() {
        // Inflated with no parent; the adapter places it as the list header, so it scrolls with
        // the rows.
        View headerView = View.inflate(getContext(), R.layout.header_home, null);
        bannerTop = headerView.findViewById(R.id.banner_top);
        houseMarqueeView = headerView.findViewById(R.id.houseMarqueeView);
        bannerTop2 = headerView.findViewById(R.id.banner_top2);
        gvGuide = headerView.findViewById(R.id.gv_guide);
        gvHouse = headerView.findViewById(R.id.gv_house);
        return headerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes only when CityHelper's city differs from the label. When they already match,
        // as initView leaves them, resuming triggers no extra load.
        if (!CityHelper.getCity().equals(tvCity.getText().toString())) {
            tvCity.setText(CityHelper.getCity());
            onRefresh(null);
        }
    }

    @Override
    public void setBannerData(AdverMainEntity entity) {
        // data2 feeds the upper banner and data3 the lower one; a null or empty list hides that
        // banner through addBanner.
        addBanner(bannerTop, entity.getData2());
        addBanner(bannerTop2, entity.getData3());

        // The popup uses only the first data1 entry and is gated by DataUtils.isTodayShowed. The
        // current time is stored right after showing, so later calls skip it while that check
        // holds.
        if (!DataUtils.isTodayShowed() && !ObjectUtils.isEmpty(entity.getData1())) {
            AdvertEntity data = entity.getData1().get(0);
            // Tapping the image opens the entry's target. On dismiss, the host shows its small
            // icon, but only when the host is a MainActivity.
            new HelpYouSearchHouseDialog(requireContext(), data.getImage_text(), v -> data.gotoTarget(getContext())).show().setOnDismissListener(() -> {
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).showSmallIcon();
                }
            });
            DataUtils.setShowActivityTime(System.currentTimeMillis());
        }
    }

    @Override
    public void setHomepageData(HomeMainEntity entity, List<HomeProviderBean> buildingItemBeans, boolean noMore) {
        if (entity != null) {
            // A successful first page resets paging, so the next load-more asks for page 2.
            mPage = 1;
            // The marquee is set up once per fragment instance, and later refreshes keep its first
            // data. It flips only when there is more than one entry.
            if (complexViewMF == null) {
                if (entity.getBuyhouse_log_data() != null) {
                    complexViewMF = new ComplexViewMF(getContext());
                    complexViewMF.setData(entity.getBuyhouse_log_data());
                    houseMarqueeView.setMarqueeFactory(complexViewMF);
                    if (entity.getBuyhouse_log_data().size() > 1) {
                        houseMarqueeView.startFlipping();
                    }
                }
            }

            guideHouseAdapter.setList(entity.getIndexShowData());
            homePageAdapter.setList(buildingItemBeans);
            mSmartRefreshLayout.setEnableLoadMore(true);
        }
        // Runs even when entity is null, so the refresh spinner always stops; noMore tells the
        // layout whether further pages exist.
        mSmartRefreshLayout.finishRefresh(0, true, noMore);
    }

    @Override
    public void setBuildingList(List<HomeProviderBean> buildingItemBeans, int total, boolean nodata) {
        // An empty or null page leaves mPage unchanged, so the next load-more asks for the same
        // page again. For example, after a refresh mPage is 1 and page 2 is requested. If page 2
        // returns rows, mPage becomes 2 and page 3 is next; otherwise page 2 is requested again.
        if (!ObjectUtils.isEmpty(buildingItemBeans)) {
            mPage += 1;
            homePageAdapter.addData(buildingItemBeans);
        }
        // Closes the load-more spinner whatever came back; nodata tells the layout that the end of
        // the list was reached.
        mSmartRefreshLayout.finishLoadMore(0, true, nodata);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests the page after the last one appended, for the current CityHelper city.
        mPresenter.getBuildingList(mPage + 1, CityHelper.getCity());
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh reloads config, banners and page one together; each result comes back through
        // its own View callback.
        mPresenter.initConfig();
        mPresenter.getBannerData();
        mPresenter.getHomepageData(CityHelper.getCity());
    }

    @OnClick({R.id.tv_city, R.id.et_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_city:
                Intent intent = new Intent(getActivity(), SelfSelectCityActivity.class);
                intent.putExtra("type", 0);
                startActivityForResult(intent, REQUEST_CITY);
                break;
            case R.id.et_search:
                Intent search_intent = new Intent(requireContext(), SearchActivity.class);
                startActivityForResult(search_intent, REQUEST_SEARCH);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // A child click on a row whose payload is a BuildingItemBean sends that building's id to
        // doCollect. Rows holding other payload types ignore the click.
        HomeProviderBean homeProviderBean = homePageAdapter.getItem(position);
        if (homeProviderBean.getObject() instanceof BuildingItemBean)
            mPresenter.doCollect(((BuildingItemBean)homeProviderBean.getObject()).getId());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are handled only when the launched screen returned RESULT_OK with an Intent, so
        // a cancelled pick changes nothing.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_CITY:
                    // The chosen CityModel comes from the "model" extra. The refresh that follows
                    // queries CityHelper.getCity(), not the label set here.
                    CityModel cityModel = (CityModel) data.getSerializableExtra("model");
                    tvCity.setText(cityModel.getCityName());
                    onRefresh(null);
                    break;
                // The keyword is forwarded to the host activity, which this cast requires to be a
                // MainActivity.
                case REQUEST_SEARCH:
                    ((MainActivity)getActivity()).search(data.getStringExtra("keyword"));
                    break;
                default:
                    break;
            }
        }
    }

    private void addBanner(Banner banner, List<AdvertEntity> arrayList) {
        // Image strings keep arrayList's order, so a click position in the banner indexes the
        // entry whose target is opened.
        List<String> list = new ArrayList<>();
        if (arrayList != null && arrayList.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            for (int i = 0; i < arrayList.size(); i++) {
                list.add(arrayList.get(i).getImage_text());
            }
            ImageNetAdapter2 bannerImageAdapter = new ImageNetAdapter2(list);
            banner.setAdapter(bannerImageAdapter);
            banner.setIndicator(new RectangleIndicator(getActivity()));
            banner.setOnBannerListener((data, position) -> arrayList.get(position).gotoTarget(getContext()));
        } else {
            // With no entries, the banner is removed from the layout rather than shown empty.
            banner.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        // Unsubscribes the presenter created in initView; the null check covers a view destroyed
        // before initView ran.
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
        super.onDestroyView();
    }
}
