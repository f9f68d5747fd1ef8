/*
 * Tests the house tab's list and its four drop-down filter menus against the backend's eight
 * houses. openDropDown waits until the menu bar has its four headers, then clicks one by index: 0
 * for region, 1 for price, 2 for rooms and 3 for sale state, as used here. houses reads the list
 * adapter's data, or an empty list before an adapter is set, so it can be polled. Each test starts
 * from houseTab() and waits for the full list of 8 before filtering, so the later counts show the
 * effect of each filter.
 */
package com.example.ymt.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.example.ymt.MainActivity;
import com.example.ymt.R;
import com.example.ymt.Taps;
import com.example.ymt.TestBackend;
import com.example.ymt.adapter.HomeResListAdapter;
import com.example.ymt.detail.HouseAppTest;
import com.example.ymt.detail.HouseDetailsActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.entity.HouseEntity;

/** The 房源 tab lists the city's new houses; the drop-down filters narrow the list; a row opens the house. */
@RunWith(RobolectricTestRunner.class)
public class HouseResFragmentTest extends HouseAppTest {

    static void openDropDown(MainActivity main, int tab) {
        // The drop-down menu's first child holds the row of tab headers.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.dropDownMenu)).getChildAt(0);
        // The headers are built after the filter data arrive, so clicking before there are four
        // could hit a missing child.
        waitFor(() -> tabs.getChildCount() == 4);
        tabs.getChildAt(tab).performClick();
    }

    static java.util.List<HouseEntity.DataBean> houses(RecyclerView list) {
        // No adapter yet gives an empty list rather than a null pointer, so callers can poll it
        // inside waitFor.
        return list.getAdapter() == null ? java.util.Collections.emptyList() : ((HomeResListAdapter) list.getAdapter()).getData();
    }

    @Test
    public void filteringByStreetNarrowsTheListAndARowOpensTheHouse() {
        MainActivity main = houseTab();
        View root = main.getWindow().getDecorView();
        RecyclerView list = main.findViewById(R.id.rv_list);
        waitFor(() -> houses(list).size() == 8);

        openDropDown(main, 0);
        // Region first, then street: 陆家嘴 leaves a single house.
        tap(Taps.shown(root, R.id.tv_right), "浦东新区");
        tap(Taps.shown(root, R.id.rv_lv3), "陆家嘴");
        waitFor(() -> houses(list).size() == 1);
        assertEquals("陆家嘴", houses(list).get(0).getStreet());
        assertTrue(shows(list, "滨江壹号"));

        // The only remaining row is the first child, and it opens house 1.
        list.getChildAt(0).performClick();
        HouseDetailsActivity details = follow(main, HouseDetailsActivity.class);
        assertEquals(1, details.getIntent().getIntExtra("houseId", 0));
    }

    @Test
    public void thePriceMenuRefusesNoChoiceAndTakesATypedMinimumOfTheChosenGroup() {
        MainActivity main = houseTab();
        View root = main.getWindow().getDecorView();
        RecyclerView list = main.findViewById(R.id.rv_list);
        waitFor(() -> houses(list).size() == 8);

        openDropDown(main, 1);
        // Confirming with nothing chosen or typed is refused with a toast.
        Taps.shown(root, R.id.tv_ok).performClick();
        Taps.waitForToast("请选择或填写价位区间！");
        // the refused choice still closes the menu and reloads the list unfiltered
        waitForAnswers();

        openDropDown(main, 1);
        // Chooses the total-price group, then types a minimum of 2000 for it.
        tap(Taps.shown(root, R.id.rv_left), "总价");
        ((EditText) Taps.shown(root, R.id.et_min)).setText("2000");
        Taps.shown(root, R.id.tv_ok).performClick();
        waitFor(() -> houses(list).size() == 3);
        for (HouseEntity.DataBean house : houses(list)) {
            // Every listed house's highest total price is at least 2000; the house name is the
            // assertion message so a failure names the house.
            assertTrue(house.getName(), Double.parseDouble(house.getMax_total_price()) >= 2000);
        }
    }

    @Test
    public void roomAndSaleStateFiltersCombineAndTheRoomResetDropsOnlyItsOwn() {
        MainActivity main = houseTab();
        View root = main.getWindow().getDecorView();
        RecyclerView list = main.findViewById(R.id.rv_list);
        waitFor(() -> houses(list).size() == 8);

        openDropDown(main, 2);
        // Checks the box on the five-rooms-or-more row.
        row(Taps.shown(root, R.id.rv_huxing), "五室及以上").findViewById(R.id.cb_selected).performClick();
        Taps.shown(root, R.id.tv_ok).performClick();
        waitFor(() -> houses(list).size() == 1);
        assertEquals("莘庄花园别墅", houses(list).get(0).getName());

        openDropDown(main, 3);
        tap(Taps.shown(root, R.id.rv_drop4), "售罄");
        Taps.shown(root, R.id.tv_ok).performClick();
        // Sold-out combined with five or more rooms matches no house.
        waitFor(() -> houses(list).isEmpty());

        openDropDown(main, 2);
        // The reset in the room menu drops only the room filter and keeps sold-out, leaving 静安华庭.
        Taps.shown(root, R.id.tv_reset).performClick();
        waitFor(() -> houses(list).size() == 1);
        assertEquals("静安华庭", houses(list).get(0).getName());
    }

    @Test
    public void aUsersHeartOnARowStoresTheFavourite() {
        // Signs in as user 8 before the tab is opened, so the list loads for that user.
        Taps.signIn(8);
        MainActivity main = houseTab();
        RecyclerView list = main.findViewById(R.id.rv_list);
        View heart = row(list, "静安华庭").findViewById(R.id.ivCollect);
        assertFalse(heart.isSelected());
        heart.performClick();
        waitFor(() -> row(list, "静安华庭").findViewById(R.id.ivCollect).isSelected());
        // User 8's stored favourites include house 6, the backend id of 静安华庭.
        assertTrue(TestBackend.get().db.rows("favorites", "user_id", 8).stream().anyMatch(f -> f.get("house_id").getAsInt() == 6));
    }
}
