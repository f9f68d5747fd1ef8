/*
 * Walks a house's details screen: 滨江壹号's values, the top banner into the gallery, the property and
 * building screens, dialing and the share dialog, then favourites for a visitor and for a
 * signed-in user, and the return-cash coupon given once per phone and house. Each screen opens
 * through openHouse from the house tab, and most tests close the offer dialog first because it
 * covers the details.
 */
package com.example.ymt.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.example.ymt.R;
import com.example.ymt.Taps;
import com.example.ymt.TestBackend;
import com.example.ymt.login.LoginActivity;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A new house's details, with its gallery, property information and buildings; call and share. */
@RunWith(RobolectricTestRunner.class)
public class HouseDetailsActivityTest extends HouseAppTest {

    @Test
    public void detailsShowTheHouseAndLeadToGalleryPropertiesBuildingsCallAndShare() {
        HouseDetailsActivity details = openHouse("滨江壹号");
        closeOffer();
        View root = details.getWindow().getDecorView();
        // These strings are built from the house's record, so each checks one field's formatting.
        assertTrue(shows(root, "¥128000/㎡"));
        assertTrue(shows(root, "沪房管(浦东)预字0002号"));
        assertTrue(shows(root, "浦东新区热销楼盘第2名"));
        assertTrue(shows(root, "户型（3）"));
        assertTrue(shows(root, "楼栋信息（2）"));

        // Banner wraps a ViewPager2 whose first child is its inner RecyclerView; that list's
        // children are the banner pages.
        RecyclerView pages = (RecyclerView) ((Banner<?, ?>) details.findViewById(R.id.banner_top)).getViewPager2().getChildAt(0);
        waitFor(() -> pages.getChildCount() > 0);
        pages.getChildAt(0).performClick();
        CollapseviewActivity gallery = follow(details, CollapseviewActivity.class);
        TabLayout groups = gallery.findViewById(R.id.tabLayout);
        // The gallery tabs name each picture group with its count.
        assertEquals("效果图（3）", groups.getTabAt(0).getText().toString());
        assertEquals("户型图（3）", groups.getTabAt(1).getText().toString());

        details.findViewById(R.id.tv_house_message).performClick();
        PropertiesInformationActivity properties = follow(details, PropertiesInformationActivity.class);
        waitFor(() -> shows(properties.findViewById(R.id.llBuildingInfo), "容积率：2.5"));
        assertTrue(shows(properties.findViewById(R.id.tv_ld), "1号楼、2号楼"));

        details.findViewById(R.id.rlBuildingInfo).performClick();
        BuildingDetailsActivity buildings = follow(details, BuildingDetailsActivity.class);
        waitFor(() -> shows(buildings.findViewById(R.id.tvHouseTypeNumber), "该楼栋户型(3)"));
        assertTrue(shows(buildings.findViewById(R.id.mBuildingBanner), "剩余套数：36套"));

        // ACTION_DIAL opens the dialer with the number filled in and places no call.
        details.findViewById(R.id.rlCall).performClick();
        Intent dial = started(details);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-820-0000", dial.getData().toString());

        // click idles the looper first, so this tap is not dropped after the clicks before it.
        click(details.findViewById(R.id.tvShare));
        Dialog share = dialog("朋友圈");
        Taps.tapText(share.getWindow().getDecorView(), "微信");
        // WeChat is not installed here: the share ends in the SDK's check and starts nothing.
        waitFor(() -> !share.isShowing());
        assertNull(started(details));
    }

    @Test
    public void aVisitorsFavouriteIsRefusedWithALoginAndAUsersTogglesBackAndForth() {
        HouseDetailsActivity visitor = openHouse("张江悦府");
        closeOffer();
        visitor.findViewById(R.id.tvCollect).performClick();
        // The backend refuses a visitor's favourite; the app shows its message, starts login and
        // finishes the details.
        Taps.waitForToast("您尚未登录或登录已过期");
        assertEquals(LoginActivity.class.getName(), awaitStarted(visitor).getComponent().getClassName());
        assertTrue(visitor.isFinishing());

        Taps.signIn(1);
        HouseDetailsActivity user = openHouse("滨江壹号");
        closeOffer();
        View collect = user.findViewById(R.id.tvCollect);
        // User 1 already has 滨江壹号 as a favourite, so the star starts selected.
        assertTrue(collect.isSelected());
        collect.performClick();
        // Waiting for the confirmation dialog also waits for the removal request to finish.
        dialog("取消收藏成功");
        assertFalse(collect.isSelected());
        // click rather than performClick, so this second tap is not swallowed as half of a double
        // tap.
        click(collect);
        waitFor(collect::isSelected);
        // After the second toggle, user 1's favourite for house 1 is back in the backend.
        assertTrue(TestBackend.get().db.rows("favorites", "user_id", 1).stream().anyMatch(f -> f.get("house_id").getAsInt() == 1));
    }

    @Test
    public void theReturnCashCouponNeedsAPhoneAndIsGivenOncePerPhoneAndHouse() {
        HouseDetailsActivity details = openHouse("花木云庭");
        Dialog offer = dialog("领取");
        offer.findViewById(R.id.btConfirm).performClick();
        // An empty phone field is caught before any request is sent.
        Taps.waitForToast("请输入手机号码");

        ((EditText) offer.findViewById(R.id.etMobile)).setText("13912345678");
        offer.findViewById(R.id.btConfirm).performClick();
        dialog("恭喜您，您已经成功领取一张返现券");
        // A successful claim closes the offer dialog.
        assertFalse(offer.isShowing());

        // Opening the same house again shows the offer again, and the same phone is refused this
        // time.
        HouseDetailsActivity again = openHouse("花木云庭");
        Dialog second = dialog("领取");
        ((EditText) second.findViewById(R.id.etMobile)).setText("13912345678");
        second.findViewById(R.id.btConfirm).performClick();
        dialog("您已领取，请勿重复领取哦");
    }
}
