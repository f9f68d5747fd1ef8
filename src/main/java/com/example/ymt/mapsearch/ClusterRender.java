/*
 * Maps a Cluster to a Drawable; ClusterOverlay stores one through setClusterRenderer.
 */
package com.example.ymt.mapsearch;

import android.graphics.drawable.Drawable;

public interface ClusterRender {
	Drawable getDrawAble(Cluster cluster);
}
