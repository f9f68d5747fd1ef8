/*
 * Receives the tapped marker and its Cluster from ClusterOverlay.onMarkerClick.
 */
package com.example.ymt.mapsearch;

import com.amap.api.maps.model.Marker;

/*
 * 地图聚合
 */
public interface ClusterClickListener {
	void onClick(Marker clickMarker, Cluster clickCluster);
}
