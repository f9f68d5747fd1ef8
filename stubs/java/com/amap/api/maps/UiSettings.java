// Stands in for AMap 3D map SDK's com.amap.api.maps.UiSettings, written for this app.
// Why: the served com.amap.api:3dmap needs Android-only native libraries and is removed from the
// build. Keeps the setting it is given; no controls are drawn either way.
package com.amap.api.maps;

public final class UiSettings {

    private volatile boolean zoomControlsEnabled = true;

    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }
}
