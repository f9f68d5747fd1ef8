/*
 * Shows a city picker whose full list comes from a presenter, alongside recent picks kept in
 * preferences and the device's current city from a one-shot location fix. onCreate starts the
 * presenter request, fills recentCities, and wires the listeners; only when getCitySuccess arrives
 * does handleCityData bind the list with recentCities into citySelectView. Picking a city, from
 * the list or the located entry, records it as the most recent pick and as the saved city, returns
 * it as the result under "model", and closes the screen; cancelling just closes it.
 */
package com.example.ymt.searchcity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cretin.tools.cityselect.callback.OnCitySelectListener;
import com.cretin.tools.cityselect.model.CityModel;
import com.cretin.tools.cityselect.view.CitySelectView;
import com.example.ymt.R;
import com.example.ymt.util.CityHelper;
import com.example.ymt.util.GDLocationUtil;
import com.example.ymt.util.SPTools;
import com.google.gson.reflect.TypeToken;
import com.kongzue.dialog.v3.WaitDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import server.contract.CityContract;
import server.entity.CityEntity;
import server.presenter.CityPresenter;

public class SelfSelectCityActivity extends AppCompatActivity implements CityContract.CityView{
    List<CityModel> recentCities = new ArrayList<>();
    List<CityModel> hotCitysSearch;
    /**
     * Set only after a successful location fix; until then tapping the located entry does nothing.
     */
    private CityModel currentCity;
    private CitySelectView citySelectView;
    private CityPresenter mCityPresenter;

    public static void start(Context cxt, int type) {
        Intent intent = new Intent(cxt, SelfSelectCityActivity.class);
        intent.putExtra("type", type);
        cxt.startActivity(intent);
    }

    @Override
    public void getCityError(String meg) {

    }

    @Override
    public void getCitySuccess(List<CityEntity> cityEntityList) {
        handleCityData(cityEntityList);
    }

    @Override
    public void getCityFailed(String meg) {

    }

    @Override
    public void showError(String meg) {
        ToastUtils.showShort(meg);
    }

    @Override
    public void showLoading(String msg) {
        WaitDialog.show(this, msg);
    }

    @Override
    public void stopLoading() {
        WaitDialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCityPresenter = new CityPresenter(this,this);
        mCityPresenter.subscribe();
        // Requests the full city list with no parameters; the list arrives later in
        // getCitySuccess.
        mCityPresenter.getCityData(new HashMap<>());
        getIntent().getIntExtra("type", 0);

        // A translucent status bar plus layout-fullscreen lets content draw under the status bar,
        // and the light-status-bar flag switches its icons to dark.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.activity_select_city);
        citySelectView =  findViewById(R.id.city_view);
        citySelectView.setSearchTips("请输入城市名称或者拼音");
        // Fills recentCities before bindData passes it as the recent-cities list.
        initRecently();
        citySelectView.setOnCitySelectListener(new OnCitySelectListener() {
            @Override
            public void onCitySelect(CityModel model) {
                selectCity(model);
            }

            @Override
            public void onSelectCancel() {
                finish();
            }
        });
        citySelectView.setOnLocationListener(() -> {
            if (currentCity != null) {
                selectCity(currentCity);
            }
        });
        // The fix is requested only after the location permission group is granted; a denial or a
        // failed fix shows a short toast through showError.
        PermissionUtils.permission("LOCATION")
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        GDLocationUtil.newInstance().getLocation(new GDLocationUtil.OnLocationChangedListener() {
                            @Override
                            public void onSuccess(double lantitude, double lontitude, AMapLocation location) {
                                // Only the city name from the fix is kept; the second CityModel
                                // argument is left empty.
                                currentCity = new CityModel(location.getCity(), "");
                                citySelectView.reBindCurrentCity(currentCity);
                            }

                            @Override
                            public void onFail() {
                                showError("定位失败");
                            }

                        });
                    }

                    @Override
                    public void onDenied() {
                        showError("权限被拒绝");
                    }
                })
                .request();
    }

    private void initRecently(){
        String recentJson = SPTools.getString("recentlyCity", "");
        if (!TextUtils.isEmpty(recentJson)) {
            // The stored value is a JSON array of city names, most recent first, as written by
            // saveIntoRecently.
            List<String> keyList = GsonUtils.fromJson(recentJson, new TypeToken<List<String>>() {}.getType());
            for (String s : keyList) {
                recentCities.add(new CityModel(s));
            }
        } else {
            // With nothing stored, recentCities is null, and bindData receives null.
            recentCities = null;
        }
    }

    /**
     * Saves the pick twice: into the recent list for this screen and through CityHelper as the
     * current city read elsewhere.
     */
    private void selectCity(CityModel model) {
        saveIntoRecently(model.getCityName());
        CityHelper.saveCity(model.getCityName());
        Intent intent = new Intent();
        intent.putExtra("model", model);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Moves key to the front of the stored name list: an equal entry is removed first, so stored
     * [A, B] with key B becomes [B, A] with no duplicate. Breaking right after the removal keeps
     * the for-each from continuing over a list it has just changed. No entry is ever dropped, so
     * the list only grows.
     */
    private void saveIntoRecently(String key){
        String recentJson = SPTools.getString("recentlyCity", "");
        List<String> keyList = new ArrayList<>();
        if (!TextUtils.isEmpty(recentJson)) {
            keyList = GsonUtils.fromJson(recentJson, new TypeToken<List<String>>() {}.getType());
            for (String s : keyList) {
                if (s.equals(key)) {
                    keyList.remove(s);
                    break;
                }
            }
            keyList.add(0, key);
        } else {
            keyList.add(key);
        }
        SPTools.saveString("recentlyCity", GsonUtils.toJson(keyList));
    }

    /*显示城市*/
    private void handleCityData(List<CityEntity> cities) {
        // Each entity contributes only its name, wrapped in a CityModel with an empty second
        // field; an empty list still binds.
        List<CityModel> cityModels = new ArrayList<>();

        for (int i = 0; i < cities.size(); i++) {
            String name = cities.get(i).getName();
            cityModels.add(new CityModel(name, ""));

        }
        // The blank CityModel fills the current-city slot until the location fix calls
        // reBindCurrentCity.
        citySelectView.bindData(cityModels, recentCities, new CityModel());
    }

    /**
     * 将Object转为JSON
     */
    public static String ObjectToJson(Object obj) throws Exception {
        // fastjson writes null map values, null strings as empty strings, null numbers as 0, and
        // dates in its default date format.
        return JSON.toJSONString(obj, SerializerFeature.WriteMapNullValue,
                SerializerFeature.WriteNullStringAsEmpty,
                SerializerFeature.WriteDateUseDateFormat,
                SerializerFeature.WriteNullNumberAsZero);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter subscription started in onCreate.
        if(mCityPresenter != null){
            mCityPresenter.unSubscribe();
        }
    }
}
