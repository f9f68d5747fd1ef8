package com.example.ymt.mapsearch;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.example.ymt.R;
import com.example.ymt.adapter.MapSearchHouseAdapter;
import com.example.ymt.base.BaseActivity;
import com.example.ymt.util.CityHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.ServiceManager;
import server.contract.MapSearchContract;
import server.entity.MapBuildingBean;
import server.entity.MapRegionBean;
import server.presenter.MapSearchPresenter;

/**
 * 地图找房：the houses of the current city (region_latlng_house_data, through the presenter) are
 * put on the map at their own positions; ClusterOverlay groups them by region name at zoom 10 or
 * lower, so the first view shows the regions with their house counts. Tapping a marker lists its
 * houses in the bottom panel under the region's name and count (region_house_data), and tapping a
 * house opens its details.
 */
public class MapSearchActivity extends BaseActivity implements MapSearchContract.View,
        AMap.OnMapClickListener, ClusterClickListener {

    /**
     * Cluster groups items by region only at this zoom or lower, so the first view never goes
     * above it.
     */
    private static final float REGION_ZOOM = 10f;

    private MapView mapView;
    private LinearLayout llHousePanel;
    private TextView tvRegionTitle;
    private RecyclerView rvHouse;

    private AMap mAMap;
    private ClusterOverlay mClusterOverlay;
    private MapSearchHouseAdapter mAdapter;
    private MapSearchContract.Presenter mPresenter;
    private ServiceManager serviceManager;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * The number of houses of each region, by region name, once region_house_data answered.
     */
    private final Map<String, Integer> mRegionCounts = new HashMap<>();
    /**
     * False when the MapView restored a saved camera, which is then kept instead of framing the
     * houses.
     */
    private boolean mFitCamera;

    @Override
    protected int getContentView() {
        return R.layout.activity_map_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("地图找房");
        mapView = findViewById(R.id.mapView);
        llHousePanel = findViewById(R.id.llHousePanel);
        tvRegionTitle = findViewById(R.id.tvRegionTitle);
        rvHouse = findViewById(R.id.rvHouse);
        // The MapView must get the activity's lifecycle calls, starting with onCreate, which also
        // restores a saved camera.
        mapView.onCreate(savedInstanceState);
        mFitCamera = savedInstanceState == null;
        initMap();
        initHouseList();

        serviceManager = new ServiceManager(this);
        mPresenter = new MapSearchPresenter(this, this);
        mPresenter.subscribe();
        loadData();
    }

    private void initMap() {
        mAMap = mapView.getMap();
        mAMap.getUiSettings().setZoomControlsEnabled(false);
        // ClusterOverlay takes the marker-click and camera-change listeners; the map click only
        // closes the house list.
        mAMap.setOnMapClickListener(this);
    }

    private void initHouseList() {
        // The adapter opens the house details itself when a row is tapped.
        mAdapter = new MapSearchHouseAdapter();
        rvHouse.setLayoutManager(new LinearLayoutManager(this));
        rvHouse.setAdapter(mAdapter);
    }

    private void loadData() {
        String city = CityHelper.getCity();
        // The presenter has no region call, so the regions are asked for here.
        Map<String, Object> param = new HashMap<>();
        param.put("city", city);
        compositeDisposable.add(serviceManager.getMapRegionList(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.isCodeSuccess()) {
                        setRegionList(bean.getData());
                    } else {
                        showError(bean.getMsg());
                    }
                }, throwable -> showError(throwable.getMessage())));
        // MapSearchPresenter.getBuildingList puts its first argument under "city" and its second
        // under "keyword" (the contract names them the other way round). No keyword: every house
        // of the city.
        mPresenter.getBuildingList(city, "");
    }

    private void setRegionList(List<MapRegionBean> result) {
        if (result == null) return;
        for (MapRegionBean region : result) {
            mRegionCounts.put(region.getRegion(), region.getCount());
        }
    }

    /**
     * Hands every house, at its own position, to a new ClusterOverlay.
     */
    @Override
    public void setBuildingList(List<MapBuildingBean> result) {
        List<ClusterItem> items = new ArrayList<>();
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        if (result != null) {
            for (MapBuildingBean building : result) {
                HouseClusterItem item = new HouseClusterItem(building);
                items.add(item);
                builder.include(item.getPosition());
            }
        }

        if (mClusterOverlay != null) {
            mClusterOverlay.onDestroy();
            mClusterOverlay = null;
        }
        hideHousePanel();
        if (items.isEmpty()) return;

        if (mFitCamera) {
            mFitCamera = false;
            // Frames every house, but never closer than region zoom, where the markers would turn
            // into single houses.
            mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(),
                    getResources().getDimensionPixelOffset(R.dimen.ds100)));
            CameraPosition camera = mAMap.getCameraPosition();
            if (camera.zoom > REGION_ZOOM) {
                mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(camera.target, REGION_ZOOM));
            }
        }
        // The overlay clusters the items at once and again after every camera move. It is given
        // its own list, which nothing here changes afterwards.
        mClusterOverlay = new ClusterOverlay(mAMap, items, this);
        mClusterOverlay.setOnClusterClickListener(this);
    }

    @Override
    public void onClick(Marker clickMarker, Cluster clickCluster) {
        List<ClusterItem> clusterItems = new ArrayList<>(clickCluster.getClusterItems());
        if (clusterItems.isEmpty()) return;
        List<MapBuildingBean> houses = new ArrayList<>();
        for (ClusterItem item : clusterItems) {
            if (item instanceof HouseClusterItem) houses.add(((HouseClusterItem) item).getBuilding());
        }
        String region = clusterItems.get(0).getRegionName();
        // A region marker is titled with the region's count; a single house (above region zoom)
        // with the one listed.
        Integer count = clickCluster.isSingle() ? null : mRegionCounts.get(region);
        tvRegionTitle.setText(String.format("%s（%s套）", region, count != null ? count : houses.size()));
        mAdapter.setList(houses);
        rvHouse.scrollToPosition(0);
        llHousePanel.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // A tap on empty map closes the house list.
        hideHousePanel();
    }

    private void hideHousePanel() {
        llHousePanel.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.clear();
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
        // Stops the overlay's threads before the map drops its markers.
        if (mClusterOverlay != null) {
            mClusterOverlay.onDestroy();
            mClusterOverlay = null;
        }
        mapView.onDestroy();
    }

    /**
     * One house on the map, at its own position.
     */
    private static class HouseClusterItem implements ClusterItem {
        private final MapBuildingBean building;
        private final LatLng position;

        HouseClusterItem(MapBuildingBean building) {
            this.building = building;
            this.position = new LatLng(building.getLat(), building.getLng());
        }

        MapBuildingBean getBuilding() {
            return building;
        }

        @Override
        public LatLng getPosition() {
            return position;
        }

        @Override
        public String getRegionName() {
            return building.getRegion();
        }

        @Override
        public String getBuildingName() {
            return building.getName();
        }

        @Override
        public String getStreetName() {
            return building.getStreet();
        }
    }
}
