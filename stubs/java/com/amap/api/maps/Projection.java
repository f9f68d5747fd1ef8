// Stands in for AMap 3D map SDK's com.amap.api.maps.Projection, written for this app.
// Why: the served com.amap.api:3dmap needs Android-only native libraries and is removed from the
// build. A simple Web-Mercator projection (a 256-pixel world at zoom 0, doubling per zoom level)
// of the camera at the moment it was taken, over the map view's size.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.VisibleRegion;

public final class Projection {

    static final double TILE_SIZE = 256d;
    static final double MAX_LATITUDE = 85.0511287798d;

    private final CameraPosition camera;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    /** Screen pixel of the point, relative to the map view's top-left corner. */
    public Point toScreenLocation(LatLng point) {
        double world = worldSize(camera.zoom);
        double dx = mercatorX(point.longitude) - mercatorX(camera.target.longitude);
        // The nearest copy of the world is used, so points just across the 180th meridian stay near.
        dx -= Math.floor(dx + 0.5d);
        double dy = mercatorY(point.latitude) - mercatorY(camera.target.latitude);
        return new Point((int) Math.round(width / 2d + dx * world), (int) Math.round(height / 2d + dy * world));
    }

    /** The box the view shows; the whole width of the world when the view is wider than it. */
    public VisibleRegion getVisibleRegion() {
        LatLng topLeft = fromScreen(0, 0);
        LatLng bottomRight = fromScreen(width, height);
        double west = topLeft.longitude;
        double east = bottomRight.longitude;
        if (width >= worldSize(camera.zoom)) {
            west = -180d;
            east = 180d;
        }
        return new VisibleRegion(new LatLngBounds(
                new LatLng(bottomRight.latitude, west), new LatLng(topLeft.latitude, east)));
    }

    LatLng fromScreen(double x, double y) {
        double world = worldSize(camera.zoom);
        double mx = mercatorX(camera.target.longitude) + (x - width / 2d) / world;
        double my = mercatorY(camera.target.latitude) + (y - height / 2d) / world;
        return new LatLng(latitudeOf(my), mx * 360d - 180d);
    }

    static double worldSize(float zoom) {
        return TILE_SIZE * Math.pow(2d, zoom);
    }

    /** Longitude as a fraction of the world's width, 0 at -180. */
    static double mercatorX(double longitude) {
        return (longitude + 180d) / 360d;
    }

    /** Latitude as a fraction of the world's height, 0 at the top (about 85.05 N). */
    static double mercatorY(double latitude) {
        double lat = Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude));
        double sin = Math.sin(Math.toRadians(lat));
        return 0.5d - Math.log((1d + sin) / (1d - sin)) / (4d * Math.PI);
    }

    static double latitudeOf(double mercatorY) {
        double y = Math.max(0d, Math.min(1d, mercatorY));
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1d - 2d * y))));
    }
}
