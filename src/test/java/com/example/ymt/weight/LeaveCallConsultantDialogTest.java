/*
 * Robolectric tests that drive a house's details screen and one of its layouts through the test
 * backend, then check the "appoints" rows that backend stores for a mobile. Each test opens a
 * house by name with details (openHouse, then closeOffer), clicks a button, and waits for the
 * resulting dialog, toast or started activity. Rows are read from the backend's shared table, so a
 * test takes the newest row for a mobile instead of assuming the table is empty.
 */
package com.example.ymt.weight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import com.example.ymt.ChatActivity;
import com.example.ymt.R;
import com.example.ymt.Taps;
import com.example.ymt.TestBackend;
import com.example.ymt.detail.ApartmentActivity;
import com.example.ymt.detail.HouseAppTest;
import com.example.ymt.detail.HouseDetailsActivity;
import com.example.ymt.login.LoginActivity;
import com.google.gson.JsonObject;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Leaving a phone number for a house's consultant, booking a viewing, and the consultant dialog of a layout. */
@RunWith(RobolectricTestRunner.class)
public class LeaveCallConsultantDialogTest extends HouseAppTest {

    /** The appointments stored for that mobile. */
    static List<JsonObject> appointsOf(String mobile) {
        // Keeps every stored appointment whose "mobile" equals the given string; a row with no
        // "mobile" field would make getAsString throw on the null Gson returns.
        return TestBackend.get().db.all("appoints").stream()
                .filter(a -> a.get("mobile").getAsString().equals(mobile)).collect(Collectors.toList());
    }

    static HouseDetailsActivity details(String name) {
        HouseDetailsActivity details = openHouse(name);
        closeOffer();
        return details;
    }

    @Test
    public void aUserLeavesAPhoneForTheConsultantBooksAViewingAndChatsFromTheSuccess() {
        // Signs in as user 7, whose mobile 13800000007 is what the success dialog masks and what
        // appointsOf looks up.
        Taps.signIn(7);
        HouseDetailsActivity details = details("大宁公园里");
        View bottom = details.findViewById(R.id.mDetailBottomView);
        assertTrue(shows(bottom, "张敏"));
        bottom.findViewById(R.id.btLeaveCall).performClick();
        // The dialog hides digits four to seven of the signed-in mobile: 13800000007 shows as
        // 138****0007.
        Dialog success = dialog("您已用手机号码138****0007预约了");
        List<JsonObject> left = appointsOf("13800000007");
        // The newest row is taken as the one this click made, since rows for the same mobile may
        // already exist.
        JsonObject call = left.get(left.size() - 1);
        // Leaving a phone stores type 2; the booking through tvWantAsk further down stores type 4.
        assertEquals(2, call.get("type").getAsInt());
        assertEquals(7, call.get("house_id").getAsInt());
        assertEquals(4, call.get("broker_user_id").getAsInt());
        success.findViewById(R.id.btConfirm).performClick();
        assertFalse(success.isShowing());

        click(details.findViewById(R.id.tvWantAsk));
        Dialog booked = dialog("您已用手机号码138****0007预约了");
        List<JsonObject> all = appointsOf("13800000007");
        assertEquals(4, all.get(all.size() - 1).get("type").getAsInt());
        click(booked.findViewById(R.id.btChat));
        // Choosing chat in the booked dialog must start ChatActivity from the details screen.
        assertEquals(ChatActivity.class.getName(), started(details).getComponent().getClassName());
    }

    @Test
    public void theConsultantDialogOfALayoutTakesAnotherNumberButNotAWrongOne() {
        Taps.signIn(1);
        HouseDetailsActivity details = details("滨江壹号");
        tap(details.findViewById(R.id.rv_huxing), "A1户型");
        ApartmentActivity layout = follow(details, ApartmentActivity.class);
        waitFor(() -> shows(layout.findViewById(R.id.tv_zxs), "李娜"));
        click(layout.findViewById(R.id.tv_zx));
        Dialog leave = dialog("已为236人解答过问题");
        EditText mobile = leave.findViewById(R.id.etMobile);
        // The dialog fills in the signed-in user's mobile (user 1) before anything is typed.
        assertEquals("13800000001", mobile.getText().toString());

        // Seven digits fail the dialog's own length check, so the toast comes without a backend
        // call.
        mobile.setText("1370000");
        click(leave.findViewById(R.id.btConfirm));
        Taps.waitForToast("请输入正确的手机号");
        // Eleven characters pass the dialog's check; the backend refuses what is not a mobile number.
        ShadowToast.reset();
        mobile.setText("12345678901");
        click(leave.findViewById(R.id.btConfirm));
        Taps.waitForToast("请输入正确的手机号");
        assertTrue(leave.isShowing());
        // Neither rejected number produced an appointment row.
        assertTrue(appointsOf("1370000").isEmpty() && appointsOf("12345678901").isEmpty());

        mobile.setText("13700001111");
        click(leave.findViewById(R.id.btConfirm));
        dialog("您已用手机号码137****1111预约了");
        assertFalse(leave.isShowing());
        JsonObject call = appointsOf("13700001111").get(0);
        // The row names the layout's consultant (broker 2), house 1 and signed-in user 1, even
        // though the mobile was changed.
        assertEquals(2, call.get("broker_user_id").getAsInt());
        assertEquals(1, call.get("house_id").getAsInt());
        assertEquals(1, call.get("user_id").getAsInt());
    }

    @Test
    public void aVisitorLeavingAPhoneIsSentToLogin() {
        // No signIn here, so the tap is made as a visitor and must open LoginActivity instead of
        // the dialog.
        HouseDetailsActivity details = details("静安华庭");
        details.findViewById(R.id.mDetailBottomView).findViewById(R.id.btLeaveCall).performClick();
        assertEquals(LoginActivity.class.getName(), started(details).getComponent().getClassName());
    }
}
