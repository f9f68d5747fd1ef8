/*
 * Checks the main screen's message tab and the screens it opens: system messages with their detail
 * page, the daily push list and the point history. The first test, as user 1, walks from the tab's
 * fixed rows into each of these screens. The second test opens the screens directly to check what
 * each signed-in user may see. messageTab is the shared entry point, and it waits for the fixed
 * rows before any tap.
 */
package com.example.ymt.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import com.example.ymt.AppTest;
import com.example.ymt.MainActivity;
import com.example.ymt.R;
import com.example.ymt.Taps;
import com.example.ymt.adapter.EverydayPushAdapter;
import com.example.ymt.adapter.SystemMessagedapter;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Read the system messages, the daily pushes and the point messages from the message tab. */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest extends AppTest {

    /** The message tab of the main screen, with its fixed rows loaded. */
    private static MainActivity messageTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // These tests treat tab index 3 of the main tab layout as the message tab.
        Taps.tapTab(main.findViewById(R.id.tl), 3);
        waitFor(() -> shows(main.findViewById(R.id.rvFixedMessage), "积分消息"));
        return main;
    }

    @Test
    public void theMessageTabLeadsToSystemMessagesDailyPushesAndPoints() {
        Taps.signIn(1);
        MainActivity main = messageTab();
        RecyclerView fixed = main.findViewById(R.id.rvFixedMessage);
        // The fixed row for system messages previews the same message that the list then shows in
        // its first row.
        assertEquals(true, shows(fixed, "您的看房预约已确认"));

        Taps.tapRow(fixed, "系统消息");
        MessageActivity system = follow(main, MessageActivity.class);
        RecyclerView messages = system.findViewById(R.id.recyclerView);
        waitFor(() -> shows(messages, "端午节服务安排"));
        // The first laid-out row must hold the appointment message, so that message is expected
        // above the 端午节服务安排 notice.
        assertEquals(true, shows(messages.getChildAt(0), "您的看房预约已确认"));
        Taps.tapRow(messages, "您的看房预约已确认");
        MessageDetailsActivity details = follow(system, MessageDetailsActivity.class);
        waitFor(() -> shows(details.findViewById(R.id.text), "顾问李娜将于周六10点陪同您看房。"));

        // All three fixed rows are tapped on the same main screen, and each tap is followed to a
        // new activity started from it.
        Taps.tapRow(fixed, "每日推送");
        EverydayPushActivity pushes = follow(main, EverydayPushActivity.class);
        waitFor(() -> shows(pushes.findViewById(R.id.mRecyclerView), "滨江壹号"));
        assertEquals(true, shows(pushes.findViewById(R.id.mRecyclerView), "张江悦府"));

        Taps.tapRow(fixed, "积分消息");
        ScoreHistoryActivity points = follow(main, ScoreHistoryActivity.class);
        // The screen pulls its list down with an animation: let it play.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> shows(points.findViewById(R.id.activity_recyclerview), "分享楼盘"));
        assertEquals(true, shows(points.findViewById(R.id.activity_recyclerview), "+10"));
    }

    @Test
    public void aUserReadsTheMessagesForAllAndHisOwnButNotAnothersOrAnotherCitysPushes() {
        Taps.signIn(7);
        MessageActivity system = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView messages = system.findViewById(R.id.recyclerView);
        waitFor(() -> shows(messages, "欢迎使用易买通"));
        // The adapter's data is counted rather than the shown rows, so two messages are everything
        // user 7 receives.
        assertEquals(2, ((SystemMessagedapter) messages.getAdapter()).getData().size());
        assertFalse(shows(messages, "您的看房预约已确认"));

        // Message 3 belongs to another user, so opening it by id is expected to give a not-found
        // toast instead of its text.
        Intent another = new Intent(RuntimeEnvironment.getApplication(), MessageDetailsActivity.class).putExtra("id", 3);
        Robolectric.buildActivity(MessageDetailsActivity.class, another).setup();
        Taps.waitForToast("消息不存在");

        Taps.signIn(6);
        EverydayPushActivity pushes = Robolectric.buildActivity(EverydayPushActivity.class).setup().get();
        RecyclerView groups = pushes.findViewById(R.id.mRecyclerView);
        waitFor(() -> shows(groups, "湖滨雅苑"));
        // User 6 gets a single push group; according to the test's name, the other groups are left
        // out because they belong to another city.
        assertEquals(1, ((EverydayPushAdapter) groups.getAdapter()).getData().size());
    }
}
