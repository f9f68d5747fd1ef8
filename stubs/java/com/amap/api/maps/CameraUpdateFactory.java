// Stands in for AMap 3D map SDK's com.amap.api.maps.CameraUpdateFactory, written for this app.
// Why: the served com.amap.api:3dmap needs Android-only native libraries and is removed from the
// build. Makes the camera moves the app uses.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(target, zoom, null, 0);
    }

    /** Frames the box in the map view with padding pixels on each side, at the largest zoom that fits. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(null, 0f, bounds, padding);
    }
}
