/*
 * Shows the details of one rental listing whose "id" comes in the intent. onCreate subscribes a
 * RentalPresenter, asks for the detail keyed by that id and sets up the AMap map view. The
 * presenter answers through getRentalSuccess, which passes the result to handleData. handleData
 * fills the text fields, rich-text description, decoration grid, map position, tag flow,
 * nearby-facility counts, recommendation list, image banner and the broker bottom bar. The AMap
 * instance set in onCreate is shared with handleData, which moves its camera.
 */
package com.example.ymt.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.example.ymt.R;
import com.example.ymt.adapter.ImageNetAdapter2;
import com.example.ymt.adapter.RentDecorateAdapter;
import com.example.ymt.adapter.RentingDistrictAdapter;
import com.example.ymt.base.BaseActivity;
import com.example.ymt.util.DataUtils;
import com.example.ymt.view.DetailBottomView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.util.BannerUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zzhoujay.richtext.RichText;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.contract.RentalContract;
import server.entity.RentalDetail;
import server.presenter.RentalPresenter;

/**
 * @description: 租房详情
 */

public class RentingDetailActivity extends BaseActivity implements RentalContract.RentalView {


    private RentalPresenter mRentalPresenter;
    @BindView(R.id.mv_map)
    MapView mvMap;
    @BindView(R.id.rv_house_rse)
    RecyclerView rvHouseRse;
    @BindView(R.id.rv_other)
    RecyclerView rvOther;
    @BindView(R.id.banner_top)
    Banner bannerTop;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_titlename)
    LinearLayout llTitlename;
    @BindView(R.id.ll_c)
    LinearLayout llC;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.tv_area_square)
    TextView tvAreaSquare;
    @BindView(R.id.rl_layout)
    RelativeLayout rlLayout;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_face)
    TextView tvFace;
    @BindView(R.id.tv_room)
    TextView tvRoom;
    @BindView(R.id.tv_floor)
    TextView tvFloor;
    @BindView(R.id.tv_show)
    TextView tvShow;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.tagView)
    TagFlowLayout tagView;
    @BindView(R.id.mDetailBottomView)
    DetailBottomView mDetailBottomView;





    private AMap aMap;

    /**
     * Stays 0 when the intent has no "id" extra, and 0 is then what the request carries.
     */
    private int id;

    @Override
    protected int getContentView() {
        return R.layout.activity_renting_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("租房详情");


        if(getIntent()!=null&&getIntent().hasExtra("id")){
            id=getIntent().getIntExtra("id",0);
        }



        mRentalPresenter = new RentalPresenter(this, this);
        mRentalPresenter.subscribe();
        // The request holds a single "id" entry, an Integer boxed from the field.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        mRentalPresenter.getRentalDetail(map);


        // The AMap MapView has to get onCreate with the saved state before it can render; getMap
        // then yields the map that handleData moves.
        mvMap = (MapView) findViewById(R.id.mv_map);
        mvMap.onCreate(savedInstanceState);
        aMap = mvMap.getMap();



    }

    /**
     * Returns at once on null, but otherwise expects house_info to be present, since every
     * following step reads from it.
     */
    private void handleData(RentalDetail rentalDetail){
        if(rentalDetail==null){
            return;
        }

        RentalDetail.HouseInfoBean houseInfoBean=rentalDetail.getHouse_info();
        tvTitle.setText(houseInfoBean.getName());
        // The price is shown after a yuan sign, for example price 3500 gives "¥3500".
        tvAreaSquare.setText("¥"+houseInfoBean.getPrice());
        tvArea.setText(houseInfoBean.getSpace()+"㎡");
        tvFace.setText(houseInfoBean.getFace());
        // Room and hall counts become one label, for example 2 and 1 give "2室1厅".
        tvRoom.setText(houseInfoBean.getRoom_num()+"室"+houseInfoBean.getTing_num()+"厅");
        // Appending "" builds a String, so a numeric floor value is shown as text rather than
        // going to the setText overload that takes a resource id.
        tvFloor.setText(houseInfoBean.getFloor_num()+"");
        RichText.from(houseInfoBean.getContent()).into(tvShow);
        List<RentalDetail.HouseInfoBean.BuildingDescriptArrBean> buildingDescriptArrBeans=houseInfoBean.getBuilding_descript_arr();
        // The two-column decoration grid is only set up when the list has entries; otherwise the
        // RecyclerView keeps no adapter.
        if(buildingDescriptArrBeans!=null&&buildingDescriptArrBeans.size()>0){
            RentDecorateAdapter rentDecorateAdapter=new RentDecorateAdapter(buildingDescriptArrBeans);
            GridLayoutManager gridLayoutManager=new GridLayoutManager(RentingDetailActivity.this,2);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(rentDecorateAdapter);
        }


        // Latitude and longitude arrive as strings and must parse as numbers; the camera is then
        // centred on them at zoom level 16.
        LatLng latLng=new LatLng(Double.parseDouble(houseInfoBean.getLat()),Double.parseDouble(houseInfoBean.getLng()));
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng,16));
        List<String> tags = houseInfoBean.getHouse_tag_ids_text_arr();
        tagView.setAdapter(new TagAdapter<String>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, String tag) {
                // Inflating with attachToRoot false returns the tag view unattached, so the flow
                // layout can add it itself.
                TextView textView=(TextView)LayoutInflater.from(RentingDetailActivity.this).inflate(R.layout.item_tag1,tagView,false);
                textView.setText(tag);
                return textView;
            }
        });
        // Each label shows how many entries a nearby list has, for example three bus entries give
        // "公交（3）"; every one of these lists must be non-null.
        tv1.setText("公交（"+ houseInfoBean.getNearby_bus_json_arr().size()+"）");
        tv2.setText("地铁（"+ houseInfoBean.getNearby_subway_json_arr().size()+"）");
        tv3.setText("学校（"+ houseInfoBean.getNearby_school_json_arr().size()+"）");
        tv4.setText("购物（"+ houseInfoBean.getNearby_shop_json_arr().size()+"）");
        tv5.setText("医疗（"+ houseInfoBean.getNearby_hospital_json_arr().size()+"）");

        List<RentalDetail.RecommendDataBean> recommendDataBeans=rentalDetail.getRecommend_data();
        // Recommendations use a vertical linear list and, like the grid above, are only set up
        // when at least one entry exists.
        if(recommendDataBeans!=null&&recommendDataBeans.size()>0){
            RentingDistrictAdapter rentingRecomendAdapter=new RentingDistrictAdapter(RentingDetailActivity.this,recommendDataBeans);
            LinearLayoutManager layoutManager=new LinearLayoutManager(RentingDetailActivity.this);
            rvOther.setLayoutManager(layoutManager);
            rvOther.setAdapter(rentingRecomendAdapter);
        }




        // The banner and its indicator are only configured when the listing has images.
        if(houseInfoBean.getImages_arr()!=null&& houseInfoBean.getImages_arr().size()>0) {
            bannerTop.setAdapter(new ImageNetAdapter2(houseInfoBean.getImages_arr()));
            bannerTop.setIndicator(new RectangleIndicator(this));
            // dp2px returns whole pixels: selected width 12dp, gap 3dp, corner radius 2dp.
            bannerTop.setIndicatorSelectedWidth(BannerUtils.dp2px(12));
            bannerTop.setIndicatorSpace(BannerUtils.dp2px(3));
            bannerTop.setIndicatorRadius(BannerUtils.dp2px(2));
            bannerTop.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {

                }
            });
        }
        RentalDetail.HouseInfoBean.BrokerBean brokerBean=rentalDetail.getHouse_info().getBroker();
        // The platform contact number is passed to DataUtils.saveTel whether or not a broker is
        // present.
        DataUtils.saveTel(houseInfoBean.getPlatform_contact_tel());
        // With a broker, the bottom bar gets its id, nickname, avatar and service count as text;
        // without one, it falls back to loadDefault.
        if(brokerBean!=null){
            mDetailBottomView.loadBroker(brokerBean.getId(),brokerBean.getNickname(),brokerBean.getAvatar(),brokerBean.getService_num()+"");
        }else{
            mDetailBottomView.loadDefault();
        }

    }

    @Override
    public void getRentalSuccess(RentalDetail rentalDetail) {
        handleData(rentalDetail);

    }

    @Override
    public void getRentalError(String msg) {

    }

    @Override
    public void getRentalFailed(String msg) {

    }

    @Override
    protected void onDestroy() {
        // The presenter is only unsubscribed if onCreate got far enough to create it.
        super.onDestroy();
        if (mRentalPresenter != null)
            mRentalPresenter.unSubscribe();
    }
}
