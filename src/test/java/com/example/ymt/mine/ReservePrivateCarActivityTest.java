/*
 * Books the free viewing car as user 1, reached from the home page's guide grid. open brings the
 * booking page up with its count of bookings shown, pickToday sets the date through the picker
 * dialog, and submit presses the button. The first test checks the booking sent and its
 * confirmation dialog. The second checks the toasts for a missing date, a missing mobile and a
 * mobile the backend refuses, and that none of these adds an appoint.
 */
package com.example.ymt.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;
import com.example.ymt.AppTest;
import com.example.ymt.MainActivity;
import com.example.ymt.R;
import com.example.ymt.Taps;
import com.example.ymt.TestBackend;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Reserve a free car for a viewing, from the home page's guide menu. */
@RunWith(RobolectricTestRunner.class)
public class ReservePrivateCarActivityTest extends AppTest {

    private ReservePrivateCarActivity open() {
        Taps.signIn(1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> shows(main.findViewById(R.id.gv_guide), "免费专车"));
        Taps.tap(main.findViewById(R.id.gv_guide), "免费专车");
        ReservePrivateCarActivity car = follow(main, ReservePrivateCarActivity.class);
        // The count text showing is how the page signals it has loaded.
        waitFor(() -> shows(car.findViewById(R.id.tvHowManyReserved), "人预约专车看房"));
        return car;
    }

    /** Opens the date picker and confirms the date it starts on (today). */
    private static void pickToday(ReservePrivateCarActivity car) {
        // The condition is always true, so this waitFor only serves for the looper time it gives
        // around the click, not as a wait on any state.
        waitFor(() -> true);
        car.findViewById(R.id.tvDate).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        // The picker opens on today, so confirming it unchanged picks today's date.
        Taps.tap(picker.getWindow().getDecorView(), "确定");
        waitFor(() -> true);
    }

    private static void submit(ReservePrivateCarActivity car) {
        waitFor(() -> true);
        car.findViewById(R.id.btnSubmit).performClick();
    }

    @Test
    public void aDateAndTheUsersMobileBookACarAndTheConfirmationShows() {
        ReservePrivateCarActivity car = open();
        // The count is a number from the backend, so only its form is checked.
        assertTrue(((TextView) car.findViewById(R.id.tvHowManyReserved)).getText().toString().matches("已有\\d+人预约专车看房"));
        // The mobile field starts with the signed-in user's number; the booking below sends the
        // same number for user 1.
        assertEquals("13800000001", ((EditText) car.findViewById(R.id.etMobile)).getText().toString());
        pickToday(car);
        // Formatted the same way as the page's date field, yyyy-MM-dd.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        assertEquals(today, ((TextView) car.findViewById(R.id.tvDate)).getText().toString());
        // Kept so the confirmation dialog can be told apart from the date picker, which stays the
        // latest dialog until submit.
        Dialog picker = ShadowDialog.getLatestDialog();
        submit(car);

        waitFor(() -> ShadowDialog.getLatestDialog() != picker);
        // The confirmation masks the mobile, keeping only its first three and last four digits.
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "138****0001"));
        JsonObject sent = Taps.newest("appoints");
        // The booking is stored as an appoint of type 3, with the picked date as view_date.
        assertEquals(3, sent.get("type").getAsInt());
        assertEquals(today, sent.get("view_date").getAsString());
        assertEquals("13800000001", sent.get("mobile").getAsString());
        assertEquals(1, sent.get("user_id").getAsInt());
    }

    @Test
    public void aMissingDateOrMobileIsAskedForAndAMobileTheBackendRefusesShowsItsMessage() {
        ReservePrivateCarActivity car = open();
        int before = TestBackend.get().db.all("appoints").size();
        // The missing date is reported at once on click, before any request, so no wait is needed.
        submit(car);
        assertEquals("请选择时间", Taps.lastToast());

        pickToday(car);
        EditText mobile = car.findViewById(R.id.etMobile);
        mobile.setText("");
        submit(car);
        assertEquals("请输入您的手机号码", Taps.lastToast());

        // Seven digits get past the page's own checks, but the backend refuses them. Its message
        // comes back as a toast, hence the wait.
        mobile.setText("1380000");
        Dialog picker = ShadowDialog.getLatestDialog();
        submit(car);
        waitFor(() -> "请输入正确的手机号".equals(Taps.lastToast()));
        // No confirmation dialog opened: the picker is still the latest dialog, and no appoint was
        // added.
        assertEquals(picker, ShadowDialog.getLatestDialog());
        assertEquals(before, TestBackend.get().db.all("appoints").size());
    }
}
