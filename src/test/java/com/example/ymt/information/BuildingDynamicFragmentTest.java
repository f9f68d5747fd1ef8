/*
 * Tests the building news page of the information tab: the home guide that leads to it, its
 * newest-first list, sharing a house through the share dialog, opening a house from a row, and the
 * call-back request that needs a login. news() waits for a known headline, then returns the page's
 * list. The call-back test counts rows in the backend's appoints table before and after the tap to
 * check that exactly one request was stored.
 */
package com.example.ymt.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.example.ymt.MainActivity;
import com.example.ymt.AppTest;
import com.example.ymt.R;
import com.example.ymt.Taps;
import com.example.ymt.TestBackend;
import com.example.ymt.detail.HouseDetailsActivity;
import com.example.ymt.login.LoginActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonObject;
import com.renlatro.wxpay.WeiXinShare;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import stub.backend.Db;

/** Follow the building news of the city, share a house's code, ask for a call back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class BuildingDynamicFragmentTest extends AppTest {

    private static RecyclerView news(MainActivity main) {
        View page = InfoTab.page(main).getView();
        // The newest headline shows only once the news has loaded, so the list returned is filled.
        waitFor(() -> shows(page, "滨江壹号加推88套江景房"));
        return page.findViewById(R.id.mRecyclerView);
    }

    @Test
    public void theCitysNewsNewestFirstSharingAHouseAndOpeningIt() {
        // The home page's 楼盘看点 guide leads to the information tab's building news page.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View guide = main.findViewById(R.id.gv_guide);
        waitFor(() -> shows(guide, "楼盘看点"));
        Taps.tapText(guide, "楼盘看点");
        waitFor(() -> ((CommonTabLayout) main.findViewById(R.id.tl)).getCurrentTab() == 2);
        assertTrue(InfoTab.page(main) instanceof BuildingDynamicFragment);
        RecyclerView list = news(main);
        assertTrue(shows(list, "张江悦府取得预售证"));
        // News from outside the city is not listed.
        assertFalse(shows(list, "湖滨雅苑首开"));
        // Row 0 is the header; row 1 the newest news.
        assertTrue(shows(list.findViewHolderForAdapterPosition(1).itemView, "滨江壹号"));

        // The share helper is a single shared instance; keeping its API object from before sharing
        // lets the test detect that sharing replaced it.
        WeiXinShare weChat = WeiXinShare.getInstance(RuntimeEnvironment.getApplication());
        IWXAPI before = weChat.getWXApi();
        InfoTab.tapRow(list, 1, R.id.tvShare);
        waitFor(() -> InfoTab.dialogShowing("朋友圈"));
        Taps.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "朋友圈");
        // The house's QR code is fetched and downloaded, then handed to WeChat, which is not
        // installed here.
        waitFor(() -> weChat.getWXApi() != before);

        // Row 2, the second news item, opens house 2.
        InfoTab.tapRow(list, 2, 0);
        Intent house = started(main);
        assertEquals(HouseDetailsActivity.class.getName(), house.getComponent().getClassName());
        assertEquals(2, house.getIntExtra("houseId", 0));
    }

    @Test
    public void askingForACallBackAboutAHouseNeedsALogin() {
        MainActivity visitor = InfoTab.open(2);
        // A visitor's call-back tap starts the login screen instead of storing a request.
        InfoTab.tapRow(news(visitor), 1, R.id.tvCall);
        assertEquals(LoginActivity.class.getName(), started(visitor).getComponent().getClassName());

        Taps.signIn(7);
        MainActivity main = InfoTab.open(2);
        // The count before the tap lets the check below ask for exactly one new row.
        int before = TestBackend.get().db.all("appoints").size();
        InfoTab.tapRow(news(main), 1, R.id.tvCall);
        // The confirmation dialog appears once the backend has answered.
        waitFor(() -> InfoTab.dialogShowing("138****0007"));
        assertEquals(before + 1, TestBackend.get().db.all("appoints").size());
        JsonObject booked = Taps.newest("appoints");
        // The newest row records house 1 and user 7, and its type is checked as stored.
        assertEquals(2, Db.i(booked, "type"));
        assertEquals(1, Db.i(booked, "house_id"));
        assertEquals(7, Db.i(booked, "user_id"));
    }
}
