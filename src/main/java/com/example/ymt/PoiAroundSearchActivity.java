/*
 * Shows a house's location on an AMap map and overlays numbered markers for one category of nearby
 * facilities at a time (bus, subway, school, shopping, medical), using the lists inside the
 * MapEntity passed in the intent rather than a live POI search. onCreate reads the extras,
 * initData sets up the map and the radio labels, and then doSearchQuery draws the first category.
 * Each radio change calls doSearchQuery again, which removes the old markers, refills the
 * horizontal RecyclerView and fits the camera to the new markers. Tapping a marker highlights it
 * and scrolls the list to the item with the same index. Tapping the map hides the list and
 * restores the highlighted marker.
 */
package com.example.ymt;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.example.ymt.adapter.MapAdapter;
import com.example.ymt.base.BaseActivity;
import com.example.ymt.entity.MapEntity;
import com.example.ymt.entity.MapJsonEntity;
import com.example.ymt.util.ToastUtils;
import com.example.ymt.view.DetailBottomView;

import java.util.ArrayList;
import java.util.List;

import server.entity.LocalBrokerBean;

/**
 * 功能描述：高德地图搜索周边
 */
public class PoiAroundSearchActivity extends BaseActivity implements AMap.OnMapClickListener,
        AMap.OnInfoWindowClickListener, AMap.InfoWindowAdapter,
        AMap.OnMarkerClickListener, PoiSearch.OnPoiSearchListener {
    private MapView mapview;
    private RadioGroup rgPackage;
    private RadioButton rbTransit, rbMetro, rbSchool, rbShopping, rbMedical;
    /**
     * Starts as the house marker created in init; addPoint reassigns it to the last facility
     * marker it adds, and doSearchQuery shows its info window after every redraw.
     */
    private Marker locationMarker;
    private Marker detailMarker;
    /**
     * The facility marker currently drawn with the picked icon, or null when none is highlighted.
     */
    private Marker mlastMarker;
    private LatLonPoint centerPoint;
    private UiSettings mUiSettings;
    private MapEntity mMapEntity;
    private AMap mAMap;
    MapAdapter mapAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.mDetailBottomView)
    DetailBottomView mDetailBottomView;
    private int currentPage = 0;// 当前页面，从0开始计数
    /**
     * Collects every facility marker added by addPoint so that clear() can take them off the map.
     */
    private List<Marker> mPoiMarks = new ArrayList<Marker>();
    /**
     * Every category's entries concatenated by initData.
     */
    private List<MapJsonEntity> mPoints = new ArrayList<>();
    private LocalBrokerBean mBrokerBean;
    private String mHouseId = "";
    /**
     * The list instance handed to MapAdapter; initRecycler refills it in place so the adapter
     * keeps reading the same object.
     */
    List<MapJsonEntity> mapJsonData = new ArrayList<>();

    /**
     * Packs the extras under the keys that onCreate reads back.
     */
    public static void start(Context context, MapEntity mapEntity, LocalBrokerBean brokerBean, String mHouseId) {
        Intent intent = new Intent(context, PoiAroundSearchActivity.class);
        intent.putExtra("mapEntity", mapEntity);
        intent.putExtra("brokerBean", brokerBean);
        intent.putExtra("houseId", mHouseId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("周边设施");
        // Every extra is optional; without "mapEntity", initData and doSearchQuery both return
        // early, so no map setup or markers happen.
        if (getIntent() != null && getIntent().hasExtra("mapEntity")) {
            mMapEntity = getIntent().getParcelableExtra("mapEntity");
        }
        if (getIntent() != null && getIntent().hasExtra("brokerBean")) {
            mBrokerBean = getIntent().getParcelableExtra("brokerBean");
        }
        // getStringExtra yields null when the key is absent, which replaces the "" default.
        mHouseId = getIntent().getStringExtra("houseId");
        mapview = (MapView) findViewById(R.id.mapView);
        rgPackage = (RadioGroup) findViewById(R.id.rg_package);
        rbTransit = (RadioButton) findViewById(R.id.rb_transit); // 公交
        rbMetro = (RadioButton) findViewById(R.id.rb_metro);// 地铁
        rbSchool = (RadioButton) findViewById(R.id.rb_school);// 学校
        rbShopping = (RadioButton) findViewById(R.id.rb_shopping);// 购物
        rbMedical = (RadioButton) findViewById(R.id.rb_medical);// 医疗
        // initData must run before doSearchQuery because it creates mAMap and locationMarker,
        // which addPoint and doSearchQuery dereference.
        initData();
        doSearchQuery("公交");// 第一次默认查询关键字为"公交"
        /* 根据选中扭获取查询关键字，调用doSearchQuery方法进行查询 */
        rgPackage.setOnCheckedChangeListener(new IDMapOnCheckedChangeListener());
        mapview.onCreate(savedInstanceState);
    }

    private void initData() {
        // Without an entity there are no coordinates, so the map, labels and bottom bar are all
        // left untouched.
        if (mMapEntity == null) {
            return;
        }
        init();
        // poi检索结果中心点
        centerPoint = new LatLonPoint(mMapEntity.getLa(), mMapEntity.getLn());
        // Each non-empty category is added to mPoints and shows its count in its radio label, e.g.
        // three bus entries turn the label into "公交（3）". Null or empty lists keep the layout's own
        // text.
        if (mMapEntity.getNearby_bus_json_arr() != null && mMapEntity.getNearby_bus_json_arr().size() > 0) {
            mPoints.addAll(mMapEntity.getNearby_bus_json_arr());
            rbTransit.setText("公交（"+mMapEntity.getNearby_bus_json_arr().size()+"）");
        }
        if (mMapEntity.getNearby_subway_json_arr() != null && mMapEntity.getNearby_subway_json_arr().size() > 0) {
            rbMetro.setText("地铁（"+mMapEntity.getNearby_subway_json_arr().size()+"）");
            mPoints.addAll(mMapEntity.getNearby_subway_json_arr());
        }
        if (mMapEntity.getNearby_school_json_arr() != null && mMapEntity.getNearby_school_json_arr().size() > 0) {
            rbSchool.setText("学校（"+mMapEntity.getNearby_school_json_arr().size()+"）");
            mPoints.addAll(mMapEntity.getNearby_school_json_arr());
        }
        if (mMapEntity.getNearby_shop_json_arr() != null && mMapEntity.getNearby_shop_json_arr().size() > 0) {
            rbShopping.setText("购物（"+mMapEntity.getNearby_shop_json_arr().size()+"）");
            mPoints.addAll(mMapEntity.getNearby_shop_json_arr());
        }
        if (mMapEntity.getNearby_hospital_json_arr() != null && mMapEntity.getNearby_hospital_json_arr().size() > 0) {
            rbMedical.setText("医疗（"+mMapEntity.getNearby_hospital_json_arr().size()+"）");
            mPoints.addAll(mMapEntity.getNearby_hospital_json_arr());
        }
        // The bottom bar shows the broker's details when a broker was passed, otherwise a default
        // view keyed only by the house id.
        if (mBrokerBean != null) {
            mDetailBottomView.loadBroker(mBrokerBean.getId(), mBrokerBean.getName(), mBrokerBean.getAvatar(), mBrokerBean.getNum(), mHouseId);
        } else {
            mDetailBottomView.loadDefault(mHouseId);
        }
    }

    /**
     * 初始化AMap对象
     */
    private void init() {
        // Listener registration and the house marker happen only on the first call, but the camera
        // recentres on the house at zoom 14 every time.
        if (mAMap == null) {
            mAMap = mapview.getMap();
            mUiSettings = mAMap.getUiSettings();
            mUiSettings.setZoomControlsEnabled(false);
            mAMap.setOnMapClickListener(this);// 对amap添加单击地图事件监听器
            mAMap.setOnMarkerClickListener(this);// 对marker添加点击
            mAMap.setOnInfoWindowClickListener(this);// 对marker窗口添加点击
            mAMap.setInfoWindowAdapter(this);// 监听自定义infowindow窗口的infocontents事件回调
            // Anchor 0.5/0.5 centres the icon on the coordinate instead of hanging it from its
            // bottom edge.
            locationMarker = mAMap.addMarker(new MarkerOptions()
                    .anchor(0.5F, 0.5F)
                    .icon(BitmapDescriptorFactory.fromBitmap(
                            BitmapFactory.decodeResource(getResources(), R.drawable.point4)))
                    .position(new com.amap.api.maps.model.LatLng(mMapEntity.getLa(), mMapEntity.getLn())));
            locationMarker.showInfoWindow();
        }
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new com.amap.api.maps.model.LatLng(mMapEntity.getLa(), mMapEntity.getLn()), 14));
    }

    /**
     * 按分类在地图上显示周边设施点
     */
    protected void doSearchQuery(String keyword) {
        if (mMapEntity == null) {
            return;
        }
        // Each known keyword first removes the previous category's markers; an unknown keyword
        // changes nothing except re-showing the info window below.
        switch (keyword){
            case "公交":
                clear();
                addPoint(mMapEntity.getNearby_bus_json_arr());
                break;
            case "地铁":
                clear();
                addPoint(mMapEntity.getNearby_subway_json_arr());
                break;
            case "学校":
                clear();
                addPoint(mMapEntity.getNearby_school_json_arr());
                break;
            case "购物":
                clear();
                addPoint(mMapEntity.getNearby_shop_json_arr());
                break;
            case "医疗":
                clear();
                addPoint(mMapEntity.getNearby_hospital_json_arr());
                break;
        }
        locationMarker.showInfoWindow();
    }

    private void addPoint(List<MapJsonEntity> list) {
        // The list is refreshed even for a null or empty category, so the strip empties instead of
        // showing the previous category.
        initRecycler(list);
        if(list != null && list.size() > 0){
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (int i = 0; i < list.size(); i++) {
                // The stored index ties marker, label and list row together: the third entry gets
                // index 2, is labelled "3", and tapping it scrolls the list to row 2.
                list.get(i).setPosition(i);
                Marker marker = mAMap.addMarker(new MarkerOptions()
                        .anchor(0.5F, 0.5F)
                        .icon(BitmapDescriptorFactory.
                                fromBitmap(convertViewToBitmap(getPointView(list.get(i).getPosition() + 1, false))))
                        .position(new com.amap.api.maps.model.LatLng(list.get(i).getLat(), list.get(i).getLng())));
                mPoiMarks.add(marker);
                builder.include(marker.getPosition());
                locationMarker = marker;
                // The entity attached here is what onMarkerClick and resetlastmarker read back;
                // the house marker carries none.
                marker.setObject(list.get(i));
            }
            // The camera animates to fit all of this category's markers, inset by the ds100
            // dimension; with a single marker the bounds collapse to one point.
            LatLngBounds bounds = builder.build();
            mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, getResources().getDimensionPixelOffset(R.dimen.ds100)));
        }
    }

    /**
     * The first call creates the adapter, a horizontal layout and a snap helper that settles on
     * whole items. Later calls only scroll back to row 0 and notify the adapter, because the
     * adapter already holds mapJsonData.
     */
    private void initRecycler(List<MapJsonEntity> list) {
        mapJsonData.clear();
        if (list != null) {
            mapJsonData.addAll(list);
        }
        if (mapAdapter == null) {
            mapAdapter = new MapAdapter(this, mapJsonData);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            //设置RecyclerView 布局
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
            linearSnapHelper.attachToRecyclerView(recyclerView);
            recyclerView.setAdapter(mapAdapter);
            //监听滚动事件
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Second stage of a far jump: once the scroll started by smoothMoveToPosition
                    // has settled, the target is visible and can be aligned by the middle branch.
                    if (mShouldScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
                        mShouldScroll = false;
                        smoothMoveToPosition(recyclerView, mToPosition);
                    }
                }
            });
        } else {
            smoothMoveToPosition(recyclerView,0);
            mapAdapter.notifyDataSetChanged();
        }
    }

    private int mToPosition;
    private boolean mShouldScroll;

    /**
     * Picks a scroll strategy from the target's place relative to the visible rows. For example,
     * with rows 2–4 visible, a target of 3 gives movePosition 1, and scrolling by that child's
     * left offset brings row 3 to the left edge. A target of 7 is first scrolled into view and
     * remembered in mToPosition, so the idle callback can align it.
     */
    private void smoothMoveToPosition(RecyclerView recyclerView, int position) {
        // 第一个可见位置
        int firstItemPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItemPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        if (position < firstItemPosition) {
            // 如果跳转位置在第一个可见位置之前，使用smoothScrollToPosition
            recyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItemPosition) {
            // 滑动到指定position
            int movePosition = position - firstItemPosition;
            // Guards getChildAt against an index outside the currently attached children.
            if (movePosition >= 0 && movePosition < recyclerView.getChildCount()) {
                int left = recyclerView.getChildAt(movePosition).getLeft();
                // smoothScrollBy来滑动到指定位置
                recyclerView.smoothScrollBy(left, 0);
            }
        } else {
            // 如果要跳转的位置在最后可见项之后，则先调用smoothScrollToPosition将要跳转的位置滚动到可见位置
            recyclerView.smoothScrollToPosition(position);
            mToPosition = position;
            mShouldScroll = true;
        }
    }

    /**
     * Builds the marker icon view: the number shown is the 1-based label, and pitched selects the
     * highlighted pin image.
     */
    private View getPointView(int position, boolean pitched) {
        View view = View.inflate(this, R.layout.view_marker, null);
        TextView text = (TextView) view.findViewById(R.id.tv_point);
        ImageView mark = (ImageView) view.findViewById(R.id.iv_image);
        text.setText(position + "");
        //同步加载图片
        mark.setImageResource(pitched ? R.mipmap.loc_choose : R.mipmap.loc_normal);
        return view;
    }

    // 将 View 转化成 Bitmap
    public static Bitmap convertViewToBitmap(View view) {
        // 执行 View 从测量到布局的这个过程
        view.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED));
        // 获取 View 的测量高度和宽度
        int measuredWidth = view.getMeasuredWidth();
        int measuredHeight = view.getMeasuredHeight();
        // 获取View 的布局 (此处可设置 View 的背景等)
        view.layout(0, 0, measuredWidth, measuredHeight);
        // 开启 View 的缓存
        view.buildDrawingCache();
        // 构建缓存的 bitmap
        // The returned bitmap is the view's own drawing cache.
        return view.getDrawingCache();
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
    }


    @Override
    protected int getContentView() {
        return R.layout.poiaroundsearch_activity;
    }

    /**
     * The list is made visible again whenever the screen resumes, even if a map tap had hidden it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapview.onResume();
        whetherToShowDetailInfo(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapview.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapview.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapview.onDestroy();
    }

    @Override
    public void onMapClick(LatLng latLng) {
        whetherToShowDetailInfo(false);
        if (mlastMarker != null) {
            resetlastmarker();
        }
    }

    /**
     * 对marker标注点点击响应事件
     */
    @Override
    public boolean onMarkerClick(final Marker marker) {
        // Only facility markers carry an entity, so this branch separates them from the house
        // marker.
        if (marker.getObject() != null) {
            whetherToShowDetailInfo(true);
            try {
                // Any failure in the cast or the icon rebuild is shown to the user as a toast
                // containing the exception text.
                MapJsonEntity mapJsonEntity = (MapJsonEntity) marker.getObject();
                // Only one marker stays highlighted: the previous one is reset before the new one
                // is recorded.
                if (mlastMarker == null) {
                    mlastMarker = marker;
                } else {
                    // 将之前被点击的marker置为原来的状态
                    resetlastmarker();
                    mlastMarker = marker;
                }
                mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new com.amap.api.maps.model.LatLng(mapJsonEntity.getLat(), mapJsonEntity.getLng()), 14));
                detailMarker = marker;
                marker.setIcon(BitmapDescriptorFactory.
                        fromBitmap(convertViewToBitmap(getPointView(mapJsonEntity.getPosition() + 1,true))));
                // The index stored by addPoint doubles as the adapter row, so the list follows the
                // tapped marker.
                smoothMoveToPosition(recyclerView, mapJsonEntity.getPosition());
            } catch (Exception e) {
                ToastUtils.showToast(PoiAroundSearchActivity.this, e.toString());
            }
        } else {
            // Tapping the house marker behaves like a map tap: the list hides and the highlight
            // clears.
            whetherToShowDetailInfo(false);
            resetlastmarker();
        }
        // Returning true marks the click as handled by this listener.
        return true;
    }

    /**
     * Redraws the highlighted marker with the normal icon and its same number, then forgets it.
     */
    private void resetlastmarker() {
        if(mlastMarker == null){
            return;
        }
        MapJsonEntity mapJsonEntity = (MapJsonEntity) mlastMarker.getObject();
        mlastMarker.setIcon(BitmapDescriptorFactory.
                fromBitmap(convertViewToBitmap(getPointView(mapJsonEntity.getPosition() + 1,false))));
        mlastMarker = null;  // 清除
    }

    /**
     * Takes every marker recorded in mPoiMarks off the map.
     */
    private void clear(){
        if (mPoiMarks == null || mPoiMarks.size() == 0)
            return;
        for (Marker mark : mPoiMarks) {
            mark.remove();
        }
    }

    /**
     * 判断是否要显示详细消息列表。
     *
     * @param isOK true 显示，false 不显示。
     */
    private void whetherToShowDetailInfo(boolean isOK) {
        if (isOK) {
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPoiSearched(PoiResult result, int rcode) {
    }

    /**
     * RadioGroup的OnCheckedChangeListener类的实现类
     *
     */
    class IDMapOnCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.rb_transit:
                    doSearchQuery("公交");
                    break;
                case R.id.rb_metro:
                    doSearchQuery("地铁");
                    break;
                case R.id.rb_school:
                    doSearchQuery("学校");
                    break;
                case R.id.rb_shopping:
                    doSearchQuery("购物");
                    break;
                case R.id.rb_medical:
                    doSearchQuery("医疗");
                    break;

            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem item, int rcode) {
    }
}
