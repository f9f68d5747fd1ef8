/*
 * Drives the 我的 tab's settings screens under Robolectric against the test backend. Each test signs
 * in user 1, opens the tab, taps a tool or view, and then checks both what the next screen shows
 * and what the backend's database recorded. Server answers arrive later, so conditions are polled
 * with await rather than checked at once. In the push-switch test the second tap starts from the
 * off state that the first tap left.
 */
package com.example.ymt.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import cn.jpush.android.api.JPushInterface;
import com.example.ymt.MainActivity;
import com.example.ymt.R;
import com.example.ymt.Taps;
import com.example.ymt.TestBackend;
import com.example.ymt.detail.HouseDetailsActivity;
import com.example.ymt.util.UserUtils;
import com.google.gson.JsonObject;
import java.util.Arrays;
import java.util.HashSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import stub.backend.Db;

/** The settings of the 我的 tab: push switch, feedback, about and agreements, 买房百科, web pages, my browse history. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends MineTest {

    @Test
    public void thePushSwitchTellsTheServerAndSetsTheUsersJPushTags() {
        Taps.signIn(1);
        MainActivity main = mineTab();
        tapTool(main, "推送设置");
        PushMessageActivity push = follow(main, PushMessageActivity.class);
        SwitchCompat notice = push.findViewById(R.id.iv_notice);
        // Signed-in user 1 starts with push on, so the first tap below turns it off.
        assertTrue(notice.isChecked());

        notice.performClick();
        // The tags and the switch are checked only once the server has stored the change; here
        // msg_open 2 stands for off, and 1 stands for on in the second toggle.
        await(() -> Db.i(TestBackend.get().db.byId("users", 1), "msg_open") == 2);
        // The tags hold the user id as a string plus one of msg_off or msg_on; comparing sets
        // ignores their order.
        assertEquals(new HashSet<>(Arrays.asList("1", "msg_off")), JPushInterface.getTags());
        assertFalse(UserUtils.isPushSwitchOn());
        assertFalse(notice.isChecked());

        // Toggling back turns push on again, restoring the state user 1 started with.
        notice.performClick();
        await(() -> Db.i(TestBackend.get().db.byId("users", 1), "msg_open") == 1);
        assertEquals(new HashSet<>(Arrays.asList("1", "msg_on")), JPushInterface.getTags());
        assertTrue(notice.isChecked());
    }

    @Test
    public void feedbackNeedsTextAndAMobileTheServerAccepts() {
        Taps.signIn(1);
        MainActivity main = mineTab();
        tapTool(main, "我要反馈");
        ManagerHelpActivity help = follow(main, ManagerHelpActivity.class);
        EditText content = help.findViewById(R.id.etContent), mobile = help.findViewById(R.id.etMobile);
        View submit = help.findViewById(R.id.btnSubmit);
        // The feedback rows are counted first so that the rejected mobile below can be shown to
        // add none.
        int before = TestBackend.get().db.arr("feedbacks").size();

        // Checks run in order: empty content is refused before the mobile is looked at, then an
        // empty mobile, each with its own toast.
        submit.performClick();
        assertEquals("请输入您的反馈", Taps.lastToast());
        content.setText("地图找房希望能按地铁线筛选");
        submit.performClick();
        assertEquals("请输入您的手机号码", Taps.lastToast());
        mobile.setText("12345");
        submit.performClick();
        // The malformed-mobile toast is awaited rather than read at once, and the feedback count
        // must stay unchanged.
        await(() -> "请输入正确的手机号".equals(Taps.lastToast()));
        assertEquals(before, TestBackend.get().db.arr("feedbacks").size());

        mobile.setText("13800000001");
        submit.performClick();
        // The screen finishing marks a successful submit; the newest feedback row then carries the
        // text and the signed-in user's id 1.
        await(help::isFinishing);
        JsonObject last = Taps.newest("feedbacks");
        assertEquals("地图找房希望能按地铁线筛选", Db.s(last, "content"));
        assertEquals(1, Db.i(last, "user_id"));
    }

    @Test
    public void aboutServiceAndPrivacyShowTheirConfiguredTexts() {
        Taps.signIn(1);
        MainActivity main = mineTab();
        // Each pair holds a tool's title and the start of the text its config screen should load.
        String[][] pages = {{"关于我们", "易买通是一个新房"}, {"服务声明", "服务声明：平台展示"}, {"隐私政策", "隐私政策：我们仅收集"}};
        for (String[] page : pages) {
            tapTool(main, page[0]);
            ConfigActivity config = follow(main, ConfigActivity.class);
            // The title shows at once, while the body text comes later and is awaited.
            assertTrue(shows(config.getWindow().getDecorView(), page[0]));
            await(() -> shows(config.findViewById(R.id.text), page[1]));
            // The logo shows only on the 关于我们 page and stays hidden on the two policy pages.
            assertEquals("关于我们".equals(page[0]), config.findViewById(R.id.ivLogo).getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void theBuyingEncyclopediaListsEntriesByCategoryAndOpensOne() {
        Taps.signIn(1);
        MainActivity main = mineTab();
        tapTool(main, "买房百科");
        BuyHouseEncyclopediaActivity wiki = follow(main, BuyHouseEncyclopediaActivity.class);
        RecyclerView list = wiki.findViewById(R.id.mRecyclerView);
        // Both categories must be laid out before rows are fetched, because the list fills after
        // the server answers.
        await(() -> row(list, "买房流程") != null && row(list, "贷款知识") != null);
        // Each category row holds its own nested list of entries; the entry is tapped in the 买房流程
        // one.
        RecyclerView entries = row(list, "买房流程").findViewById(R.id.recyclerView);
        row(entries, "买房流程全解").performClick();
        TextViewActivity text = follow(wiki, TextViewActivity.class);
        assertTrue(shows(text.getWindow().getDecorView(), "买房百科"));
        assertTrue(shows(text.findViewById(R.id.tvTextContent), "从资格审核到交房入住"));
    }

    @Test
    public void webPagesOpenInTheAppAndASharedPageOffersTheShare() {
        Taps.signIn(1);
        MainActivity main = mineTab();
        // activity_everyday opens the score page in an in-app WebView, with the user's token as a
        // query parameter.
        main.findViewById(R.id.activity_everyday).performClick();
        WebViewActivity daily = follow(main, WebViewActivity.class);
        String url = shadowOf((WebView) daily.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/index/score/index?token=" + UserUtils.getToken()));

        // A fresh MainActivity starts on its home tab, where the top banner's ad_banner3.png
        // advert opens a page under the backend's /h5/activity path.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapBanner(home, R.id.banner_top, "ad_banner3.png");
        WebViewActivity activity = follow(home, WebViewActivity.class);
        assertTrue(shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl()
                .startsWith(TestBackend.get().url() + "/h5/activity?token=" + UserUtils.getToken()));
        // The page's options menu has 分享 as its first item, and selecting it shows a dialog that
        // offers 朋友圈.
        MenuItem share = shadowOf(activity).getOptionsMenu().getItem(0);
        assertEquals("分享", share.getTitle().toString());
        activity.onOptionsItemSelected(share);
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "朋友圈"));
    }

    @Test
    public void myBrowseHistoryListsTheViewedHousesNewestFirstAndOpensOne() {
        Taps.signIn(1);
        MainActivity main = mineTab();
        main.findViewById(R.id.tv_my_browser).performClick();
        BrowserActivity history = follow(main, BrowserActivity.class);
        RecyclerView list = history.findViewById(R.id.mRecyclerView);
        // All three viewed houses must be listed before their order is compared, because the list
        // fills asynchronously.
        await(() -> row(list, "徐汇光华里") != null && row(list, "张江悦府") != null && row(list, "滨江壹号") != null);
        // Order is read from child indices: 徐汇光华里 must sit above 滨江壹号.
        assertTrue(list.indexOfChild(row(list, "徐汇光华里")) < list.indexOfChild(row(list, "滨江壹号")));

        row(list, "张江悦府").performClick();
        // The started intent is read rather than followed; houseId carries the tapped row's house
        // id, 2.
        android.content.Intent house = shadowOf(history).getNextStartedActivity();
        assertEquals(HouseDetailsActivity.class.getName(), house.getComponent().getClassName());
        assertEquals(2, house.getIntExtra("houseId", 0));
    }
}
