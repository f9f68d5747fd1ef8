/*
 * Checks the reviews screen reached from a house page and the like button on its comment rows.
 * page() polls until the pager's shown fragment has a view and returns it, and rows() reads the
 * row count from that page's adapter. The tests combine both inside waitFor to wait out
 * asynchronous loads. The second test compares a visitor's refused like with a signed-in user's
 * like, then reads the stored like list from the test backend to check that a second tap adds
 * nothing.
 */
package com.example.ymt.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.donkingliang.labels.LabelsView;
import com.example.ymt.R;
import com.example.ymt.Taps;
import com.example.ymt.TestBackend;
import com.example.ymt.login.LoginActivity;
import com.google.android.material.tabs.TabLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A house's reviews, by users and by consultants, filtered by their labels. */
@RunWith(RobolectricTestRunner.class)
public class UserCommentActivityTest extends HouseAppTest {

    /** The root view of the shown page of the review pager. */
    static View page(UserCommentActivity reviews) {
        ViewPager2 pager = reviews.findViewById(R.id.viewPager);
        // A one-element array carries the view out of the lambda, which can only capture
        // effectively final locals.
        View[] root = new View[1];
        waitFor(() -> {
            // Looked up again on each poll, so a page fragment created after the first poll is
            // still found.
            Fragment f = shownPage(reviews, pager);
            root[0] = f == null ? null : f.getView();
            return root[0] != null;
        });
        return root[0];
    }

    static int rows(View page) {
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // -1 stands for "no adapter yet", which keeps it apart from an empty list's 0, so a wait
        // for 0 rows cannot pass before loading.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void reviewsShowByKindWithTheirCountsAndLabelsFilterThem() {
        HouseDetailsActivity details = openHouse("滨江壹号");
        closeOffer();
        click(details.findViewById(R.id.tvUserCommentMore));
        UserCommentActivity reviews = follow(details, UserCommentActivity.class);
        TabLayout tabs = reviews.findViewById(R.id.tabLayout);
        // The tab titles carry the counts, so seeing both exact titles means the counts have
        // loaded.
        waitFor(() -> shows(tabs, "用户点评（2）") && shows(tabs, "经纪人点评（1）"));

        View users = page(reviews);
        LabelsView labels = users.findViewById(R.id.label);
        waitFor(() -> shows(labels, "全部(2)") && rows(users) == 2);
        assertTrue(shows(labels, "好评(2)"));
        assertTrue(shows(labels, "中评(0)"));
        assertTrue(shows(users, "江景确实好，价格偏高。"));
        // The picture label narrows the user reviews from 2 rows to 1.
        Taps.tapText(labels, "有图(1)");
        waitFor(() -> rows(users) == 1);
        assertTrue(shows(users, "陈晓明"));

        // Selecting tab 1 changes the pager's shown page, so page() is called again to get the
        // consultant page's view.
        tabs.getTabAt(1).select();
        View brokers = page(reviews);
        waitFor(() -> shows(brokers, "全部(1)") && rows(brokers) == 1);
        assertTrue(shows(brokers, "滨江壹号是陆家嘴少有的全江景新盘，适合改善。"));
    }

    @Test
    public void aLikeCountsOnceForAUserAndIsRefusedForAVisitor() {
        HouseDetailsActivity visitor = openHouse("滨江壹号");
        closeOffer();
        RecyclerView comments = visitor.findViewById(R.id.rv_yonghudianpin);
        row(comments, "样板间做工精细。").findViewById(R.id.tvCommentLikeNum).performClick();
        Taps.waitForToast("您尚未登录或登录已过期");
        // The refused like also starts the login screen.
        assertEquals(LoginActivity.class.getName(), awaitStarted(visitor).getComponent().getClassName());

        // After signing in as user 1, the house is reopened so its page loads for that user.
        Taps.signIn(1);
        HouseDetailsActivity user = openHouse("滨江壹号");
        closeOffer();
        View like = row(user.findViewById(R.id.rv_yonghudianpin), "样板间做工精细。").findViewById(R.id.tvCommentLikeNum);
        assertTrue(shows(like, "赞(0)"));
        like.performClick();
        waitFor(() -> shows(row(user.findViewById(R.id.rv_yonghudianpin), "样板间做工精细。"), "赞(1)"));
        View liked = row(user.findViewById(R.id.rv_yonghudianpin), "样板间做工精细。").findViewById(R.id.tvCommentLikeNum);
        // The selected state marks the row as liked by the current user.
        assertTrue(liked.isSelected());
        liked.performClick();
        // waitForAnswers lets any reply to the second tap arrive before the count is checked as
        // still 1.
        waitForAnswers();
        assertTrue(shows(row(user.findViewById(R.id.rv_yonghudianpin), "样板间做工精细。"), "赞(1)"));
        // The stored list holds user 1 exactly once, so the repeated like was not recorded a
        // second time.
        assertEquals("[1]", TestBackend.get().db.byId("comments", 2).get("like_user_ids").toString());
    }
}
