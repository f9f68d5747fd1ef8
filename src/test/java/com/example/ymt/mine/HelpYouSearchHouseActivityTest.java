/*
 * Exercises the find-a-house request screen opened from the home page's guide grid. A signed-in
 * user picks rooms, a budget, a region and a city and then submits. The no-limit room choice is
 * checked against the other rooms, and a visitor or a refused mobile is stopped. tapGuide and open
 * carry the path from the main screen to a loaded room list, and submit tells a confirmation
 * dialog apart from a toast. What was sent is read back from the newest appoints row in the test
 * backend.
 */
package com.example.ymt.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.example.ymt.AppTest;
import com.example.ymt.MainActivity;
import com.example.ymt.R;
import com.example.ymt.Taps;
import com.example.ymt.TestBackend;
import com.example.ymt.login.LoginActivity;
import com.google.gson.JsonObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Ask the platform to find a house, from the home page's guide menu. */
@RunWith(RobolectricTestRunner.class)
public class HelpYouSearchHouseActivityTest extends AppTest {

    /**
     * The main screen is kept in a field because the visitor test needs it after tapGuide to see
     * where the tap led.
     */
    private MainActivity main;

    private void tapGuide() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> shows(main.findViewById(R.id.gv_guide), "帮我找房"));
        Taps.tap(main.findViewById(R.id.gv_guide), "帮我找房");
    }

    private HelpYouSearchHouseActivity open() {
        tapGuide();
        HelpYouSearchHouseActivity help = follow(main, HelpYouSearchHouseActivity.class);
        // Waiting for a room row ensures the room choices have arrived before any test taps one.
        waitFor(() -> shows(help.findViewById(R.id.recyclerView), "二室"));
        return help;
    }

    /** Taps a room choice; the list redraws before the next tap can find its row. */
    private static void room(HelpYouSearchHouseActivity help, String name) {
        Taps.tap(help.findViewById(R.id.recyclerView), name);
        waitFor(() -> true);
    }

    private static Dialog submit(HelpYouSearchHouseActivity help) {
        // The dialog that was latest before the click is remembered, so a newly shown dialog can
        // be told apart from an old one.
        Dialog before = ShadowDialog.getLatestDialog();
        waitFor(() -> true);
        help.findViewById(R.id.bt_confirm).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != before || Taps.lastToast() != null);
        // Returns null when only a toast came; the refused-mobile test relies on this to see that
        // no confirmation was shown.
        return ShadowDialog.getLatestDialog() != before ? ShadowDialog.getLatestDialog() : null;
    }

    @Test
    public void aSignedInUserSendsBudgetRoomsAreaAndCityAndSeesTheConfirmation() {
        Taps.signIn(1);
        HelpYouSearchHouseActivity help = open();
        room(help, "二室");
        room(help, "三室");
        ((SeekBar) help.findViewById(R.id.seekBar)).setProgress(490);
        // A progress of 490 is expected to read as 500万, and the request then carries 500 as
        // max_total_price.
        assertEquals("500万", ((TextView) help.findViewById(R.id.tvBudget)).getText().toString());
        // The regions come on their own answer; a dialog opened before it stays empty, so the user opens it again.
        Dialog[] opened = new Dialog[1];
        // Each round either accepts the last dialog once it lists the region, or dismisses that
        // dialog so dialogs do not stack and reopens the picker from tvArea.
        waitFor(() -> {
            if (opened[0] != null && shows(opened[0].getWindow().getDecorView(), "浦东新区")) {
                return true;
            }
            if (opened[0] != null) {
                opened[0].dismiss();
            }
            help.findViewById(R.id.tvArea).performClick();
            opened[0] = ShadowDialog.getLatestDialog();
            return false;
        });
        Dialog areas = opened[0];
        Taps.tap(areas.getWindow().getDecorView(), "浦东新区");
        assertEquals("浦东新区", ((TextView) help.findViewById(R.id.tvArea)).getText().toString());
        ((EditText) help.findViewById(R.id.etCity)).setText("上海市");

        Dialog done = submit(help);
        // The confirmation shows the signed-in user's mobile with its middle digits masked.
        assertTrue(shows(done.getWindow().getDecorView(), "138****0001"));
        JsonObject sent = Taps.newest("appoints");
        assertEquals(4, sent.get("type").getAsInt());
        assertEquals(1, sent.get("user_id").getAsInt());
        assertEquals("13800000001", sent.get("mobile").getAsString());
        assertEquals("500", sent.get("max_total_price").getAsString());
        // The rooms picked in the order 二室 then 三室 arrive as the id list "3,2".
        assertEquals("3,2", sent.get("house_search_roomnum_ids").getAsString());
        assertEquals("浦东新区", sent.get("region").getAsString());
        assertEquals("上海市", sent.get("remark").getAsString());
    }

    @Test
    public void theNoLimitChoiceComesFirstChosenAndAloneSoNoRoomsAreSentAndTheTopBudgetReadsUnlimited() {
        Taps.signIn(1);
        HelpYouSearchHouseActivity help = open();
        RecyclerView rooms = help.findViewById(R.id.recyclerView);
        // The first row of the room list must be the no-limit choice, and it starts out selected.
        TextView first = (TextView) Taps.withText(rooms.getChildAt(0), "");
        assertEquals("不限", first.getText().toString());
        assertTrue(first.isSelected());
        room(help, "二室");
        // Picking a room clears the no-limit choice, and picking no-limit again clears the room,
        // so the two are never selected together.
        assertFalse(Taps.withText(rooms.getChildAt(0), "").isSelected());
        room(help, "不限");
        assertFalse(Taps.withText(rooms, "二室").isSelected());
        assertTrue(Taps.withText(rooms, "不限").isSelected());
        ((SeekBar) help.findViewById(R.id.seekBar)).setProgress(990);
        // The top of the range, 990, reads as unlimited, yet the request carries 1000 as
        // max_total_price.
        assertEquals("无限", ((TextView) help.findViewById(R.id.tvBudget)).getText().toString());

        assertTrue(submit(help).isShowing());
        JsonObject sent = Taps.newest("appoints");
        // With only no-limit chosen and no region picked, neither key is present in the sent row.
        assertFalse(sent.has("house_search_roomnum_ids"));
        assertFalse(sent.has("region"));
        assertEquals("1000", sent.get("max_total_price").getAsString());
    }

    @Test
    public void aVisitorIsSentToLoginAndAMobileTheBackendRefusesShowsItsMessage() {
        // Before any sign-in, the guide tap is expected to land on the login screen.
        tapGuide();
        follow(main, LoginActivity.class);

        Taps.signIn(1, "");
        // Counting the appoints rows before submitting lets the test prove that the refused
        // request stored nothing.
        int before = TestBackend.get().db.all("appoints").size();
        HelpYouSearchHouseActivity help = open();
        assertNull(submit(help));
        assertEquals("请输入正确的手机号", Taps.lastToast());
        assertEquals(before, TestBackend.get().db.all("appoints").size());
    }
}
