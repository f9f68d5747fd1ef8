// Stands in for AMap 3D map SDK's com.amap.api.maps.model.BitmapDescriptor, written for this app.
// Why: the served com.amap.api:3dmap needs Android-only native libraries and is removed from the
// build. Wraps the bitmap a marker icon was made from.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
