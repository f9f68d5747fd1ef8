/*
 * Covers the broker's side of questions and buildings, and the asker's view of the same question
 * screen, using the test backend's users 2 and 7. The broker test goes from the mine tab to the
 * building list and a house's details, then answers a waiting question and returns to the question
 * list. The second test shows that an empty answer is refused. The third shows an asker the same
 * screen without the broker controls. Rows are found with BrokerSession.rowWith, which only finds
 * laid-out rows, and the h1600dp qualifier gives the lists room to lay out more of them.
 */
package com.example.ymt.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.example.ymt.AppTest;
import com.example.ymt.MainActivity;
import com.example.ymt.R;
import com.example.ymt.Taps;
import com.example.ymt.TestBackend;
import com.example.ymt.detail.HouseDetailsActivity;
import com.google.gson.JsonObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** A broker sees their buildings and answers a question put to them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ManagerQuestionsActivityTest extends AppTest {

    @Test
    public void brokerSeesTheirBuildingsAndAnswersAQuestion() {
        Taps.signIn(2);
        MainActivity main = MineTest.mineTab();
        // Waiting for the broker panel to show is the sign that the tab has loaded user 2's data;
        // for user 7 the same panel stays hidden.
        BrokerSession.settle(() -> main.findViewById(R.id.brokerParent).isShown());

        main.findViewById(R.id.rl_3).performClick();
        ManagerBuildingListActivity buildings = follow(main, ManagerBuildingListActivity.class);
        View list = buildings.findViewById(R.id.mRecyclerView);
        BrokerSession.settle(() -> shows(list, "花木云庭"));
        assertTrue(shows(list, "滨江壹号"));
        assertTrue(shows(list, "张江悦府"));
        // Only the broker's own buildings are listed, so a building belonging to someone else must
        // be absent.
        assertFalse(shows(list, "徐汇光华里"));
        BrokerSession.rowWith(list, "张江悦府").performClick();
        Intent house = shadowOf(buildings).getNextStartedActivity();
        assertEquals(HouseDetailsActivity.class.getName(), house.getComponent().getClassName());
        // The tapped building row is expected to pass house id 2 on to the details screen.
        assertEquals(2, house.getIntExtra("houseId", 0));

        main.findViewById(R.id.rl_questions).performClick();
        // The screen is built through a controller from the intent the click started, rather than
        // with follow, so the test can later pause, stop and restart this same screen.
        ActivityController<ManagerQuestionsActivity> screen =
                Robolectric.buildActivity(ManagerQuestionsActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        ManagerQuestionsActivity questions = screen.get();
        View rows = questions.findViewById(R.id.mRecyclerView);
        String waiting = "二手房和新房哪个税费高？";
        BrokerSession.settle(() -> BrokerSession.rowWith(rows, waiting) != null);
        // A question that is still waiting carries the reply button in its row.
        assertTrue(BrokerSession.rowWith(rows, waiting).findViewById(R.id.btReplay).isShown());
        assertTrue(shows(rows, "新房契税怎么算？"));
        assertFalse(shows(rows, "大宁公园里还有三房吗？"));

        BrokerSession.rowWith(rows, waiting).performClick();
        QuestionRepliedDetailsActivity details = follow(questions, QuestionRepliedDetailsActivity.class);
        // The list is paused and stopped while the answer is written, as if the details screen
        // covered it, so that the restart below goes through the screen's return path.
        screen.pause().stop();
        ((EditText) details.findViewById(R.id.etAnswer)).setText("新房契税1%-3%，二手房另有增值税和个税。");
        details.findViewById(R.id.btConfirm).performClick();
        BrokerSession.settle(details::isFinishing);
        JsonObject q = TestBackend.get().db.byId("questions", 8);
        // The state moves from 1, the waiting value the second test checks, to 2, and the answer
        // is tied to broker 2.
        assertEquals(2, q.get("state").getAsInt());
        assertEquals(2, q.get("broker_user_id").getAsInt());

        screen.restart().start().resume();
        // After the screen returns, the same question's row must be drawn again without a reply
        // button, which shows the list was reloaded.
        BrokerSession.settle(() -> BrokerSession.rowWith(rows, waiting) != null
                && BrokerSession.rowWith(rows, waiting).findViewById(R.id.btReplay) == null);
    }

    @Test
    public void anEmptyAnswerIsNotSent() {
        Taps.signIn(2);
        ManagerQuestionsActivity questions = Robolectric.buildActivity(ManagerQuestionsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ManagerQuestionsActivity.class).putExtra("type", 1)).setup().get();
        View rows = questions.findViewById(R.id.mRecyclerView);
        BrokerSession.settle(() -> BrokerSession.rowWith(rows, "二手房和新房哪个税费高？") != null);
        BrokerSession.rowWith(rows, "二手房和新房哪个税费高？").performClick();
        QuestionRepliedDetailsActivity details = follow(questions, QuestionRepliedDetailsActivity.class);
        details.findViewById(R.id.btConfirm).performClick();
        BrokerSession.settle(() -> "回复不能为空".equals(Taps.lastToast()));
        // The question keeps state 1, so the empty answer never reached the backend.
        assertEquals(1, TestBackend.get().db.byId("questions", 8).get("state").getAsInt());
    }

    @Test
    public void anAskerSeesTheirQuestionsButNoBrokerEntries() {
        Taps.signIn(7);
        MainActivity main = MineTest.mineTab();
        RecyclerView menu = main.findViewById(R.id.personalParent);
        BrokerSession.settle(() -> menu.isShown() && BrokerSession.rowWith(menu, "我的问题") != null);
        // User 7 is not a broker, so the broker panel stays hidden while the personal menu loads.
        assertFalse(main.findViewById(R.id.brokerParent).isShown());

        BrokerSession.rowWith(menu, "我的问题").performClick();
        ManagerQuestionsActivity questions = follow(main, ManagerQuestionsActivity.class);
        View rows = questions.findViewById(R.id.mRecyclerView);
        BrokerSession.settle(() -> BrokerSession.rowWith(rows, "二手房和新房哪个税费高？") != null);
        // An asker sees only their own questions, so a question from another user is absent.
        assertFalse(shows(rows, "新房契税怎么算？"));
        View waiting = BrokerSession.rowWith(rows, "二手房和新房哪个税费高？");
        assertTrue(waiting.findViewById(R.id.tvStatus).isShown());
        assertFalse(waiting.findViewById(R.id.btReplay).isShown());
        waiting.performClick();
        // A question that is still waiting has no answer to open, so tapping it only shows a
        // toast.
        BrokerSession.settle(() -> "暂无回复".equals(Taps.lastToast()));

        BrokerSession.rowWith(rows, "首套房公积金最多能贷多少？").performClick();
        QuestionRepliedDetailsActivity details = follow(questions, QuestionRepliedDetailsActivity.class);
        // An answered question opens the details screen read-only: the answer is filled in, the
        // field cannot be edited and the confirm button is hidden.
        assertTrue(((EditText) details.findViewById(R.id.etAnswer)).getText().toString().startsWith("目前首套公积金最高可贷160万"));
        assertFalse(details.findViewById(R.id.etAnswer).isEnabled());
        assertFalse(details.findViewById(R.id.btConfirm).isShown());
    }
}
