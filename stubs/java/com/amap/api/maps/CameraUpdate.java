// Stands in for AMap 3D map SDK's com.amap.api.maps.CameraUpdate, written for this app.
// Why: the served com.amap.api:3dmap needs Android-only native libraries and is removed from the
// build. An opaque camera move made by CameraUpdateFactory and applied by AMap.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdate {

    /** Set for a move to a point at a zoom. */
    final LatLng target;
    final float zoom;
    /** Set for a move that frames a box, with padding in pixels on every side. */
    final LatLngBounds bounds;
    final int padding;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }
}
