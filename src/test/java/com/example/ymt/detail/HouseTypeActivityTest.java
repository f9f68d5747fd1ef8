/*
 * Tests the layout screens reached from a house's details: the layout pager's tabs by room count,
 * one layout's details, a layout favourite and the price-change subscription. shownList() finds
 * the list inside whichever pager page is shown, since those pages are fragments that may not
 * exist yet; usersDetails() and layout() are a signed-in user's way to a layout.
 */
package com.example.ymt.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.example.ymt.R;
import com.example.ymt.Taps;
import com.example.ymt.TestBackend;
import com.google.android.material.tabs.TabLayout;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A house's layouts by room count, and one layout's details. */
@RunWith(RobolectricTestRunner.class)
public class HouseTypeActivityTest extends HouseAppTest {

    /** The list of the shown tab of the layout pager. */
    static RecyclerView shownList(HouseTypeActivity types) {
        ViewPager2 pager = types.findViewById(R.id.viewPager);
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            // The page fragment or its view may not exist yet; either being null keeps the wait
            // going.
            Fragment page = shownPage(types, pager);
            list[0] = page == null || page.getView() == null ? null : page.getView().findViewById(R.id.recyclerView);
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() > 0;
        }, Duration.ofMillis(100));
        return list[0];
    }

    @Test
    public void theLayoutTabsSplitByRoomsAndALayoutOpensItsDetails() {
        HouseDetailsActivity details = openHouse("滨江壹号");
        closeOffer();
        click(details.findViewById(R.id.tv_type_more));
        HouseTypeActivity types = follow(details, HouseTypeActivity.class);
        TabLayout tabs = types.findViewById(R.id.tabLayout);
        // The four tabs are 全部 and one tab per room count.
        waitFor(() -> tabs.getTabCount() == 4);
        assertTrue(shows(tabs, "全部（3）"));
        assertTrue(shows(tabs, "三室（1）"));
        // The 全部 tab lists all three layouts.
        assertEquals(3, shownList(types).getAdapter().getItemCount());

        // Selecting a tab changes the pager page, so the list is looked up again rather than
        // reused.
        tabs.getTabAt(2).select();
        // shownList is read anew on each check so the wait sees the new page; the count of 1 rules
        // out a list still showing all three.
        waitFor(() -> shows(shownList(types), "B2户型") && shownList(types).getAdapter().getItemCount() == 1, Duration.ofMillis(100));

        tap(shownList(types), "B2户型");
        ApartmentActivity layout = follow(types, ApartmentActivity.class);
        waitFor(() -> shows(layout.findViewById(R.id.tv_name), "B2户型"));
        View root = layout.getWindow().getDecorView();
        assertTrue(shows(root, "1859万/套"));
        assertTrue(shows(root, "李娜"));
        assertTrue(shows(root, "本楼盘其他户型（2）"));
    }

    /** Logs user 1 in and opens 滨江壹号's details. */
    static HouseDetailsActivity usersDetails() {
        Taps.signIn(1);
        HouseDetailsActivity details = openHouse("滨江壹号");
        closeOffer();
        return details;
    }

    /** Opens a layout from the details' layout list. */
    static ApartmentActivity layout(HouseDetailsActivity details, String name) {
        // tap scrolls the list until a laid-out row shows the name, then taps it.
        tap(details.findViewById(R.id.rv_huxing), name);
        ApartmentActivity layout = follow(details, ApartmentActivity.class);
        waitFor(() -> shows(layout.findViewById(R.id.tv_name), name));
        return layout;
    }

    @Test
    public void aUsersLayoutFavouriteIsKeptForTheNextVisit() {
        HouseDetailsActivity details = usersDetails();
        ApartmentActivity first = layout(details, "A1户型");
        View collect = first.findViewById(R.id.tvCollect);
        assertFalse(collect.isSelected());
        // The selection changes at once, before the backend is updated, which is why the wait
        // below is needed.
        click(collect);
        assertTrue(collect.isSelected());
        // Layout 101 is A1户型; its favourite row appears once the request lands.
        waitFor(() -> TestBackend.get().db.rows("favorites", "house_layout_id", 101).size() == 1);

        // A fresh layout screen reads the favourite back from the backend and starts selected.
        assertTrue(layout(details, "A1户型").findViewById(R.id.tvCollect).isSelected());
    }

    @Test
    public void aPriceChangeSubscriptionIsTakenOnceAndRefusedTheSecondTime() {
        ApartmentActivity layout = layout(usersDetails(), "C3户型");
        // The first subscription succeeds with a dialog; the second is refused with a toast.
        click(layout.findViewById(R.id.tvSubscribePriceChange));
        dialog("预约成功");
        click(layout.findViewById(R.id.tvSubscribePriceChange));
        Taps.waitForToast("您已订阅过该楼盘的变价通知");
    }
}
