// Stands in for AMap 3D map SDK's com.amap.api.maps.model.Marker, written for this app.
// Why: the served com.amap.api:3dmap needs Android-only native libraries and is removed from the
// build. A marker that keeps its options, position, title, icon, attached object and animation;
// it is drawn nowhere. Animations finish at once (nothing is drawn to fade).
package com.amap.api.maps.model;

import com.amap.api.maps.model.animation.Animation;

import java.util.Collection;

public final class Marker {

    private final Collection<Marker> owner;
    private final LatLng position;
    private final float anchorU;
    private final float anchorV;
    private volatile BitmapDescriptor icon;
    private volatile String title;
    private volatile Object object;
    private volatile Animation animation;
    private volatile Animation.AnimationListener animationListener;
    private volatile boolean infoWindowShown;
    private volatile boolean removed;

    /**
     * Used by this stand-in's AMap.addMarker: owner is the map's marker list, which remove()
     * takes this marker out of.
     */
    public Marker(MarkerOptions options, Collection<Marker> owner) {
        this.owner = owner;
        this.position = options.position;
        this.icon = options.icon;
        this.anchorU = options.anchorU;
        this.anchorV = options.anchorV;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    /** Marks the info window as shown (nothing is drawn). */
    public void showInfoWindow() {
        if (!removed) infoWindowShown = true;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    public void setAnimationListener(Animation.AnimationListener listener) {
        this.animationListener = listener;
    }

    /** Runs the set animation, which ends at once: the listener gets start then end. */
    public void startAnimation() {
        if (animation == null) return;
        Animation.AnimationListener listener = animationListener;
        if (listener != null) {
            listener.onAnimationStart();
            listener.onAnimationEnd();
        }
    }

    /** Takes the marker off its map; later calls do nothing. */
    public void remove() {
        removed = true;
        infoWindowShown = false;
        if (owner != null) owner.remove(this);
    }
}
