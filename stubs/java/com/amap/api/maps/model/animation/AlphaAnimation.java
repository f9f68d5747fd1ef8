// Stands in for AMap 3D map SDK's com.amap.api.maps.model.animation.AlphaAnimation, written for
// this app. Why: the served com.amap.api:3dmap needs Android-only native libraries and is removed
// from the build. Keeps its from/to alpha; the stand-in marker ends animations at once.
package com.amap.api.maps.model.animation;

public class AlphaAnimation extends Animation {

    private final float fromAlpha;
    private final float toAlpha;

    public AlphaAnimation(float fromAlpha, float toAlpha) {
        this.fromAlpha = fromAlpha;
        this.toAlpha = toAlpha;
    }
}
