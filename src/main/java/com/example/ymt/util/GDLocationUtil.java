/*
 * Wraps the AMap location SDK to get one high-accuracy fix with address data and report it to a
 * listener. It also checks whether the system GPS and network providers are on, and opens settings
 * screens. Each instance builds its options once. getLocation stores the listener and starts a
 * fresh client, which calls onSuccess with latitude, longitude and the full AMapLocation, or
 * onFail, and then stops and destroys itself.
 */
package com.example.ymt.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.example.ymt.MyApplication;

public class GDLocationUtil {


    /**
     * Built in the constructor and shared by every client started from this instance.
     */
    private AMapLocationClientOption mLocationOption = null;


    /**
     * Replaced on each getLocation call; a client reports to whichever listener is set when its
     * fix arrives.
     */
    private OnLocationChangedListener mListener;

    private GDLocationUtil() {
        initOption();
    }

    public static GDLocationUtil newInstance() {
        return new GDLocationUtil();
    }

    /**
     * Each call starts a new client; calling again before the first reports makes both report to
     * the latest listener.
     */
    public void getLocation(OnLocationChangedListener listener) {
        mListener = listener;
        init();
    }

    private void initOption() {
        mLocationOption = new AMapLocationClientOption();

        mLocationOption.setNeedAddress(true);//设置是否返回地址信息（默认返回地址信息）

        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        // One fix per start, with the cache off, so each request asks for a new position rather
        // than a cached one.
        mLocationOption.setOnceLocation(true);
        mLocationOption.setLocationCacheEnable(false);

        mLocationOption.setNeedAddress(true);//设置是否返回地址信息（默认返回地址信息）
    }

    private void init() {

        AMapLocationClient mLocationClient = new AMapLocationClient(MyApplication.get().getApplicationContext());
        mLocationClient.setLocationListener(aMapLocation -> {
            if (aMapLocation != null) {

                // Any non-success error code, like a null location, is reported as onFail with no
                // detail.
                if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    //定位类型
                    aMapLocation.getLocationType();
                    if (mListener != null) {
                        mListener.onSuccess(aMapLocation.getLatitude(), aMapLocation.getLongitude(), aMapLocation);
                    }
                } else {
                    if (mListener != null) {
                        mListener.onFail();
                    }
                }
            } else {
                if (mListener != null) {
                    mListener.onFail();
                }
            }
            // A single fix is requested, so the client is released once it reports.
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        });

//设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // The options are set before startLocation so that once-only mode and address data apply
        // to this run.
        mLocationClient.startLocation();
    }

    public interface OnLocationChangedListener {
        void onSuccess(double lantitude, double lontitude, AMapLocation location);

        void onFail();
    }


    /**
     * @return true 表示gps可用
     */
    public static boolean isGpsProvider() {
        // Reports whether the GPS provider is switched on in system settings; it does not check
        // permission or whether a fix exists.
        LocationManager locationManager = (LocationManager) MyApplication.get().getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return true;
        }
        return false;
    }

    /**
     * @return {boolean} true 表示网络定位可用
     */
    public static boolean isNetWorkProvider() {
        LocationManager locationManager = (LocationManager) MyApplication.get().getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            return true;
        }
        return false;
    }

    /**
     * Opens this app's details page in system settings, where its permissions can be granted;
     * request code 0 comes back to the activity's onActivityResult.
     */
    public static void toLocationSetting(Activity activity) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        activity.startActivityForResult(intent, 0);
    }

    /**
     * Opens the system location-source settings, where location services themselves are switched
     * on.
     */
    public static void toSystemLocationSetting(Activity activity) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        activity.startActivity(intent);
    }

}
