/*
 * Covers the home tab of MainActivity: its city data and sections, the top banner, and the guide
 * and special-offer pictures that switch to the house tab with a filter. It also covers the advert
 * popup and the collect star. start() builds MainActivity and waits until the popup dialog exists,
 * the home view shows its list heading, and the house tab's area list has an adapter; closePopup
 * then dismisses that dialog. The view helpers re-read views on every call so they can be polled
 * in waitFor, and favourite() reads the test backend's favorites table directly to check what was
 * stored.
 */
package com.example.ymt.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.example.ymt.AppTest;
import com.example.ymt.MainActivity;
import com.example.ymt.R;
import com.example.ymt.Taps;
import com.example.ymt.TestBackend;
import com.example.ymt.adapter.HomeResListAdapter;
import com.example.ymt.detail.HouseDetailsActivity;
import com.example.ymt.login.LoginActivity;
import com.example.ymt.mine.HelpYouSearchHouseActivity;
import com.example.ymt.util.UserUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import server.entity.HouseEntity;

/** Browse the home page and follow its banners, guides and searches. */
@RunWith(RobolectricTestRunner.class)
public class HomePageFragmentTest extends AppTest {

    /**
     * Replaced by start() and, in the popup test, by a second build; the helpers always read
     * whichever activity is current.
     */
    private MainActivity main;

    private MainActivity start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The 房源 tab's filters take a home picture only once its search and region data are in.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && shows(home(), "全部楼盘")
                && houseFiltersLoaded());
        return main;
    }

    private boolean houseFiltersLoaded() {
        // The area list of the house tab's drop-down gets its adapter only after the region data
        // has arrived.
        RecyclerView areas = Taps.fragmentOf(main, HouseResFragment.class).getView().findViewById(R.id.rv_left);
        return areas != null && areas.getAdapter() != null;
    }

    private View home() {
        // Looked up on every call so polling sees the fragment's view once it exists.
        return Taps.fragmentOf(main, HomePageFragment.class).getView();
    }

    private RecyclerView homeList() {
        return home().findViewById(R.id.mRecyclerView);
    }

    private int currentTab() {
        return ((CommonTabLayout) main.findViewById(R.id.tl)).getCurrentTab();
    }

    /** The names the 房源 tab's list holds once it has loaded for the filter just applied. */
    private List<String> houseTabNames() {
        // The adapter is cast to HomeResListAdapter; callers read it only after the switch to tab
        // 1 has been seen.
        RecyclerView list = Taps.fragmentOf(main, HouseResFragment.class).getView().findViewById(R.id.rv_list);
        List<String> names = new ArrayList<>();
        for (HouseEntity.DataBean h : ((HomeResListAdapter) list.getAdapter()).getData()) {
            names.add(h.getName());
        }
        return names;
    }

    /** Taps the banner's page on screen. */
    private static void tapBanner(View banner) {
        // Goes two levels into the banner to reach the RecyclerView that holds its pages.
        RecyclerView pages = (RecyclerView) ((ViewGroup) ((ViewGroup) banner).getChildAt(0)).getChildAt(0);
        for (int i = 0; i < pages.getChildCount(); i++) {
            // The page whose left edge is at 0 is the one in view; a neighbouring page sits a full
            // page width away, at 1080 on a 1080-pixel-wide list.
            if (pages.getChildAt(i).getLeft() == 0) {
                pages.getChildAt(i).performClick();
                return;
            }
        }
        // Fails when no page is aligned to the left edge, for example while the banner is still
        // scrolling.
        throw new AssertionError("no banner page on screen");
    }

    private void closePopup() {
        ShadowDialog.getLatestDialog().findViewById(R.id.ivClose).performClick();
        // Lets the dismissal run on the main looper before the test continues.
        waitFor(() -> true);
    }

    @Test
    public void theHomePageShowsTheCitysDataAndItsBannerAndGuidesLeadOn() {
        start();
        closePopup();
        // The home page opens on 上海市 without any city being chosen.
        assertEquals("上海市", ((TextView) home().findViewById(R.id.tv_city)).getText().toString());
        // The consultants come on an answer of their own.
        waitFor(() -> Taps.scrollsFromTopTo(homeList(), "李娜"));
        // These sections come after the consultants, so each is checked by scrolling from the top
        // again.
        assertTrue(Taps.scrollsFromTopTo(homeList(), "热门标签"));
        // The tag row's titles read on the light background: luminance under 0.3 is 3:1 against white.
        CommonTabLayout tagTabs = Taps.shown(homeList(), R.id.mCommonTabLayout);
        assertTrue(Color.luminance(tagTabs.getTitleView(1).getCurrentTextColor()) < 0.3f);
        assertTrue(Taps.scrollsFromTopTo(homeList(), "静安区热销榜第1名"));
        assertTrue(Taps.scrollsFromTopTo(homeList(), "莘庄花园别墅"));
        // A house name that must not reach the home list.
        assertFalse(Taps.scrollsFromTopTo(homeList(), "湖滨雅苑"));
        // Scrolls back to the top so the banner is laid out again before its page is tapped.
        homeList().scrollToPosition(0);
        waitFor(() -> true);

        tapBanner(home().findViewById(R.id.banner_top));
        // The top banner's page leads to the details of house 1.
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(HouseDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(1, details.getIntExtra("houseId", 0));

        // The first guide picture stands for the tag 近地铁: the 房源 tab opens filtered by it.
        RecyclerView guides = home().findViewById(R.id.gv_house);
        guides.getChildAt(0).performClick();
        // Tab 1 is the house tab that the guide switches to.
        waitFor(() -> currentTab() == 1);
        // The 近地铁 filter keeps 滨江壹号 and drops 花木云庭, so seeing both conditions means the filtered
        // list has loaded.
        waitFor(() -> houseTabNames().contains("滨江壹号") && !houseTabNames().contains("花木云庭"));
        assertFalse(houseTabNames().contains("大宁公园里"));
    }

    @Test
    public void theAdvertPopupShowsOnceADayAndItsPictureLeadsToHelpFindingAHouse() {
        // A signed-in user gets the advert popup.
        Taps.signIn(1);
        start();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        popup.findViewById(R.id.ivMain).performClick();
        // Tapping the picture closes the popup and starts the help-finding-a-house screen.
        assertFalse(popup.isShowing());
        follow(main, HelpYouSearchHouseActivity.class);

        // A second MainActivity is built on the same day.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> home().findViewById(R.id.banner_top).getVisibility() == View.VISIBLE && shows(home(), "全部楼盘"));
        // The latest dialog is still the first popup, so the second start created no new popup.
        assertEquals(popup, ShadowDialog.getLatestDialog());
    }

    @Test
    public void pictureTargetsThatSwitchTabsOpenTheInformationTabAndTheFilteredHouseTab() {
        Taps.signIn(1);
        // a middle banner whose target is the 资讯 tab (inside page 3)
        JsonObject toNews = new JsonObject();
        // The row is added to the shared backend table before start(), so the first load includes
        // it in the middle banner.
        toNews.addProperty("id", 9001);
        toNews.addProperty("name", "看资讯");
        toNews.addProperty("position", 3);
        toNews.addProperty("image", "/uploads/ad_news.png");
        toNews.addProperty("goto_type", 3);
        toNews.addProperty("inside_pages_id", 3);
        toNews.addProperty("goto_param", "");
        toNews.addProperty("goto_url", "");
        toNews.addProperty("weigh", 100);
        toNews.addProperty("status", "normal");
        toNews.addProperty("city", "");
        TestBackend.get().db.arr("adverts").add(toNews);
        // The finally block removes the row even when a wait fails, so the shared backend table is
        // left as it was for other tests.
        try {
            start();
            closePopup();
            tapBanner(home().findViewById(R.id.banner_top2));
            // Tab 2 is the information tab.
            waitFor(() -> currentTab() == 2);
        } finally {
            TestBackend.get().db.arr("adverts").remove(toNews);
        }

        // Returns to the home tab before looking for the offer pictures.
        main.setCurrentItem(0);
        // 新盘特惠's pictures are filters (FilterInfo); the first stands for the tag 精装修
        assertTrue(Taps.scrollsFromTopTo(homeList(), "静安区热销榜第1名"));
        homeList().scrollToPosition(0);
        waitFor(() -> true);
        RecyclerView specials = null;
        // Scrolls 100 pixels at a time until a row holding a filled inner list appears. The assert
        // stops the loop at the end of the list instead of letting it spin.
        while (specials == null) {
            assertTrue("no 新盘特惠 pictures in the home list", homeList().canScrollVertically(1));
            homeList().scrollBy(0, 100);
            waitFor(() -> true);
            for (int i = 0; i < homeList().getChildCount() && specials == null; i++) {
                View row = homeList().getChildAt(i);
                RecyclerView inner = row.findViewById(R.id.mRecyclerView);
                // A picture in the first child tells the offers row apart from other nested lists
                // that share the id mRecyclerView.
                if (inner != null && inner.getChildCount() > 0 && inner.getChildAt(0).findViewById(R.id.ivImage) != null) {
                    specials = inner;
                }
            }
        }
        specials.getChildAt(0).performClick();
        waitFor(() -> currentTab() == 1);
        // The 精装修 filter keeps 滨江壹号 and drops 张江悦府.
        waitFor(() -> houseTabNames().contains("滨江壹号") && !houseTabNames().contains("张江悦府"));
    }

    @Test
    public void aCollectedBuildingIsKeptForTheUserAndAVisitorsCollectIsRefusedAndSentToLogin() {
        Taps.signIn(1);
        start();
        closePopup();
        assertTrue(Taps.scrollsFromTopTo(homeList(), "莘庄花园别墅"));
        View row = Taps.withText(homeList(), "莘庄花园别墅");
        // Climbs from the name's text view up to the ancestor that holds the star, which is the
        // building's row.
        while (row.findViewById(R.id.ivCollect) == null) {
            row = (View) row.getParent();
        }
        View star = row.findViewById(R.id.ivCollect);
        assertFalse(star.isSelected());
        star.performClick();
        // The star is selected at once, before the backend answers; the wait below checks the
        // stored row.
        assertTrue(star.isSelected());
        waitFor(() -> favourite(1, 8));

        // After logging out, the same row's star is tapped again.
        UserUtils.logOut();
        waitFor(() -> true);
        row.findViewById(R.id.ivCollect).performClick();
        waitFor(() -> "您尚未登录或登录已过期，请重新登录".equals(Taps.lastToast()));
        follow(main, LoginActivity.class);
        // The favourite of user 1 for house 8 is still stored, so the refused tap removed nothing.
        assertTrue(favourite(1, 8));
    }

    /**
     * Scans every favorites row and returns true on the first one with the given user, the given
     * house and type 1; an empty table gives false.
     */
    private static boolean favourite(int user, int house) {
        for (JsonObject f : TestBackend.get().db.all("favorites")) {
            if (f.get("user_id").getAsInt() == user && f.get("house_id").getAsInt() == house && f.get("type").getAsInt() == 1) {
                return true;
            }
        }
        return false;
    }
}
