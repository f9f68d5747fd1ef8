/*
 * Exercises the keyword search screen opened from the home page's search box. openSearch builds
 * MainActivity, waits for the home data and the hot keywords, and follows the started
 * SearchActivity. The main field keeps that activity so returnResult can hand the search screen's
 * result back to it with receiveResult, which the test does by hand. The tests then check the
 * house tab filtered by the keyword, the search history across reopenings, blank input, and
 * opening a house from a match.
 */
package com.example.ymt.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import com.example.ymt.AppTest;
import com.example.ymt.MainActivity;
import com.example.ymt.R;
import com.example.ymt.Taps;
import com.flyco.tablayout.CommonTabLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Search houses by keyword from the home page's search box. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest extends AppTest {

    /**
     * Set by openSearch; returnResult and houseTab read it, so openSearch has to run first in each
     * test.
     */
    private MainActivity main;

    private SearchActivity openSearch() {
        // setup() takes the activity through create, start and resume, so its fragments and views
        // exist before the first wait.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waiting for a known house on the home page ensures the first load is done before the
        // search box is clicked.
        waitFor(() -> shows(main.getWindow().getDecorView(), "滨江壹号"));
        main.findViewById(R.id.et_search).performClick();
        SearchActivity search = follow(main, SearchActivity.class);
        // Hot keywords arrive asynchronously; seeing one means the search screen has finished
        // loading.
        waitFor(() -> shows(search.findViewById(R.id.lvHot), "张江"));
        return search;
    }

    /** Hands the search screen's result back to the home tab that asked for it, as Android does. */
    private void returnResult(SearchActivity search) {
        // The screen is expected to finish on submit; if it did not, no result would be delivered
        // and the test fails here instead of later.
        assertTrue(search.isFinishing());
        // The original request supplies the intent, and with it the request code, that main asked
        // with, so receiveResult routes the result to the same caller.
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(asked.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
    }

    private View houseTab() {
        // The fragment is looked up on every call, so callers polling inside waitFor see a view
        // created after the first poll.
        return Taps.fragmentOf(main, com.example.ymt.fragment.HouseResFragment.class).getView();
    }

    @Test
    public void aTypedKeywordShowsItsMatchesAndEndsOnTheHouseTabFilteredByIt() {
        SearchActivity search = openSearch();
        // The unfiltered house tab shows 滨江壹号 first, so its later absence proves the keyword
        // filter took effect.
        waitFor(() -> shows(houseTab(), "滨江壹号"));
        EditText box = search.findViewById(R.id.etSearch);
        box.setText("张江");
        waitFor(() -> shows(search.findViewById(R.id.mSearchMatch), "张江悦府"));
        // The match list holds only houses whose names fit the keyword, so 滨江壹号 must not be among
        // the matches for 张江.
        assertFalse(shows(search.findViewById(R.id.mSearchMatch), "滨江壹号"));

        // Simulates the keyboard's search key, which submits the keyword and finishes the screen.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        returnResult(search);

        CommonTabLayout tabs = main.findViewById(R.id.tl);
        // Index 1 of the bottom tabs is the house tab that the result switches to.
        assertEquals(1, tabs.getCurrentTab());
        View houseTab = houseTab();
        waitFor(() -> shows(houseTab, "张江悦府"));
        assertFalse(shows(houseTab, "滨江壹号"));
    }

    @Test
    public void aHotKeywordIsSearchedWithOneTapAndKeptInTheHistoryUntilCleared() {
        SearchActivity search = openSearch();
        Taps.tap(search.findViewById(R.id.lvHot), "学区房");
        returnResult(search);
        waitFor(() -> shows(houseTab(), "张江悦府"));
        // The hot keyword 学区房 keeps 张江悦府 and drops 滨江壹号 from the house tab.
        assertFalse(shows(houseTab(), "滨江壹号"));

        main.findViewById(R.id.et_search).performClick();
        SearchActivity again = follow(main, SearchActivity.class);
        // The keyword used in the previous search appears in the history of a freshly opened
        // search screen.
        assertTrue(shows(again.findViewById(R.id.lvHistory), "学区房"));
        again.findViewById(R.id.clearHistory).performClick();
        assertFalse(shows(again.findViewById(R.id.lvHistory), "学区房"));
        waitFor(() -> true); // ButterKnife's debouncing listener takes the next tap after the looper ran
        again.findViewById(R.id.tvCancel).performClick();
        assertTrue(again.isFinishing());
        // Lets the finished screen settle before the search box is clicked again.
        waitFor(() -> true);

        main.findViewById(R.id.et_search).performClick();
        SearchActivity third = follow(main, SearchActivity.class);
        // A third screen still shows no history, so the clearing was stored and not just removed
        // from the view.
        assertFalse(shows(third.findViewById(R.id.lvHistory), "学区房"));
    }

    @Test
    public void anEmptyBoxSubmitsNothingAndBlankInputHidesTheMatches() {
        SearchActivity search = openSearch();
        EditText box = search.findViewById(R.id.etSearch);
        // With an empty box the search key does nothing and the screen stays open.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertFalse(search.isFinishing());

        box.setText("滨江");
        waitFor(() -> shows(search.findViewById(R.id.mSearchMatch), "滨江壹号"));
        // Input of only spaces counts as blank: both the match list and the clear icon are hidden
        // at once, with no wait needed.
        box.setText("  ");
        assertEquals(View.GONE, search.findViewById(R.id.mSearchMatch).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.ivClose).getVisibility());
    }

    @Test
    public void tappingAMatchOpensThatHouse() {
        SearchActivity search = openSearch();
        ((EditText) search.findViewById(R.id.etSearch)).setText("滨江");
        waitFor(() -> shows(search.findViewById(R.id.mSearchMatch), "滨江壹号"));
        Taps.tap(search.findViewById(R.id.mSearchMatch), "滨江壹号");
        android.content.Intent details = shadowOf(search).getNextStartedActivity();
        assertEquals(HouseDetailsActivity.class.getName(), details.getComponent().getClassName());
        // House id 1 is 滨江壹号, the house whose match row was tapped.
        assertEquals(1, details.getIntExtra("houseId", 0));
    }
}
