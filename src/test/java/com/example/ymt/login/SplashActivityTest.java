/*
 * Covers app launch. SplashActivity loads the config and perhaps an advert image, then shows an
 * agreement dialog. Accepting records the choice and moves on to MainActivity; refusing finishes
 * the splash with nothing started. splash() spots the new dialog by comparing it with the latest
 * dialog from before, because that latest dialog carries over across activities within a test. The
 * last test checks that the tab bar sends a visitor to login for tabs 3 and 4 and stays on tab 0.
 */
package com.example.ymt.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.example.ymt.AppTest;
import com.example.ymt.MainActivity;
import com.example.ymt.R;
import com.example.ymt.Taps;
import com.example.ymt.TestBackend;
import com.example.ymt.util.UserUtils;
import com.flyco.tablayout.CommonTabLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Open the app, accept the agreement, see the splash advert, reach the five tabs. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends AppTest {

    /** A new splash, once its agreement dialog shows (which follows the config and the advert's load). */
    private SplashActivity splash() {
        // Recording the latest dialog first lets the wait tell this splash's agreement dialog
        // apart from one left by an earlier splash in the same test.
        Dialog before = ShadowDialog.getLatestDialog();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return splash;
    }

    @Test
    public void acceptingTheAgreementLeadsToTheHomeTabWithTheBackendsBuildings() {
        SplashActivity splash = splash();
        Dialog agreement = ShadowDialog.getLatestDialog();
        // Accepting stores the choice at once, before the splash finishes.
        agreement.findViewById(R.id.tvAccept).performClick();
        assertTrue(UserUtils.isAcceptAgreement());

        waitFor(splash::isFinishing);
        MainActivity main = follow(splash, MainActivity.class);
        CommonTabLayout tabs = main.findViewById(R.id.tl);
        assertEquals(5, tabs.getTabCount());
        // Each title reads on the bar's light background: luminance under 0.3 is 3:1 against white.
        for (int i = 0; i < 5; i++) {
            assertTrue(Color.luminance(tabs.getTitleView(i).getCurrentTextColor()) < 0.3f);
        }
        // The building is further down the home list: scroll to it.
        RecyclerView home = main.findViewById(R.id.mRecyclerView);
        // The home list fills after MainActivity starts, so the scroll to the building is retried
        // until it succeeds.
        waitFor(() -> Taps.scrollsFromTopTo(home, "滨江壹号"));
    }

    @Test
    public void refusingTheAgreementFinishesTheSplash() {
        SplashActivity splash = splash();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRefuse).performClick();
        assertTrue(splash.isFinishing());
        assertFalse(UserUtils.isAcceptAgreement());
        // No activity was started: refusing ends the app here instead of going on to MainActivity.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void theAdvertImageShowsOnlyWhenTheConfigNamesOne() {
        SplashActivity withAdvert = splash();
        // The default config names an advert, so the image is set.
        assertNotNull(((ImageView) withAdvert.findViewById(R.id.iv_bg)).getDrawable());

        // With the key removed, the config names no advert, and the splash still reaches the
        // agreement.
        TestBackend.get().db.obj("config").remove("app_advert");
        SplashActivity without = splash();
        assertNull(((ImageView) without.findViewById(R.id.iv_bg)).getDrawable());

        // an advert the server does not have: the splash goes on to the agreement without it
        TestBackend.get().db.obj("config").addProperty("app_advert", "/downloads/splash.png");
        SplashActivity failed = splash();
        // A failed image load leaves no drawable, and the splash still reaches the agreement, just
        // as with no advert.
        assertNull(((ImageView) failed.findViewById(R.id.iv_bg)).getDrawable());
    }

    @Test
    public void visitorTappingMessagesOrMineIsSentToLoginAndBackToHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CommonTabLayout tabs = main.findViewById(R.id.tl);
        // Tabs 3 and 4 each start login, and the bar falls back to tab 0 after each tap.
        for (int tab : new int[] {3, 4}) {
            Taps.tapTab(tabs, tab);
            follow(main, LoginActivity.class);
            assertEquals(0, tabs.getCurrentTab());
        }
    }
}
