/*
 * Opens the house 滨江壹号, follows its map link to PoiAroundSearchActivity and checks the per-kind
 * counts on the radio buttons against the list and the map. The expected metro stations come from
 * the backend's own nearby query for house 1, so the list must show them in that query's order. A
 * touch on an empty corner of the map hides the list, and a touch where the third station's marker
 * is drawn shows it again.
 */
package com.example.ymt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import android.view.View;
import android.widget.RadioButton;
import androidx.recyclerview.widget.RecyclerView;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.example.ymt.detail.HouseAppTest;
import com.example.ymt.detail.HouseDetailsActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What is around a house, kind by kind, on the map and in the list below it. */
@RunWith(RobolectricTestRunner.class)
public class PoiAroundSearchActivityTest extends HouseAppTest {

    @Test
    public void theNearbyPlacesOfEachKindShowInTheListAndAMarkerTapBringsItBack() {
        HouseDetailsActivity details = openHouse("滨江壹号");
        click(details.findViewById(R.id.tv_map));
        PoiAroundSearchActivity around = follow(details, PoiAroundSearchActivity.class);
        RecyclerView places = around.findViewById(R.id.recyclerView);
        // The counts in the buttons' labels are there at once, before the list's rows have loaded.
        assertTrue(shows(around.findViewById(R.id.rb_transit), "公交（1）"));
        assertTrue(shows(around.findViewById(R.id.rb_metro), "地铁（3）"));
        waitFor(() -> shows(places, "1.滨江大道东昌路站"));

        JsonArray stations = TestBackend.get().db.nearby(TestBackend.get().db.byId("houses", 1), "subway");
        ((RadioButton) around.findViewById(R.id.rb_metro)).setChecked(true);
        String nearest = stations.get(0).getAsJsonObject().get("name").getAsString();
        waitFor(() -> shows(places, "1." + nearest));
        assertEquals(3, places.getAdapter().getItemCount());

        MapView map = around.findViewById(R.id.mapView);
        Taps.touch(map, 2, 2);
        assertEquals(View.GONE, places.getVisibility());
        JsonObject third = stations.get(2).getAsJsonObject();
        // The projection turns the station's coordinates into the screen pixel where its marker
        // sits.
        Point p = map.getMap().getProjection().toScreenLocation(new LatLng(third.get("lat").getAsDouble(), third.get("lng").getAsDouble()));
        Taps.touch(map, p.x, p.y);
        assertEquals(View.VISIBLE, places.getVisibility());
    }
}
