/*
 * Groups ClusterItems that share one map marker. At camera zoom 10 or below (REGION_ZOOM), an item
 * joins a cluster when its region name matches the first item's, and the title shows the region
 * plus the count. Above 10, containsItem returns false, so each cluster keeps only the item it was
 * created with and is titled by building name. The title also keys ClusterOverlay's icon cache and
 * its marker diff.
 */
package com.example.ymt.mapsearch;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.example.ymt.util.ArithUtil;

import java.util.ArrayList;
import java.util.List;

public class Cluster {

    private final int REGION_ZOOM = 10;                    // 聚合图标缩放的级别
    private LatLng mLatLng;                        //聚合元素中心点位置
    private List<ClusterItem> mClusterItems;        //聚合元素集合
    private Marker mMarker;
    private float mZoom;
    private boolean isSelected;

    Cluster(LatLng latLng, float zoom) {
        mLatLng = latLng;
        mZoom = zoom;
        mClusterItems = new ArrayList<>();
    }

    void addClusterItem(ClusterItem clusterItem) {
        mClusterItems.add(clusterItem);
    }

    int getClusterCount() {
        return mClusterItems.size();
    }

    LatLng getCenterLatLng() {
        return mLatLng;
    }

    void setMarker(Marker marker) {
        mMarker = marker;
    }

    Marker getMarker() {
        // Refreshes the marker title with the formatted count on every fetch; setMarker must have
        // been called first.
        mMarker.setTitle(getFormatClusterCount());
        return mMarker;
    }

    List<ClusterItem> getClusterItems() {
        return mClusterItems;
    }


    boolean containsItem(ClusterItem item) {
        if (getClusterCount() == 0) return false;
        if (mZoom <= REGION_ZOOM) return item.getRegionName().equals(mClusterItems.get(0).getRegionName());
        return false;
    }

    /**
     * 获取该聚合元素的标题，同时用作图标缓存与新旧聚合比较的依据
     *
     * @return String
     */
    String getTitle() {
        if (getClusterCount() == 0) return "";
        if (mZoom <= REGION_ZOOM) return String.format("%s\n%s", mClusterItems.get(0).getRegionName(), getFormatClusterCount());
        return mClusterItems.get(0).getBuildingName();
    }

    String getFormatClusterCount() {
        int count = mClusterItems.size();
        // Counts of 1000 or more go to ArithUtil.div with 10000.0 and 2 and get the 万 suffix; 999
        // stays "999".
        if (count >= 1000) return ArithUtil.div(count, 10000.0, 2) + "万";
        return count + "";
    }

    public boolean isSingle(){
        // True for a one-item cluster above REGION_ZOOM, which ClusterOverlay draws with the
        // building layout.
        return getClusterCount() <= 1 && mZoom > REGION_ZOOM;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
