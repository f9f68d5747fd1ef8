/*
 * Exercises the rentals screen through the home banner that opens it, its drop-down filters (区域 by
 * region or subway, 价格, 户型, 更多) and its tag row. After each choice it checks which rental names
 * the list adapter holds. openRentals signs in, takes the intent the banner tap started, and
 * builds RentingActivity from it itself, with an interceptor on the app's HTTP client that forces
 * one of two orders between the filters' answer and the regions' answer. Checks poll with waitFor,
 * so each one waits until the names equal the expected list exactly, order included.
 */
package com.example.ymt.renting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.example.ymt.AppTest;
import com.example.ymt.MainActivity;
import com.example.ymt.R;
import com.example.ymt.Taps;
import com.example.ymt.adapter.RentListAdapter;
import com.example.ymt.detail.RentingDetailActivity;
import com.example.ymt.login.LoginActivity;
import com.youth.banner.Banner;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import okhttp3.Response;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import server.entity.RentalEntity;

/** Browse rentals with their filters (opened by a home banner) and view a rental. */
@RunWith(RobolectricTestRunner.class)
public class RentingActivityTest extends AppTest {

    /** Home tab: swipes the top banner to the rentals advert and taps it. */
    private static MainActivity tapRentalsBanner() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Banner banner = main.findViewById(R.id.banner_top);
        // The banner's pages come from the server, so the test polls until an adapter with at
        // least one real page exists.
        waitFor(() -> banner.getAdapter() != null && banner.getRealCount() > 0);
        int page = -1;
        // Scans every real page for the rentals advert; if several match, the last one wins, and
        // -1 means none did.
        for (int i = 0; i < banner.getRealCount(); i++) {
            if (String.valueOf(banner.getAdapter().getData(i)).contains("ad_banner_rent")) page = i;
        }
        assertTrue("the rentals advert is a home banner", page >= 0);
        // The item position is the real index plus one, for the looping banner's leading page;
        // false jumps without animation so the page is current at once.
        banner.setCurrentItem(page + 1, false);
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child; the view holder at
        // the current position is the page to tap.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        int position = banner.getCurrentItem();
        // A view holder exists only after layout, so it is awaited before the click.
        waitFor(() -> pages.findViewHolderForAdapterPosition(position) != null);
        pages.findViewHolderForAdapterPosition(position).itemView.performClick();
        return main;
    }

    /**
     * Opens the rentals. The screen builds its 区域 menu from the answer to its filters and fills it
     * from the answer to the regions, which it asks for after the subway lines. Here the regions'
     * request waits until the screen has built the menu, as on a network that answers in the order
     * asked; with regionsFirst, the filters' request waits instead until the regions have answered.
     */
    private static RentingActivity openRentals() {
        return openRentals(false);
    }

    private static RentingActivity openRentals(boolean regionsFirst) {
        Taps.signIn(1);
        // The banner's start intent is checked, then reused to build the screen directly below.
        Intent next = started(tapRentalsBanner());
        assertEquals(RentingActivity.class.getName(), next.getComponent().getClassName());
        // menuBuilt opens once the 区域 menu's list exists; regionsAnswered opens once the regions'
        // response has come back.
        CountDownLatch menuBuilt = new CountDownLatch(1);
        CountDownLatch regionsAnswered = new CountDownLatch(1);
        // Blocking here holds back only the matching request; each 30-second timeout turns a stuck
        // order into an IOException that fails that call instead of hanging the test.
        addToAppClient(chain -> {
            String path = chain.request().url().encodedPath();
            try {
                // Default order: the regions' request waits until the 区域 menu exists.
                if (path.equals("/api/universal/region_street_data") && !regionsFirst && !menuBuilt.await(30, TimeUnit.SECONDS)) {
                    throw new IOException("no 区域 menu built in 30 s");
                }
                // Reverse order: the filters' request waits until the regions' response has been
                // received.
                if (path.equals("/api/universal/search_field_data2") && regionsFirst) {
                    if (!regionsAnswered.await(30, TimeUnit.SECONDS)) throw new IOException("no regions in 30 s");
                    // time for the regions' answer to reach the screen, whose looper the test runs
                    Thread.sleep(300);
                }
            } catch (InterruptedException e) {
                // An interrupted wait is rethrown as an IOException, the only checked exception an
                // OkHttp interceptor may throw.
                throw new IOException(e);
            }
            Response answer = chain.proceed(chain.request());
            // Counted down after proceed returns, so regionsAnswered means the response exists,
            // not just that the request went out.
            if (path.equals("/api/universal/region_street_data")) regionsAnswered.countDown();
            return answer;
        });
        RentingActivity renting = Robolectric.buildActivity(RentingActivity.class, next).setup().get();
        // The 区域 menu's list is there once the filters' answer has reached the screen.
        waitFor(() -> renting.findViewById(R.id.rv_left) != null);
        // Opening the latch only after the menu list exists releases the held regions request; in
        // the regionsFirst order nothing waits on it.
        menuBuilt.countDown();
        return renting;
    }

    private static List<String> shown(RentingActivity renting) {
        List<String> names = new ArrayList<>();
        RecyclerView list = renting.findViewById(R.id.rv_list);
        // Before the first answer the list has no adapter, and this counts as an empty list rather
        // than a failure.
        if (list.getAdapter() == null) return names;
        // Names are read from the adapter's data, so rows that are not laid out still count.
        for (RentalEntity.DataBean row : ((RentListAdapter) list.getAdapter()).getData()) names.add(row.getName());
        return names;
    }

    private static void waitForList(RentingActivity renting, String... names) {
        // Passes only on exact equality, so extra, missing or reordered rentals all keep it
        // waiting.
        waitFor(() -> shown(renting).equals(java.util.Arrays.asList(names)));
    }

    /** Taps the row of a drop-down list (or a list in the screen) that shows the text, once it shows. */
    private static void tapRowOnceShown(RecyclerView list, String text) {
        // Only a laid-out row can be tapped, so the test waits until layout has produced a row
        // with the text.
        waitFor(() -> Taps.laidOutRow(list, text) != null);
        Taps.tapRow(list, text);
    }

    /** Opens a tab of the drop-down menu by its title. */
    private static void openTab(RentingActivity renting, String title) {
        waitFor(() -> Taps.withExactText(renting.findViewById(R.id.dropDownMenu), title) != null);
        Taps.withExactText(renting.findViewById(R.id.dropDownMenu), title).performClick();
    }

    /** The shown view with that id inside the drop-down menu's open pop-up. */
    private static <T extends View> T inOpenPopup(RentingActivity renting, int id) {
        T shown = Taps.shown(renting.findViewById(R.id.dropDownMenu), id);
        // Fails with the id's resource name, so the message tells which pop-up view was missing.
        if (shown == null) throw new AssertionError("no shown view " + renting.getResources().getResourceEntryName(id));
        return shown;
    }

    @Test
    public void bannerOpensRentalsAStreetNarrowsThemAndARentalOpensItsDetails() {
        RentingActivity renting = openRentals();
        // Unfiltered, all three rentals are listed in this order.
        waitForList(renting, "张江公寓 1室1厅", "陆家嘴花园 2室1厅", "徐家汇小区 3室2厅");

        openTab(renting, "区域");
        // In the 区域 tab, tv_right holds the regions and rv_lv3 the streets of the chosen region;
        // choosing 张江 narrows the list to one rental.
        tapRowOnceShown(inOpenPopup(renting, R.id.tv_right), "浦东新区");
        tapRowOnceShown(inOpenPopup(renting, R.id.rv_lv3), "张江");
        waitForList(renting, "张江公寓 1室1厅");

        tapRowOnceShown(renting.findViewById(R.id.rv_list), "张江公寓 1室1厅");
        RentingDetailActivity detail = follow(renting, RentingDetailActivity.class);
        View screen = detail.getWindow().getDecorView();
        // Only the first detail text is awaited; the other facts are checked right after.
        waitFor(() -> shows(screen, "张江公寓 1室1厅"));
        assertTrue(shows(screen, "45㎡"));
        assertTrue(shows(screen, "1室1厅"));
        assertTrue(shows(screen, "宽带"));
        assertTrue(shows(screen, "李娜"));
    }

    @Test
    public void aRentalsDetailsCountTheStationsNearItApartFromTheShops() {
        RentingActivity renting = openRentals();
        openTab(renting, "区域");
        tapRowOnceShown(inOpenPopup(renting, R.id.tv_right), "浦东新区");
        tapRowOnceShown(inOpenPopup(renting, R.id.rv_lv3), "陆家嘴");
        waitForList(renting, "陆家嘴花园 2室1厅");
        tapRowOnceShown(renting.findViewById(R.id.rv_list), "陆家嘴花园 2室1厅");
        View screen = follow(renting, RentingDetailActivity.class).getWindow().getDecorView();
        waitFor(() -> shows(screen, "陆家嘴花园 2室1厅"));
        // The detail counts the stations (5) and the shops (1) for 陆家嘴花园 separately.
        assertTrue(shows(screen, "地铁（5）"));
        assertTrue(shows(screen, "购物（1）"));
    }

    @Test
    public void theAreaMenuHasTheRegionsWhenTheyAnswerBeforeTheFilters() {
        // The same narrowing with the regions answering first, so the menu must still offer them
        // although they came before it existed.
        RentingActivity renting = openRentals(true);
        openTab(renting, "区域");
        tapRowOnceShown(inOpenPopup(renting, R.id.tv_right), "浦东新区");
        tapRowOnceShown(inOpenPopup(renting, R.id.rv_lv3), "张江");
        waitForList(renting, "张江公寓 1室1厅");
    }

    @Test
    public void visitorTappingTheRentalsBannerIsSentToLogin() {
        // Without sign-in, the banner's start intent points to login instead of the rentals.
        Intent next = started(tapRentalsBanner());
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void priceFilterNeedsAChoiceAndTakesAListedRangeOrTypedPrices() {
        RentingActivity renting = openRentals();
        waitForList(renting, "张江公寓 1室1厅", "陆家嘴花园 2室1厅", "徐家汇小区 3室2厅");

        openTab(renting, "价格");
        // Confirming with no range chosen and no price typed shows the refusal toast.
        inOpenPopup(renting, R.id.tv_ok).performClick();
        Taps.waitForToast("请选择或填写价位区间！");
        // the refused choice still closes the menu and reloads the list unfiltered
        waitForAnswers();

        openTab(renting, "价格");
        // The listed range 3000-5000元 leaves only 张江公寓.
        tapRowOnceShown(inOpenPopup(renting, R.id.tv_right), "3000-5000元");
        inOpenPopup(renting, R.id.tv_ok).performClick();
        waitForList(renting, "张江公寓 1室1厅");

        openTab(renting, "价格");
        ((EditText) inOpenPopup(renting, R.id.et_min)).setText("9000");
        // A minimum of 9000 alone keeps 陆家嘴花园 and 徐家汇小区.
        inOpenPopup(renting, R.id.tv_ok).performClick();
        waitForList(renting, "陆家嘴花园 2室1厅", "徐家汇小区 3室2厅");

        openTab(renting, "价格");
        ((EditText) inOpenPopup(renting, R.id.et_min)).setText("");
        ((EditText) inOpenPopup(renting, R.id.et_max)).setText("10000");
        // A maximum of 10000 alone keeps 张江公寓 and 陆家嘴花园; with the step before, this puts 陆家嘴花园
        // between 9000 and 10000.
        inOpenPopup(renting, R.id.tv_ok).performClick();
        waitForList(renting, "张江公寓 1室1厅", "陆家嘴花园 2室1厅");

        // a price too long for a number is refused, and the list stays
        openTab(renting, "价格");
        ((EditText) inOpenPopup(renting, R.id.et_min)).setText("99999999999");
        inOpenPopup(renting, R.id.tv_ok).performClick();
        Taps.waitForToast("请选择或填写价位区间！");
        waitForAnswers();
        // The list still holds the result of the 10000 maximum, so the refused entry left the
        // filter as it was.
        waitForList(renting, "张江公寓 1室1厅", "陆家嘴花园 2室1厅");
    }

    @Test
    public void tagRoomsTypeAndSubwayStationEachNarrowTheListAndResetRestoresIt() {
        RentingActivity renting = openRentals();
        String[] all = {"张江公寓 1室1厅", "陆家嘴花园 2室1厅", "徐家汇小区 3室2厅"};
        waitForList(renting, all);

        RecyclerView tags = renting.findViewById(R.id.rv_h);
        // The 近地铁 tag toggles: the first tap narrows the list to two rentals, and the second tap
        // restores all three.
        tapRowOnceShown(tags, "近地铁");
        waitForList(renting, "张江公寓 1室1厅", "陆家嘴花园 2室1厅");
        tapRowOnceShown(tags, "近地铁");
        waitForList(renting, all);

        openTab(renting, "户型");
        RecyclerView rooms = inOpenPopup(renting, R.id.rv_huxing);
        waitFor(() -> Taps.laidOutRow(rooms, "二室") != null);
        // 户型 rows are chosen through their checkbox, not by tapping the row.
        Taps.laidOutRow(rooms, "二室").findViewById(R.id.cb_selected).performClick();
        inOpenPopup(renting, R.id.tv_ok).performClick();
        waitForList(renting, "陆家嘴花园 2室1厅");
        openTab(renting, "户型");
        // tv_reset clears the tab's choice, and the full list comes back.
        inOpenPopup(renting, R.id.tv_reset).performClick();
        waitForList(renting, all);

        openTab(renting, "更多");
        tapRowOnceShown(inOpenPopup(renting, R.id.rv_drop4), "合租");
        inOpenPopup(renting, R.id.tv_ok).performClick();
        waitForList(renting, "张江公寓 1室1厅");
        openTab(renting, "更多");
        inOpenPopup(renting, R.id.tv_reset).performClick();
        waitForList(renting, all);

        openTab(renting, "区域");
        // rv_left switches the 区域 tab from regions to 地铁; tv_right then lists the lines and rv_lv3
        // their stations.
        tapRowOnceShown(inOpenPopup(renting, R.id.rv_left), "地铁");
        tapRowOnceShown(inOpenPopup(renting, R.id.tv_right), "2号线");
        tapRowOnceShown(inOpenPopup(renting, R.id.rv_lv3), "陆家嘴");
        waitForList(renting, "陆家嘴花园 2室1厅");
    }
}
