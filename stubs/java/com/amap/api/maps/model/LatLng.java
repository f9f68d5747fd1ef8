// Stands in for AMap 3D map SDK's com.amap.api.maps.model.LatLng, written for this app.
// Why: the served com.amap.api:3dmap needs Android-only native libraries and is removed from the
// build. A plain immutable latitude/longitude pair in degrees.
package com.amap.api.maps.model;

public final class LatLng {

    public final double latitude;
    public final double longitude;

    /** Latitude is clamped to [-90, 90]; longitude is wrapped into [-180, 180]. */
    public LatLng(double latitude, double longitude) {
        this.latitude = Math.max(-90d, Math.min(90d, latitude));
        if (longitude < -180d || longitude > 180d) {
            longitude = ((longitude + 180d) % 360d + 360d) % 360d - 180d;
        }
        this.longitude = longitude;
    }
}
