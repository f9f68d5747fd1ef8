/*
 * Tests the map search screen on the AMap map view. Markers are clusters of houses: one per region
 * at the starting zoom, and one per house once zoomed in. housesOf computes the expected houses of
 * a region from the backend table, and marker() waits until the overlay draws a marker whose
 * cluster title matches. tap() converts a marker's position to screen pixels and touches there, so
 * the map's own tap handling runs. The house panel starts hidden and shows the houses of the
 * tapped cluster.
 */
package com.example.ymt.mapsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Point;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.example.ymt.AppTest;
import com.example.ymt.MainActivity;
import com.example.ymt.R;
import com.example.ymt.Taps;
import com.example.ymt.TestBackend;
import com.example.ymt.adapter.MapSearchHouseAdapter;
import com.example.ymt.detail.HouseDetailsActivity;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import server.entity.MapBuildingBean;
import stub.backend.Db;

/** Find houses on a map — the regions with their counts, the houses of one, then a house. */
@RunWith(RobolectricTestRunner.class)
public class MapSearchActivityTest extends AppTest {

    /** The map search as a user opens it: the 房源 tab's location button. */
    private MapSearchActivity openFromHouseTab() {
        // Tab 1 is the houses tab, and its tv_location button starts the map search.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Taps.tapTab(main.findViewById(R.id.tl), 1);
        main.findViewById(R.id.tv_location).performClick();
        return follow(main, MapSearchActivity.class);
    }

    private static List<String> housesOf(String region) {
        List<String> names = new ArrayList<>();
        // A house counts only if its city is 上海市 and its region matches exactly.
        for (JsonObject h : TestBackend.get().db.all("houses")) {
            if ("上海市".equals(Db.s(h, "city")) && region.equals(Db.s(h, "region"))) names.add(Db.s(h, "name"));
        }
        return names;
    }

    /** The shown marker whose cluster title starts with the text, once the overlay has drawn it. */
    private static Marker marker(AMap map, String title) {
        // A one-element array lets the lambda keep what it finds. When several markers match, the
        // last one on screen wins.
        Marker[] found = new Marker[1];
        waitFor(() -> {
            for (Marker m : map.getMapScreenMarkers()) {
                // Each screen marker's object is cast to Cluster. startsWith lets a region name
                // match a title that also carries its count line.
                if (((Cluster) m.getObject()).getTitle().startsWith(title)) found[0] = m;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static void tap(MapView view, Marker marker) {
        // The marker's map position is converted to screen pixels, so the touch lands where the
        // marker is drawn.
        Point p = view.getMap().getProjection().toScreenLocation(marker.getPosition());
        Taps.touch(view, p.x, p.y);
    }

    @Test
    public void regionMarkerListsItsHousesAndAHouseOpensItsDetails() {
        MapSearchActivity map = openFromHouseTab();
        MapView mapView = map.findViewById(R.id.mapView);
        List<String> pudong = housesOf("浦东新区");

        // A region marker's title is the region name, a line break, then its house count. With
        // three houses it reads 浦东新区\n3.
        Marker region = marker(mapView.getMap(), "浦东新区\n" + pudong.size());
        assertEquals(View.GONE, map.findViewById(R.id.llHousePanel).getVisibility());
        tap(mapView, region);

        View panel = map.findViewById(R.id.llHousePanel);
        assertTrue(shows(panel, "浦东新区（" + pudong.size() + "套）"));
        RecyclerView houses = map.findViewById(R.id.rvHouse);
        List<String> listed = new ArrayList<>();
        for (MapBuildingBean house : ((MapSearchHouseAdapter) houses.getAdapter()).getData()) listed.add(house.getName());
        // Comparing as sets ignores order, though two houses with the same name would merge into
        // one entry.
        assertEquals(new HashSet<>(pudong), new HashSet<>(listed));
        waitFor(() -> houses.getChildCount() > 0);
        // The first drawn row must be the region's first house in the backend table.
        assertTrue(shows(houses.getChildAt(0), pudong.get(0)));

        houses.getChildAt(0).performClick();
        Intent details = shadowOf(map).getNextStartedActivity();
        assertEquals(HouseDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The started intent must carry a positive houseId; 0 is what getIntExtra returns when the
        // extra is missing.
        assertTrue(details.getIntExtra("houseId", 0) > 0);
    }

    @Test
    public void aboveRegionZoomEachHouseIsItsOwnMarkerAtItsPlace() {
        MapSearchActivity map = openFromHouseTab();
        MapView mapView = map.findViewById(R.id.mapView);
        JsonObject house = TestBackend.get().db.byId("houses", 1);
        // Waiting for the region marker ensures the overlay has drawn once before the camera
        // moves.
        marker(mapView.getMap(), "浦东新区");

        // At zoom 14 over the house, the map is past region zoom, so each house gets its own
        // marker.
        mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(
                new com.amap.api.maps.model.LatLng(Db.d(house, "lat"), Db.d(house, "lng")), 14));
        Marker single = marker(mapView.getMap(), Db.s(house, "name"));
        // The single marker sits at the house's own latitude, to within 1e-9.
        assertEquals(Db.d(house, "lat"), single.getPosition().latitude, 1e-9);
        tap(mapView, single);
        // A single-house marker opens the panel with its region and a count of one.
        assertTrue(shows(map.findViewById(R.id.llHousePanel), "浦东新区（1套）"));

        // A tap on empty map closes the list.
        Taps.touch(mapView, 1, 1);
        assertEquals(View.GONE, map.findViewById(R.id.llHousePanel).getVisibility());
    }
}
