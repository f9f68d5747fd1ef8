// Stands in for AMap 3D map SDK's com.amap.api.maps.AMap, written for this app.
// Why: the served com.amap.api:3dmap needs Android-only native libraries and is removed from the
// build. This plain stand-in draws nothing: it keeps its markers, its camera (target + zoom), its
// settings and listeners, works out the visible region with a simple Web-Mercator projection over
// the MapView's size, tells camera-change listeners whenever the camera is moved, and turns taps
// on the MapView into marker-click or map-click callbacks.
package com.amap.api.maps;

import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 20f;
    /** Where a new map looks before it is moved (central Beijing, zoom 10). */
    private static final CameraPosition DEFAULT_CAMERA = new CameraPosition(new LatLng(39.908823, 116.397470), 10f);
    /** A tap this close to a marker's position (in dp) hits the marker. */
    private static final float MARKER_HIT_RADIUS_DP = 24f;

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new CopyOnWriteArrayList<>();
    private volatile CameraPosition camera = DEFAULT_CAMERA;
    /** The last bounds move, re-fitted when the view gets its real size. */
    private volatile CameraUpdate lastBoundsUpdate;

    private volatile OnMapClickListener mapClickListener;
    private volatile OnMarkerClickListener markerClickListener;
    private volatile OnInfoWindowClickListener infoWindowClickListener;
    private volatile InfoWindowAdapter infoWindowAdapter;
    private volatile OnCameraChangeListener cameraChangeListener;

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        applyCamera(update);
    }

    /** Moves at once (there is nothing drawn to animate). */
    public void animateCamera(CameraUpdate update) {
        applyCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    /** The markers whose position lies in the part of the map the view shows. */
    public List<Marker> getMapScreenMarkers() {
        LatLngBounds visible = getProjection().getVisibleRegion().latLngBounds;
        List<Marker> shown = new ArrayList<>();
        for (Marker marker : markers) {
            if (marker.getPosition() != null && visible.contains(marker.getPosition())) shown.add(marker);
        }
        return shown;
    }

    /** A projection of the camera as it is now, over the view's current size. */
    public Projection getProjection() {
        int[] size = viewSize();
        return new Projection(camera, size[0], size[1]);
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    // ---- used by this stand-in's MapView ----

    /** The view got a new size: a pending bounds move is fitted again, and listeners hear of it. */
    void onViewSizeChanged() {
        CameraUpdate bounds = lastBoundsUpdate;
        if (bounds != null) {
            camera = fitBounds(bounds.bounds, bounds.padding);
        }
        notifyCameraChanged();
    }

    /** A tap at view pixel (x, y): the topmost marker within reach gets the click, else the map. */
    void dispatchTap(float x, float y) {
        Projection projection = getProjection();
        float radius = MARKER_HIT_RADIUS_DP * view.getResources().getDisplayMetrics().density;
        Marker hit = null;
        for (int i = markers.size() - 1; i >= 0 && hit == null; i--) {
            Marker marker;
            try {
                marker = markers.get(i);
            } catch (IndexOutOfBoundsException e) {
                continue;
            }
            if (marker.getPosition() == null) continue;
            Point p = projection.toScreenLocation(marker.getPosition());
            if (Math.hypot(p.x - x, p.y - y) <= radius) hit = marker;
        }
        if (hit != null) {
            OnMarkerClickListener listener = markerClickListener;
            if (listener == null || !listener.onMarkerClick(hit)) hit.showInfoWindow();
            return;
        }
        OnMapClickListener listener = mapClickListener;
        if (listener != null) listener.onMapClick(projection.fromScreen(x, y));
    }

    void restoreCamera(CameraPosition position) {
        camera = position;
        lastBoundsUpdate = null;
    }

    /** Drops every marker; the map stays usable but shows nothing. */
    void destroy() {
        for (Marker marker : markers) marker.remove();
        markers.clear();
    }

    private void applyCamera(CameraUpdate update) {
        if (update == null) return;
        if (update.bounds != null) {
            lastBoundsUpdate = update;
            camera = fitBounds(update.bounds, update.padding);
        } else {
            lastBoundsUpdate = null;
            LatLng target = update.target != null ? update.target : camera.target;
            camera = new CameraPosition(target, clampZoom(update.zoom));
        }
        notifyCameraChanged();
    }

    private void notifyCameraChanged() {
        OnCameraChangeListener listener = cameraChangeListener;
        if (listener == null) return;
        CameraPosition position = camera;
        listener.onCameraChange(position);
        listener.onCameraChangeFinish(position);
    }

    /** Centre of the box (in Mercator space) at the largest zoom whose view, less padding, holds it. */
    private CameraPosition fitBounds(LatLngBounds bounds, int padding) {
        int[] size = viewSize();
        double x1 = Projection.mercatorX(bounds.southwest.longitude);
        double x2 = Projection.mercatorX(bounds.northeast.longitude);
        if (x2 < x1) x2 += 1d;
        double y1 = Projection.mercatorY(bounds.northeast.latitude);
        double y2 = Projection.mercatorY(bounds.southwest.latitude);
        double availableWidth = Math.max(1, size[0] - 2 * padding);
        double availableHeight = Math.max(1, size[1] - 2 * padding);
        double zoom = MAX_ZOOM;
        if (x2 - x1 > 0) zoom = Math.min(zoom, log2(availableWidth / (Projection.TILE_SIZE * (x2 - x1))));
        if (y2 - y1 > 0) zoom = Math.min(zoom, log2(availableHeight / (Projection.TILE_SIZE * (y2 - y1))));
        LatLng target = new LatLng(Projection.latitudeOf((y1 + y2) / 2d), (x1 + x2) / 2d * 360d - 180d);
        return new CameraPosition(target, clampZoom((float) zoom));
    }

    /** The view's size, or the screen's while the view has not been laid out yet. */
    private int[] viewSize() {
        int width = view.getWidth();
        int height = view.getHeight();
        if (width <= 0 || height <= 0) {
            DisplayMetrics metrics = view.getResources().getDisplayMetrics();
            width = Math.max(1, metrics.widthPixels);
            height = Math.max(1, metrics.heightPixels);
        }
        return new int[]{width, height};
    }

    private static float clampZoom(float zoom) {
        if (Float.isNaN(zoom)) return MIN_ZOOM;
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2d);
    }
}
