// Stands in for AMap 3D map SDK's com.amap.api.maps.model.BitmapDescriptorFactory, written for
// this app. Why: the served com.amap.api:3dmap needs Android-only native libraries and is removed
// from the build. Makes marker icons from a bitmap or from a view drawn at its natural size.
package com.amap.api.maps.model;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    /** Copies the bitmap, so later changes to the caller's bitmap don't alter the icon. Null gives null. */
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        if (bitmap == null) return null;
        Bitmap.Config config = bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap copy = bitmap.copy(config, false);
        return new BitmapDescriptor(copy != null ? copy : bitmap);
    }

    /** Measures the view unconstrained, lays it out and draws it into a new bitmap. Null gives null. */
    public static BitmapDescriptor fromView(View view) {
        if (view == null) return null;
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        int width = Math.max(1, view.getMeasuredWidth());
        int height = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return new BitmapDescriptor(bitmap);
    }
}
