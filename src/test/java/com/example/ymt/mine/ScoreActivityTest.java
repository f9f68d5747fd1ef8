/*
 * Covers the points page reached from the 我的 tab's sign-in entry. It tests a daily sign-in that
 * adds its points and shows in the history, and the 刷一刷 browse task, whose countdown ball on
 * MainActivity completes the task when it runs out. The backend's users rows are read directly to
 * compare scores before and after. The browse test keeps the ActivityController so that the intent
 * the points page starts can be delivered to the running MainActivity.
 */
package com.example.ymt.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.example.ymt.MainActivity;
import com.example.ymt.R;
import com.example.ymt.Taps;
import com.example.ymt.TestBackend;
import com.example.ymt.weight.RecordScreenView;
import com.google.gson.JsonObject;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import stub.backend.Db;

/** Sign in daily, do a points task (the countdown ball of 刷一刷), see the point history. */
@RunWith(RobolectricTestRunner.class)
public class ScoreActivityTest extends MineTest {

    /**
     * Looked up on each call, so every read gets the row's current score.
     */
    private static JsonObject user(int id) {
        return TestBackend.get().db.byId("users", id);
    }

    /**
     * The 刷一刷 task row showing is the sign that the page's tasks have loaded.
     */
    private static ScoreActivity scorePage(MainActivity main) {
        main.findViewById(R.id.sign_in_everyday).performClick();
        ScoreActivity score = follow(main, ScoreActivity.class);
        RecyclerView list = score.findViewById(R.id.score_recyclerview);
        await(() -> row(list, "刷一刷") != null);
        return score;
    }

    @Test
    public void signingInAddsTheDaysPointsOnceAndTheHistoryShowsThem() {
        Taps.signIn(8);
        int before = Db.i(user(8), "score");
        MainActivity main = mineTab();
        // The tab shows 5积分, the same 5 points the sign-in below adds.
        await(() -> "5积分".equals(((TextView) main.findViewById(R.id.tv_integral_value)).getText().toString()));
        ScoreActivity score = scorePage(main);
        RecyclerView list = score.findViewById(R.id.score_recyclerview);
        // The sign-in card is the row holding 积分明细. It shows the current score and seven day
        // slots.
        View sign = row(list, "积分明细");
        assertEquals(String.valueOf(before), ((TextView) sign.findViewById(R.id.adapter_score)).getText().toString());
        assertEquals(7, ((ViewGroup) sign.findViewById(R.id.ll_sign_parent)).getChildCount());

        sign.findViewById(R.id.btn_sign).performClick();
        // The wait is on the button turning disabled, the page's sign that today's sign-in is
        // done.
        await(() -> !row(list, "积分明细").findViewById(R.id.btn_sign).isEnabled());
        assertEquals(before + 5, Db.i(user(8), "score"));
        assertEquals(String.valueOf(before + 5), ((TextView) row(list, "积分明细").findViewById(R.id.adapter_score)).getText().toString());
        // The first day's slot now shows its done mark.
        View firstDay = ((ViewGroup) row(list, "积分明细").findViewById(R.id.ll_sign_parent)).getChildAt(0);
        assertEquals(View.VISIBLE, firstDay.findViewById(R.id.score_num_succeed).getVisibility());
        assertEquals("签到成功", Taps.lastToast());

        row(list, "积分明细").findViewById(R.id.adapter_score_details).performClick();
        ScoreHistoryActivity history = follow(score, ScoreHistoryActivity.class);
        RecyclerView logs = history.findViewById(R.id.activity_recyclerview);
        // The history lists the sign-in as 每日签到 with +5.
        await(() -> row(logs, "每日签到") != null);
        assertTrue(shows(row(logs, "每日签到"), "+5"));
    }

    @Test
    public void theBrowseTaskSendsTheUserToTheHouseTabWithACountdownThatCompletesIt() {
        Taps.signIn(7);
        ActivityController<MainActivity> running = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = running.get();
        // Taps the tab directly instead of calling mineTab, because the controller is needed below
        // to deliver intents.
        Taps.tapTab(main.findViewById(R.id.tl), 4);
        ScoreActivity score = scorePage(main);
        RecyclerView list = score.findViewById(R.id.score_recyclerview);
        int before = Db.i(user(7), "score");

        row(list, "刷一刷").findViewById(R.id.score_task_status).performClick();
        // The task's button starts MainActivity again, with the countdown length in the time
        // extra.
        Intent back = shadowOf(score).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // MainActivity is singleTask: Android hands the intent to the running one.
        running.newIntent(back);
        assertTrue(score.isFinishing());
        // MainActivity has switched its pager to item 1 and put the countdown ball on its root
        // view. The ball's text is a count of seconds.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.vp_home)).getCurrentItem());
        RecordScreenView ball = ball(main);
        assertNotNull(ball);
        assertTrue(ball.getText().toString().endsWith("s"));

        // The task sent again while its ball runs starts the countdown afresh: the first one no longer ends it.
        int seconds = back.getIntExtra("time", 0);
        // Worked through with a time of 10: the clock moves 9 s, the task is sent again, then 2 s
        // more. That is 11 s in all, past where the first countdown would end, yet the ball is
        // still there because the second send restarted it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds - 1));
        running.newIntent(back);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotNull(ball(main));

        // The backend writes the score and then the log's task_id under the db's lock: read both under it.
        await(() -> ball(main) == null && browseLogged(before + 5));
    }

    /**
     * True once any score log of user 7 has task_id 3 and the user's score equals the expected
     * total. The |= keeps scanning every log.
     */
    private static boolean browseLogged(int score) {
        Db db = TestBackend.get().db;
        synchronized (db) {
            boolean logged = false;
            for (JsonObject l : db.rows("score_logs", "user_id", 7)) logged |= Db.i(l, "task_id") == 3;
            return logged && Db.i(user(7), "score") == score;
        }
    }

    /**
     * Only direct children of main_root are searched; returns null when no ball is showing.
     */
    private static RecordScreenView ball(MainActivity main) {
        ViewGroup root = main.findViewById(R.id.main_root);
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof RecordScreenView) return (RecordScreenView) root.getChildAt(i);
        }
        return null;
    }
}
