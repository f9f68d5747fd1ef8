// Stands in for AMap 3D map SDK's com.amap.api.maps.model.CameraPosition, written for this app.
// Why: the served com.amap.api:3dmap needs Android-only native libraries and is removed from the
// build. Holds the camera's target and zoom (this stand-in has no tilt or bearing).
package com.amap.api.maps.model;

public final class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
