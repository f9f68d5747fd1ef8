// Stands in for AMap 3D map SDK's com.amap.api.maps.model.VisibleRegion, written for this app.
// Why: the served com.amap.api:3dmap needs Android-only native libraries and is removed from the
// build. Holds the box of the map the view shows (Projection.getVisibleRegion().latLngBounds).
package com.amap.api.maps.model;

public final class VisibleRegion {

    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLngBounds latLngBounds) {
        this.latLngBounds = latLngBounds;
    }
}
