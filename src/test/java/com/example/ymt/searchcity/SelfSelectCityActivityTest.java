/*
 * Tests the city picker opened from the home page's city button on a device that cannot get a
 * location fix. The @Before step grants location permissions and makes the AMap location service
 * unbindable, so the picker's locating entry keeps reading 定位中…. openCities stores the home
 * activity in the main field, and returnResult uses that field to hand the picker's result back by
 * hand, so openCities must run first. The tests check which city the home tab shows and which
 * houses its list offers after a pick or a cancel.
 */
package com.example.ymt.searchcity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.amap.api.location.APSService;
import com.cretin.tools.cityselect.model.CityModel;
import com.example.ymt.AppTest;
import com.example.ymt.MainActivity;
import com.example.ymt.R;
import com.example.ymt.Taps;
import com.example.ymt.util.CityHelper;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Choose a city from the home page's city button. */
@RunWith(RobolectricTestRunner.class)
public class SelfSelectCityActivityTest extends AppTest {

    /**
     * Set by openCities; read by returnResult and by the tests.
     */
    private MainActivity main;

    @Before
    public void aPhoneWithoutALocationFix() {
        Application app = RuntimeEnvironment.getApplication();
        // The user has allowed location; the manifest declares no AMap APSService, so Android
        // refuses to bind it; the served location SDK then reports that it found no location.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, APSService.class));
    }

    private SelfSelectCityActivity openCities() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the default city's list to show 滨江壹号, so the later check that it is gone is
        // meaningful.
        waitFor(() -> shows(main.getWindow().getDecorView(), "滨江壹号"));
        main.findViewById(R.id.tv_city).performClick();
        SelfSelectCityActivity city = follow(main, SelfSelectCityActivity.class);
        // 杭州市 showing means the city list has loaded.
        waitFor(() -> shows(city.getWindow().getDecorView(), "杭州市"));
        return city;
    }

    private static void pick(SelfSelectCityActivity city, String name) {
        // The list mixes CityModel rows with rows of other types, so only CityModel rows are
        // matched by name.
        ListView list = Taps.firstOfType(city.getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < list.getCount(); i++) {
            Object row = list.getItemAtPosition(i);
            if (row instanceof CityModel && name.equals(((CityModel) row).getCityName())) {
                // Clicking by position with a null view still runs the list's item-click listener.
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no city " + name);
    }

    /** Hands the picker's result back to the home tab that asked for it, as Android does. */
    private void returnResult(Activity picker) {
        // Takes the request that the home tab started for a result and answers it with the
        // picker's code and intent, RESULT_CANCELED included.
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void withoutALocationFixACityPickedFromTheListReloadsTheHomePageForIt() {
        SelfSelectCityActivity city = openCities();
        // The SDK waits for its service a few seconds of the clock before it gives up.
        waitFor(() -> {
            // Each poll advances the main looper's clock by one second so that the SDK's wait can
            // run out.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return "定位失败".equals(Taps.lastToast());
        });
        // With no fix, the locating entry still reads 定位中….
        assertTrue(shows(city.getWindow().getDecorView(), "定位中…"));

        pick(city, "杭州市");
        // Picking a city finishes the picker at once.
        assertTrue(city.isFinishing());
        returnResult(city);

        assertEquals("杭州市", CityHelper.getCity());
        assertEquals("杭州市", ((TextView) main.findViewById(R.id.tv_city)).getText().toString());
        RecyclerView home = main.findViewById(R.id.mRecyclerView);
        // Reloading for 杭州市 brings 湖滨雅苑 into the home list, and 滨江壹号 no longer appears there.
        waitFor(() -> Taps.scrollsFromTopTo(home, "湖滨雅苑"));
        assertFalse(Taps.scrollsFromTopTo(home, "滨江壹号"));
    }

    @Test
    public void aPickedCityComesBackAsRecentAndCancellingOrTheUnlocatedEntryKeepsTheCity() {
        SelfSelectCityActivity city = openCities();
        // No recent-city section shows before any pick.
        assertFalse(shows(city.getWindow().getDecorView(), "最近访问城市"));
        pick(city, "杭州市");
        returnResult(city);
        waitFor(() -> true);

        main.findViewById(R.id.tv_city).performClick();
        SelfSelectCityActivity again = follow(main, SelfSelectCityActivity.class);
        waitFor(() -> shows(again.getWindow().getDecorView(), "最近访问城市"));
        // Tapping the unlocated entry does nothing; the picker stays open.
        Taps.tap(again.getWindow().getDecorView(), "定位中…");
        assertFalse(again.isFinishing());
        Taps.tap(again.getWindow().getDecorView(), "取消");
        assertTrue(again.isFinishing());
        // 取消 finishes with RESULT_CANCELED, and delivering that result leaves the city at 杭州市.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
        returnResult(again);
        assertEquals("杭州市", ((TextView) main.findViewById(R.id.tv_city)).getText().toString());
    }
}
