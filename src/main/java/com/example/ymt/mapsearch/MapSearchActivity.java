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
 * 地图找房：the regions of the current city are drawn as cluster markers with their house counts;
 * tapping one lists its houses in the bottom panel, and tapping a house opens its details.
 * <p>
 * The houses (region_latlng_house_data, through the presenter) carry no position of their own,
 * so each one is placed at its region's position (region_house_data). ClusterOverlay then groups
 * them by region name at zoom 10 or lower, so every region marker counts that region's houses.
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
     * Both stay null until their request answers; the markers are drawn once both are known.
     */
    private List<MapRegionBean> mRegions;
    private List<MapBuildingBean> mBuildings;
    /**
     * False when the MapView restored a saved camera, which is then kept instead of framing the
     * regions.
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
        mRegions = result != null ? result : new ArrayList<>();
        showClusters();
    }

    @Override
    public void setBuildingList(List<MapBuildingBean> result) {
        mBuildings = result != null ? result : new ArrayList<>();
        showClusters();
    }

    /**
     * Places every house at its region's position and hands them to a new ClusterOverlay. Houses
     * whose region has no position are left off the map.
     */
    private void showClusters() {
        if (mRegions == null || mBuildings == null) return;
        Map<String, LatLng> regionPositions = new HashMap<>();
        for (MapRegionBean region : mRegions) {
            // A bean never given a position reads 0,0, which is no place to draw a region.
            if (region.getRegion() == null || (region.getLat() == 0 && region.getLng() == 0)) continue;
            regionPositions.put(region.getRegion().trim(), new LatLng(region.getLat(), region.getLng()));
        }
        List<ClusterItem> items = new ArrayList<>();
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (MapBuildingBean building : mBuildings) {
            if (building == null || building.getRegion() == null) continue;
            LatLng position = regionPositions.get(building.getRegion().trim());
            if (position == null) continue;
            items.add(new HouseClusterItem(building, position));
            builder.include(position);
        }

        if (mClusterOverlay != null) {
            mClusterOverlay.onDestroy();
            mClusterOverlay = null;
        }
        hideHousePanel();
        if (items.isEmpty()) return;

        if (mFitCamera) {
            mFitCamera = false;
            // Frames every region, but never closer than region zoom, where the markers would turn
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
    public void onClick(Marker clickMarker, Cluster clickClusterItem) {
        List<ClusterItem> clusterItems = new ArrayList<>(clickClusterItem.getClusterItems());
        if (clusterItems.isEmpty()) return;
        List<MapBuildingBean> houses = new ArrayList<>();
        for (ClusterItem item : clusterItems) {
            if (item instanceof HouseClusterItem) houses.add(((HouseClusterItem) item).getBuilding());
        }
        tvRegionTitle.setText(String.format("%s（%s套）", clusterItems.get(0).getRegionName(), houses.size()));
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
     * One house on the map, at its region's position.
     */
    private static class HouseClusterItem implements ClusterItem {
        private final MapBuildingBean building;
        private final LatLng position;

        HouseClusterItem(MapBuildingBean building, LatLng position) {
            this.building = building;
            this.position = position;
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
