/*
 * Checks that WantAskActivity and MyQuestionsActivity store questions in the backend's questions
 * table with the right fields. Where a question must be stored, the test signs in a user first and
 * reaches the asking screen through the taps or start calls a user would make. It then submits,
 * waits for the screen to finish, and reads that user's newest row with lastQuestionOf. When the
 * question is asked from the details of an answered question, the answering broker's id goes into
 * both the call-back booking and the stored question.
 */
package com.example.ymt.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import com.example.ymt.MainActivity;
import com.example.ymt.AppTest;
import com.example.ymt.R;
import com.example.ymt.Taps;
import com.example.ymt.TestBackend;
import com.example.ymt.cashout.MyQuestionsActivity;
import com.example.ymt.login.LoginActivity;
import com.google.gson.JsonObject;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stub.backend.Db;

/** Ask a question, from the questions page, to the broker who answered, or about a house. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class WantAskActivityTest extends AppTest {

    /** The newest question the backend keeps from the user. */
    private static JsonObject lastQuestionOf(int userId) {
        // The last row is taken as the newest, which relies on rows keeping stored order. With no
        // rows, get(-1) throws, so call this only after a question has been stored.
        List<JsonObject> mine = TestBackend.get().db.rows("questions", "user_id", userId);
        return mine.get(mine.size() - 1);
    }

    private static WantAskActivity wantAsk(MainActivity main) {
        BuyAskFragment ask = (BuyAskFragment) InfoTab.page(main);
        // tvWantAsk on the questions page starts WantAskActivity from the main activity.
        ask.getView().findViewById(R.id.tvWantAsk).performClick();
        return follow(main, WantAskActivity.class);
    }

    @Test
    public void askingFromTheQuestionsPageStoresAPendingQuestion() {
        Taps.signIn(7);
        WantAskActivity want = wantAsk(InfoTab.open(1));
        ((TextView) want.findViewById(R.id.etQuestion)).setText("  闵行有哪些刚需新盘？ ");
        // The typed text has spaces on both sides, and the stored question is checked without
        // them, so submit must trim.
        want.findViewById(R.id.btSubmit).performClick();

        waitFor(() -> "提交成功".equals(Taps.lastToast()));
        assertTrue(want.isFinishing());
        JsonObject q = lastQuestionOf(7);
        assertEquals("闵行有哪些刚需新盘？", Db.s(q, "question"));
        // A question asked from the page is stored with state 1 and broker 0, meaning no broker.
        assertEquals(1, Db.i(q, "state"));
        assertEquals(0, Db.i(q, "broker_user_id"));
    }

    @Test
    public void anEmptyQuestionIsNotSentAndAVisitorIsSentToLogin() {
        // The count is taken before either attempt, so the final check proves that neither one
        // added a row.
        int before = TestBackend.get().db.all("questions").size();
        WantAskActivity visitor = wantAsk(InfoTab.open(1));
        ((TextView) visitor.findViewById(R.id.etQuestion)).setText("能落户吗？");
        // A visitor's submit goes to login even when the question is valid.
        visitor.findViewById(R.id.btSubmit).performClick();
        assertEquals(LoginActivity.class.getName(), started(visitor).getComponent().getClassName());

        Taps.signIn(7);
        WantAskActivity want = wantAsk(InfoTab.open(1));
        ((TextView) want.findViewById(R.id.etQuestion)).setText("   ");
        want.findViewById(R.id.btSubmit).performClick();
        waitFor(() -> "请输入您的问题".equals(Taps.lastToast()));
        assertFalse(want.isFinishing());
        assertEquals(before, TestBackend.get().db.all("questions").size());
    }

    @Test
    public void theBrokerWhoAnsweredCanBeAskedForACallBackAndSentAQuestion() {
        Taps.signIn(8);
        MainActivity main = InfoTab.open(1);
        // Question 6's answer is by broker 4, so asking him carries id 4 into what follows.
        BuyAskDetailsActivity.start(main, 6);
        BuyAskDetailsActivity details = follow(main, BuyAskDetailsActivity.class);
        View root = details.getWindow().getDecorView();
        waitFor(() -> shows(root, "多数银行满一年后提前还款免违约金。"));
        details.findViewById(R.id.btAskHim).performClick();
        WantAskActivity want = follow(details, WantAskActivity.class);
        // btSubscribe books a call back with broker 4. The confirmation shows user 8's masked
        // phone.
        want.findViewById(R.id.btSubscribe).performClick();
        waitFor(() -> InfoTab.dialogShowing("138****0008"));
        JsonObject callBack = Taps.newest("appoints");
        assertEquals(8, Db.i(callBack, "user_id"));
        assertEquals(4, Db.i(callBack, "broker_user_id"));

        ((TextView) want.findViewById(R.id.etQuestion)).setText("等额本金和等额本息哪个划算？");
        want.findViewById(R.id.btSubmit).performClick();

        // Submitting from this screen ties the question to broker 4 instead of 0.
        waitFor(want::isFinishing);
        JsonObject q = lastQuestionOf(8);
        assertEquals("等额本金和等额本息哪个划算？", Db.s(q, "question"));
        assertEquals(4, Db.i(q, "broker_user_id"));
    }

    @Test
    public void askingAboutAHouseOffersQuestionsNamedAfterItAndSendsTheHouse() {
        Taps.signIn(1);
        MainActivity main = InfoTab.open(1);
        // Started for house 2 with its name, the screen offers ready-made questions named after
        // the house.
        MyQuestionsActivity.start(main, 2, "张江悦府");
        MyQuestionsActivity ask = follow(main, MyQuestionsActivity.class);
        View root = ask.getWindow().getDecorView();
        assertTrue(shows(root, "张江悦府交通怎么样？"));
        // Tapping a suggested question selects it, and submit then stores it with house_id 2.
        Taps.tapText(root, "张江悦府交通怎么样？");
        ask.findViewById(R.id.btSubmit).performClick();

        waitFor(ask::isFinishing);
        JsonObject q = lastQuestionOf(1);
        assertEquals("张江悦府交通怎么样？", Db.s(q, "question"));
        assertEquals(2, Db.i(q, "house_id"));
    }
}
