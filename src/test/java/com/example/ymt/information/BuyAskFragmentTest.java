/*
 * Exercises the questions page of the information tab against TestBackend. The tests cover
 * browsing by tag, keyword search, the with-pictures tab, likes by a signed-in user and by a
 * visitor, and sharing the page. questions() returns the page only once the tag strip has its six
 * tabs, and list() reads the list of whichever tag page is current, so it must be called after any
 * tab tap. Likes are checked both on screen and in the like_user_ids of the questions row, which
 * changes later than the screen does.
 */
package com.example.ymt.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.example.ymt.MainActivity;
import com.example.ymt.AppTest;
import com.example.ymt.R;
import com.example.ymt.Taps;
import com.example.ymt.TestBackend;
import com.example.ymt.login.LoginActivity;
import com.example.ymt.util.UserUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import stub.backend.Db;

/** Browse buyers' questions by tag, read one with its answer, like the answer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class BuyAskFragmentTest extends AppTest {

    /**
     * Waiting for all six tags keeps the tab indexes that later taps use within range.
     */
    private static BuyAskFragment questions(MainActivity main) {
        BuyAskFragment ask = (BuyAskFragment) InfoTab.page(main);
        SlidingTabLayout tags = ask.getView().findViewById(R.id.mSlidingTabLayout);
        waitFor(() -> tags.getTabCount() == 6);
        return ask;
    }

    /**
     * The view is looked up on every call, so after a tab tap it returns the newly selected page's
     * list.
     */
    private static View list(BuyAskFragment ask) {
        return InfoTab.current(ask.getView().findViewById(R.id.mViewPager)).getView();
    }

    @Test
    public void browsingATagAndLikingAnAnswerInTheQuestionsDetails() {
        // Signing in before MainActivity is built lets the like go through with no login redirect.
        Taps.signIn(8);
        MainActivity main = InfoTab.open(1);
        BuyAskFragment ask = questions(main);
        SlidingTabLayout tags = ask.getView().findViewById(R.id.mSlidingTabLayout);
        assertEquals("全部", tags.getTitleView(0).getText().toString());
        assertEquals("贷款", tags.getTitleView(3).getText().toString());
        // The tags read on the strip's light background: luminance under 0.3 is 3:1 against white.
        assertTrue(Color.luminance(tags.getTitleView(3).getCurrentTextColor()) < 0.3f);

        // Tab 3 is the loans tag checked above. Its list holds both loan questions and not the tax
        // question.
        Taps.tapTab(tags, 3);
        View loans = list(ask);
        waitFor(() -> shows(loans, "首套房公积金最多能贷多少？"));
        assertTrue(shows(loans, "商贷提前还款有违约金吗？"));
        assertFalse(shows(loans, "新房契税怎么算？"));

        InfoTab.tapRow(loans.findViewById(R.id.mRecyclerView), 0, 0);
        BuyAskDetailsActivity details = follow(main, BuyAskDetailsActivity.class);
        View root = details.getWindow().getDecorView();
        // Question 2 starts with one like, shown as 有用(1). The tap raises the count on screen at
        // once, checked without a wait, while the backend row is only waited for afterwards.
        waitFor(() -> shows(root, "目前首套公积金最高可贷160万（含补充公积金）。"));
        assertTrue(shows(root, "有用(1)"));
        details.findViewById(R.id.tvPraiseNumber).performClick();
        assertTrue(shows(root, "有用(2)"));
        JsonObject q2 = TestBackend.get().db.byId("questions", 2);
        // The wait passes once user 8 appears among the question's liking users.
        waitFor(() -> Db.ints(q2, "like_user_ids").contains(8));
    }

    @Test
    public void searchingAKeywordNarrowsTheListAndCancellingShowsAllAgain() {
        MainActivity main = InfoTab.open(1);
        BuyAskFragment ask = questions(main);
        View all = list(ask);
        waitFor(() -> shows(all, "外地户口在上海买房需要什么条件？"));

        // The search icon reveals the keyword field. The IME search action, not a button, runs the
        // search.
        ask.getView().findViewById(R.id.tvQuestionSearch).performClick();
        EditText keyword = ask.getView().findViewById(R.id.etKeyword);
        assertTrue(keyword.isShown());
        keyword.setText("契税");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The same list view is filtered in place: the unrelated question disappears and the
        // matching tax question stays.
        waitFor(() -> !shows(all, "外地户口在上海买房需要什么条件？"));
        assertTrue(shows(all, "新房契税怎么算？"));

        // Cancel hides the field again and brings back the full list.
        ask.getView().findViewById(R.id.tvCancelSearch).performClick();
        assertFalse(keyword.isShown());
        waitFor(() -> shows(all, "外地户口在上海买房需要什么条件？"));
    }

    @Test
    public void theWithPicturesTabKeepsOnlyQuestionsWithPictures() {
        MainActivity main = InfoTab.open(1);
        BuyAskFragment ask = questions(main);
        // Tab 1 lists questions that have pictures, so the two house questions appear and the tax
        // question does not.
        Taps.tapTab(ask.getView().findViewById(R.id.mSlidingTabLayout), 1);
        View pictures = list(ask);
        waitFor(() -> shows(pictures, "张江悦府对口哪所学校？"));
        assertTrue(shows(pictures, "滨江壹号的江景房是几楼以上？"));
        assertFalse(shows(pictures, "新房契税怎么算？"));
    }

    @Test
    public void aVisitorLikingAnAnswerIsSentToLoginAndNoLikeIsKept() {
        MainActivity main = InfoTab.open(1);
        View all = list(questions(main));
        waitFor(() -> shows(all, "新房契税怎么算？"));
        // Question 3 starts with no likes. It is row 2 of the full list.
        JsonObject q3 = TestBackend.get().db.byId("questions", 3);

        RecyclerView rows = all.findViewById(R.id.mRecyclerView);
        // A visitor tapping the like button in the row starts login, and the row still reads
        // 有用(0).
        InfoTab.tapRow(rows, 2, R.id.tvPraise);
        assertEquals(LoginActivity.class.getName(), started(main).getComponent().getClassName());
        assertTrue(shows(rows.findViewHolderForAdapterPosition(2).itemView, "有用(0)"));

        // The details screen sends the like without asking for a login; the backend refuses it,
        // and the app then logs out and opens the login screen.
        BuyAskDetailsActivity.start(main, 3);
        BuyAskDetailsActivity details = follow(main, BuyAskDetailsActivity.class);
        waitFor(() -> shows(details.getWindow().getDecorView(), "有用(0)"));
        details.findViewById(R.id.tvPraiseNumber).performClick();
        // started(details) is checked for null first because nothing has been started until the
        // refused like comes back.
        waitFor(() -> {
            android.content.Intent next = started(details);
            return next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
        // Neither path stored a like, and the refusal cleared the login state.
        assertTrue(Db.ints(q3, "like_user_ids").isEmpty());
        assertFalse(UserUtils.isLogin());
    }

    @Test
    public void sharingTheQuestionsPageOffersWeChatAndClosesItsMenuWithoutWeChat() {
        // User 7 is signed in. The share button belongs to the page itself, not to one question.
        Taps.signIn(7);
        MainActivity main = InfoTab.open(1);
        BuyAskFragment ask = questions(main);
        ask.getView().findViewById(R.id.tvShareAsk).performClick();
        waitFor(() -> InfoTab.dialogShowing("朋友圈"));
        Dialog share = ShadowDialog.getLatestDialog();
        // WeChat is not installed here: the share ends quietly and the menu closes.
        Taps.tapText(share.getWindow().getDecorView(), "微信");
        // Here the menu opens straight from the page with no card, so only the menu's closing is
        // checked.
        waitFor(() -> !share.isShowing());
    }
}
