/*
 * Drives the news page of the information tab against TestBackend. Each of the three tests builds
 * an activity, waits for content that loads after the views appear, then acts on views and checks
 * what the screen and the backend's tables hold. openFirstArticle is the shared path: pick a
 * category tab, wait for its list to show the title, tap the first row, then follow the started
 * InformationDetailsActivity until it shows the same title. The share test reads the card dialog
 * and then the menu it opens, in that order, because each is taken as the latest dialog.
 */
package com.example.ymt.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import com.example.ymt.MainActivity;
import com.example.ymt.AppTest;
import com.example.ymt.R;
import com.example.ymt.Taps;
import com.example.ymt.TestBackend;
import com.example.ymt.login.LoginActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonObject;
import com.youth.banner.Banner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import stub.backend.Db;

/** Read market news by category, open an article and share its card. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class BuildingInformationFragmentTest extends AppTest {

    /** The article of the first row of the category tab's list, opened. */
    private static InformationDetailsActivity openFirstArticle(MainActivity main, int tab, String title) {
        // The page is read from the main pager, so the caller must pass a MainActivity already
        // opened on the news page. Waiting for four tabs makes sure the categories have loaded
        // before tapTab uses the index.
        BuildingInformationFragment news = (BuildingInformationFragment) InfoTab.page(main);
        SlidingTabLayout categories = news.getView().findViewById(R.id.mSlidingTabLayout);
        waitFor(() -> categories.getTabCount() == 4);
        Taps.tapTab(categories, tab);
        // The list is looked up after the tab tap, so it belongs to the page that the tap
        // selected, not to the first page.
        View list = InfoTab.current(news.getView().findViewById(R.id.mViewPager)).getView();
        waitFor(() -> shows(list, title));
        // Position 0 with id 0 taps the whole first row, not a view inside it.
        InfoTab.tapRow(list.findViewById(R.id.mRecyclerView), 0, 0);
        InformationDetailsActivity details = follow(main, InformationDetailsActivity.class);
        // Waiting on the details window's text confirms that the article itself loaded, not only
        // that the activity started.
        waitFor(() -> shows(details.getWindow().getDecorView(), title));
        return details;
    }

    @Test
    public void readingAPolicyArticleAndSharingItsCardToWeChat() {
        MainActivity main = InfoTab.open(0);
        BuildingInformationFragment news = (BuildingInformationFragment) InfoTab.page(main);
        Banner banner = news.getView().findViewById(R.id.mBanner);
        // The wait for three banner items shows that the page's top data arrived before the tab
        // strip is read.
        waitFor(() -> banner.getRealCount() == 3);
        SlidingTabLayout categories = news.getView().findViewById(R.id.mSlidingTabLayout);
        waitFor(() -> categories.getTabCount() == 4);
        assertEquals("政策解读", categories.getTitleView(1).getText().toString());
        // The titles read on the strip's light background: luminance under 0.3 is 3:1 against white.
        assertTrue(Color.luminance(categories.getTitleView(0).getCurrentTextColor()) < 0.3f);
        assertTrue(Color.luminance(categories.getTitleView(1).getCurrentTextColor()) < 0.3f);

        // Tab 1 is the category whose title was just checked, and its first row is the named
        // article.
        InformationDetailsActivity details = openFirstArticle(main, 1, "一图读懂公积金新政");
        View page = details.getWindow().getDecorView();
        assertTrue(shows(page, "政策研究室"));
        assertTrue(shows(page, "本文仅为示例数据。"));

        // The share tap opens the card dialog. The QR image fills in later, so the test waits for
        // its drawable before going on.
        details.findViewById(R.id.tvShare).performClick();
        waitFor(() -> InfoTab.dialogShowing("一图读懂公积金新政"));
        Dialog card = ShadowDialog.getLatestDialog();
        ImageView qrCode = card.findViewById(R.id.ivQrCode);
        waitFor(() -> qrCode.getDrawable() != null);
        // The card's own share button opens a second dialog, and from here getLatestDialog returns
        // the menu. The card stays in its own variable so it can be checked at the end.
        card.findViewById(R.id.tvShare).performClick();
        waitFor(() -> InfoTab.dialogShowing("朋友圈"));
        Dialog menu = ShadowDialog.getLatestDialog();
        // WeChat is not installed here: the share ends quietly and the menu closes.
        Taps.tapText(menu.getWindow().getDecorView(), "微信");
        waitFor(() -> !menu.isShowing());
        // Only the menu closes; the card it came from is still showing.
        assertTrue(card.isShowing());
    }

    @Test
    public void consultingFromAnArticleNeedsALoginAndBooksACallBack() {
        MainActivity visitor = InfoTab.open(0);
        // As a visitor on tab 3, the consult tap starts LoginActivity instead of booking anything.
        InformationDetailsActivity details = openFirstArticle(visitor, 3, "张江悦府实地测评");
        details.findViewById(R.id.tvConsult).performClick();
        assertEquals(LoginActivity.class.getName(), started(details).getComponent().getClassName());

        // After user 8 signs in, a fresh MainActivity is opened and the article is reached again
        // by the same path.
        Taps.signIn(8);
        details = openFirstArticle(InfoTab.open(0), 3, "张江悦府实地测评");
        // The count is taken just before the tap, so the check afterwards demands exactly one new
        // appoints row.
        int before = TestBackend.get().db.all("appoints").size();
        details.findViewById(R.id.tvConsult).performClick();
        // The confirmation dialog shows the signed-in user's phone masked, here 138****0008 for
        // user 8.
        waitFor(() -> InfoTab.dialogShowing("138****0008"));
        assertEquals(before + 1, TestBackend.get().db.all("appoints").size());
        JsonObject booked = Taps.newest("appoints");
        // The new booking carries type 5 and the signed-in user's id.
        assertEquals(5, Db.i(booked, "type"));
        assertEquals(8, Db.i(booked, "user_id"));
    }

    @Test
    public void theMarketHeadlinesScreenListsItsOwnCategories() {
        // InformationActivity is a separate screen with its own two categories. It is built
        // directly, not through the tab bar.
        InformationActivity headlines = Robolectric.buildActivity(InformationActivity.class).setup().get();
        SlidingTabLayout categories = headlines.findViewById(R.id.mSlidingTabLayout);
        waitFor(() -> categories.getTabCount() == 2);
        assertEquals("今日头条", categories.getTitleView(0).getText().toString());
        assertTrue(Color.luminance(categories.getTitleView(1).getCurrentTextColor()) < 0.3f);
        View first = InfoTab.current(headlines.findViewById(R.id.mViewPager)).getView();
        // The two assertFalse checks show that the first category's list holds only its own
        // headline, not the other items.
        waitFor(() -> shows(first, "上海6月首周新房网签破千套"));
        assertFalse(shows(first, "浦东三宗宅地今日出让"));
        assertFalse(shows(first, "上海5月新房成交量环比上涨"));
    }
}
