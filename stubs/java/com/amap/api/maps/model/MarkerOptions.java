// Stands in for AMap 3D map SDK's com.amap.api.maps.model.MarkerOptions, written for this app.
// Why: the served com.amap.api:3dmap needs Android-only native libraries and is removed from the
// build. A plain builder of a marker's position, icon and anchor.
package com.amap.api.maps.model;

public final class MarkerOptions {

    LatLng position;
    BitmapDescriptor icon;
    float anchorU = 0.5f;
    float anchorV = 1.0f;

    public MarkerOptions() {
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    /** Fractions of the icon's width and height that sit on the position (default bottom centre). */
    public MarkerOptions anchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
        return this;
    }
}
