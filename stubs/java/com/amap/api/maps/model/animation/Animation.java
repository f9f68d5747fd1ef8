// Stands in for AMap 3D map SDK's com.amap.api.maps.model.animation.Animation, written for this
// app. Why: the served com.amap.api:3dmap needs Android-only native libraries and is removed from
// the build. Base of marker animations, with the listener the app implements.
package com.amap.api.maps.model.animation;

public abstract class Animation {

    Animation() {
    }

    public interface AnimationListener {
        void onAnimationStart();

        void onAnimationEnd();
    }
}
