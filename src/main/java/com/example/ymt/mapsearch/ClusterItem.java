/*
 * One map point: Cluster groups items by region name and titles single items by building name.
 */
package com.example.ymt.mapsearch;

import com.amap.api.maps.model.LatLng;

public interface ClusterItem {
	// 获取聚合点的位置
	LatLng getPosition();

	// 获取区域名
	String getRegionName();

	// 获取楼宇名
	String getBuildingName();

	// 获取楼宇地址
	String getStreetName();
}
