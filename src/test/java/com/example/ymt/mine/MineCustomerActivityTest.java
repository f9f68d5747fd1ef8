/*
 * Follows a broker, user 2, into the customer list and into one customer's details. From there the
 * tests write a follow-up with a photo, read the customer analysis charts, delete a customer back
 * to the public pool and are refused a follow-up without a title. customerDetails is the shared
 * path from the mine tab to appointment 1, and it waits until that appointment's follow-up list
 * has loaded. Results are checked both on screen and in the test backend's appoints and
 * follow_logs rows, and the h1600dp qualifier gives the lists room to lay out the rows that
 * rowWith looks for.
 */
package com.example.ymt.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.example.ymt.AppTest;
import com.example.ymt.MainActivity;
import com.example.ymt.R;
import com.example.ymt.Taps;
import com.example.ymt.TestBackend;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import stub.backend.Db;

/** A broker opens a customer of theirs, analyses them and writes a follow-up with a photo. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class MineCustomerActivityTest extends AppTest {

    @Before
    public void logIn() {
        Taps.signIn(2);
    }

    /** 我的 → 我的客户 → 已看房 → 陈晓明 (appointment 1). */
    static MineCustomerDetailsActivity customerDetails() {
        MainActivity main = MineTest.mineTab();
        BrokerSession.settle(() -> main.findViewById(R.id.brokerParent).isShown());
        // rl_4 is the broker panel's entry to the customer list, and it is only tapped after the
        // panel shows.
        main.findViewById(R.id.rl_4).performClick();
        MineCustomerActivity customers = follow(main, MineCustomerActivity.class);
        // The customer is on tab index 1; settle keeps the looper's clock moving so the pager lays
        // out the newly chosen page.
        Taps.tapTab(customers.findViewById(R.id.mSlidingTabLayout), 1);
        BrokerSession.settle(() -> BrokerSession.rowWith(customers.findViewById(R.id.mViewPager), "陈晓明") != null);
        BrokerSession.rowWith(customers.findViewById(R.id.mViewPager), "陈晓明").performClick();
        MineCustomerDetailsActivity details = follow(customers, MineCustomerDetailsActivity.class);
        BrokerSession.settle(() -> shows(details.findViewById(R.id.recyclerView), "带看滨江壹号"));
        // The details list also shows the customer's current state, which the state menu in the
        // follow-up test starts from.
        assertTrue(shows(details.findViewById(R.id.recyclerView), "已看房"));
        return details;
    }

    @Test
    public void brokerWritesAFollowUpWithAPhoto() throws IOException {
        MineCustomerDetailsActivity details = customerDetails();
        details.findViewById(R.id.tvWriteUpdate).performClick();
        MineFollowingActivity following = follow(details, MineFollowingActivity.class);

        // The state menu lists the states from the customer's current one on.
        BrokerSession.settle(() -> {
            // Each round clicks the state row again, and the loop only stops once a showing dialog
            // holds that exact option.
            following.findViewById(R.id.stateParent).performClick();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && Taps.withExactText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "已付订") != null;
        });
        Taps.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "已付订");
        ((EditText) following.findViewById(R.id.etTitle)).setText("客户交了定金");
        ((EditText) following.findViewById(R.id.etContent)).setText("B2户型，付订5万。");
        ((EditText) following.findViewById(R.id.etReason)).setText("无");

        RecyclerView photos = following.findViewById(R.id.mPhotoSelectRV);
        // The photo list starts with a single child, and clicking it starts the picker whose
        // intent is read next.
        BrokerSession.settle(() -> photos.getChildCount() == 1);
        photos.getChildAt(0).performClick();
        Intent picker = shadowOf(following).getNextStartedActivityForResult().intent;
        // A temporary .png with four bytes written to it is what the picker result points at;
        // deleteOnExit removes the file when the JVM ends.
        File photo = File.createTempFile("receipt", ".png");
        photo.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        }
        // The media is marked as compressed with both of its paths set to the file, and
        // receiveResult hands it back to the screen as the result for the intent the screen
        // started.
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setCompressPath(photo.getPath());
        media.setCompressed(true);
        shadowOf(following).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));

        following.findViewById(R.id.btSubmit).performClick();
        BrokerSession.settle(following::isFinishing);
        Db db = TestBackend.get().db;
        // The chosen state is expected to be stored on appointment 1 as house_state 3.
        assertEquals(3, db.byId("appoints", 1).get("house_state").getAsInt());
        List<JsonObject> logs = db.rows("follow_logs", "appoint_id", 1);
        // The last follow log of the appointment is taken to be the one just written.
        JsonObject log = logs.get(logs.size() - 1);
        assertEquals("客户交了定金", log.get("name").getAsString());
        JsonArray images = log.getAsJsonArray("images");
        assertEquals(1, images.size());
        // The uploaded photo is expected to come back as a server path under /uploads/u/.
        assertTrue(images.get(0).getAsString().startsWith("/uploads/u/"));
    }

    @Test
    public void brokerSeesTheCustomersAnalysis() {
        // 陈晓明 browsed 滨江壹号 today.
        JsonObject view = new JsonObject();
        view.addProperty("user_id", 1);
        view.addProperty("house_id", 1);
        // Db.now() stamps the row with the current time, so the view falls on the last day shown
        // by the charts.
        view.addProperty("createtime", Db.now());
        TestBackend.get().db.add("views", view);

        MineCustomerDetailsActivity details = customerDetails();
        details.findViewById(R.id.tvCustomerAnalysis).performClick();
        CustomerAnalysisActivity analysis = follow(details, CustomerAnalysisActivity.class);
        BrokerSession.settle(() -> shows(analysis.findViewById(R.id.tvPreferences), "意向区域：浦东新区")
                && shows(analysis.findViewById(R.id.mHouseRecyclerView), "滨江壹号")
                && shows(analysis.findViewById(R.id.mRoomRecyclerView), "滨江壹号 B2户型"));
        // The workday checking time is read without a further wait, because the settle above has
        // already seen the screen loaded.
        assertTrue(shows(analysis.findViewById(R.id.tvWorkdayCheckingTime), "09:00-10:00"));

        LineChart checking = analysis.findViewById(R.id.mCheckingChart);
        LineChart prices = analysis.findViewById(R.id.mPriceChart);
        BrokerSession.settle(() -> checking.getDataSets().size() == 2 && !prices.getDataSets().isEmpty());
        List<String> days = checking.getXLabels();
        // The daily view has 14 labels, so index 13 is today; substring(5) of the ISO date drops
        // the year and its dash, which leaves month-day.
        assertEquals(14, days.size());
        assertEquals(LocalDate.now(Db.ZONE).toString().substring(5), days.get(13));
        float[] online = checking.getDataSets().get(0).getValues();
        // The first of the two data sets counts the view added above, so its point for today is
        // exactly 1.
        assertEquals(1f, online[13], 0f);
        assertTrue(prices.getDataSets().get(0).getValues()[13] > 0);

        analysis.findViewById(R.id.rbSixMonth).performClick();
        BrokerSession.settle(() -> checking.getXLabels().size() == 6);
        // The six-month view has one label per month, so index 5 is the current month, which is
        // the first seven characters of the ISO date.
        assertEquals(LocalDate.now(Db.ZONE).toString().substring(0, 7), checking.getXLabels().get(5));
    }

    @Test
    public void aDeletedCustomerGoesBackToThePool() {
        MineCustomerActivity customers = Robolectric.buildActivity(MineCustomerActivity.class).setup().get();
        BrokerSession.settle(() -> BrokerSession.rowWith(customers.findViewById(R.id.mViewPager), "赵芳") != null);
        // The customer is deleted from the row's own delete button, without opening the customer.
        BrokerSession.rowWith(customers.findViewById(R.id.mViewPager), "赵芳").findViewById(R.id.tvDelete).performClick();
        BrokerSession.settle(() -> BrokerSession.rowWith(customers.findViewById(R.id.mViewPager), "赵芳") == null);
        // Broker 0 on appointment 8 is what puts the customer back in the public pool checked
        // below.
        assertEquals(0, TestBackend.get().db.byId("appoints", 8).get("broker_user_id").getAsInt());

        PublicCustomerActivity pool = Robolectric.buildActivity(PublicCustomerActivity.class).setup().get();
        BrokerSession.settle(() -> shows(pool.findViewById(R.id.recyclerView), "赵芳"));
    }

    @Test
    public void aFollowUpWithoutItsTitleIsNotSent() {
        // The screen is opened directly on appointment 1, with the title left empty.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MineFollowingActivity.class).putExtra("id", 1);
        MineFollowingActivity following = Robolectric.buildActivity(MineFollowingActivity.class, intent).setup().get();
        ((EditText) following.findViewById(R.id.etContent)).setText("B2户型，付订5万。");
        ((EditText) following.findViewById(R.id.etReason)).setText("无");
        following.findViewById(R.id.btSubmit).performClick();
        BrokerSession.settle(() -> "请输入跟进简述".equals(Taps.lastToast()));
        assertFalse(following.isFinishing());
        // Appointment 1 still has two follow logs, so the refused submit added none.
        assertEquals(2, TestBackend.get().db.rows("follow_logs", "appoint_id", 1).size());
    }
}
