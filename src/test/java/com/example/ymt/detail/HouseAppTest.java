package com.example.ymt.detail;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.example.ymt.AppTest;
import com.example.ymt.MainActivity;
import com.example.ymt.R;
import com.example.ymt.Taps;
import com.example.ymt.login.SplashActivity;
import com.example.ymt.util.UserUtils;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** What the tests of the house screens share: the way in from the house tab, taps on lists, dialogs. */
public abstract class HouseAppTest extends AppTest {

    /** The app's start (the agreement accepted before, the splash advert skipped), then its 房源 tab. */
    public static MainActivity houseTab() {
        UserUtils.setAcceptAgreement(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View skip = splash.findViewById(R.id.tvSkip);
        waitFor(() -> skip.getVisibility() == View.VISIBLE);
        skip.performClick();
        MainActivity main = follow(splash, MainActivity.class);
        Taps.tapTab(main.findViewById(R.id.tl), 1);
        return main;
    }

    /** The house tab, then the row of the house, then its details once they have loaded. */
    public static HouseDetailsActivity openHouse(String name) {
        MainActivity main = houseTab();
        tap(main.findViewById(R.id.rv_list), name);
        HouseDetailsActivity details = follow(main, HouseDetailsActivity.class);
        waitFor(() -> shows(details.findViewById(R.id.tv_title), name));
        return details;
    }

    /** Closes the return-cash offer that the details show while the config runs an activity. */
    public static void closeOffer() {
        dialog("领取").findViewById(R.id.ivClose).performClick();
    }

    /** The row of a list that shows the text, scrolled into view. */
    public static View row(RecyclerView list, String text) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        for (int pos = 0; pos < list.getAdapter().getItemCount(); pos++) {
            list.scrollToPosition(pos);
            shadowOf(Looper.getMainLooper()).idle();
            View row = Taps.laidOutRow(list, text);
            if (row != null) {
                return row;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Taps the row of a list that shows the text, scrolled into view. */
    public static void tap(RecyclerView list, String text) {
        row(list, text).performClick();
    }

    /** The page a ViewPager2 shows now, or null: FragmentStateAdapter tags its pages "f" + the item id (the position here). */
    public static Fragment shownPage(FragmentActivity activity, ViewPager2 pager) {
        return activity.getSupportFragmentManager().findFragmentByTag("f" + pager.getCurrentItem());
    }

    /** Waits for a shown dialog with the text, and returns it. */
    public static Dialog dialog(String text) {
        Dialog[] found = new Dialog[1];
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && shows(d.getWindow().getDecorView(), text)) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Taps a view once the clicks before it have settled (ButterKnife lets one click through per frame). */
    public static void click(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
    }

    /** Waits until the screen has started something, and returns its intent. */
    public static Intent awaitStarted(Activity from) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = started(from)) != null);
        return next[0];
    }

}
