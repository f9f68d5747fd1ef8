/*
 * Rates a service as user 1. From the 我的 tab's services list, the comment button of the 漕河泾智汇公寓
 * row opens the rating page for its consultant, broker user 3. serviceCommentsOnWangLei collects
 * that user's type 3 comments on that broker in the backend, so each test compares the count
 * before and after submitting. One test stores a four-star comment; the other checks that an empty
 * text, and then a missing rating, are refused.
 */
package com.example.ymt.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;
import com.example.ymt.MainActivity;
import com.example.ymt.R;
import com.example.ymt.Taps;
import com.example.ymt.TestBackend;
import com.google.gson.JsonObject;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import stub.backend.Db;

/** See my services and rate one. */
@RunWith(RobolectricTestRunner.class)
public class ServiceActivityTest extends MineTest {

    private ServiceCommentActivity rateWangLei() {
        Taps.signIn(1);
        MainActivity main = mineTab();
        main.findViewById(R.id.tv_my_service).performClick();
        ServiceActivity services = follow(main, ServiceActivity.class);
        RecyclerView list = services.findViewById(R.id.recyclerView);
        // Both services are waited on, so the list has loaded before one row's button is used.
        await(() -> row(list, "漕河泾智汇公寓") != null && row(list, "滨江壹号") != null);
        row(list, "漕河泾智汇公寓").findViewById(R.id.btComment).performClick();
        ServiceCommentActivity rate = follow(services, ServiceCommentActivity.class);
        assertTrue(shows(rate.getWindow().getDecorView(), "王磊"));
        assertTrue(shows(rate.getWindow().getDecorView(), "已为你服务"));
        return rate;
    }

    private static List<JsonObject> serviceCommentsOnWangLei() {
        List<JsonObject> l = TestBackend.get().db.rows("comments", "broker_user_id", 3);
        // rows gives every comment on broker 3. This keeps user 1's type 3 ones, the service
        // comments.
        l.removeIf(c -> Db.i(c, "type") != 3 || Db.i(c, "user_id") != 1);
        return l;
    }

    @Test
    public void ratingAServiceStoresTheCommentOnItsConsultant() {
        ServiceCommentActivity rate = rateWangLei();
        int before = serviceCommentsOnWangLei().size();
        ((AppCompatRatingBar) rate.findViewById(R.id.mRatingBar)).setRating(4);
        ((EditText) rate.findViewById(R.id.etComment)).setText("带看很准时");
        rate.findViewById(R.id.btSubmit).performClick();
        // After a successful submit, the page finishes and leaves a 评价成功 dialog showing.
        await(rate::isFinishing);
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "评价成功"));
        List<JsonObject> mine = serviceCommentsOnWangLei();
        assertEquals(before + 1, mine.size());
        // The newest comment is taken to be the last in the list.
        JsonObject last = mine.get(mine.size() - 1);
        assertEquals("带看很准时", Db.s(last, "content"));
        assertEquals(4, Db.i(last, "star"));
    }

    @Test
    public void anEmptyCommentIsNotSentAndNoStarsAreRefused() {
        ServiceCommentActivity rate = rateWangLei();
        int before = serviceCommentsOnWangLei().size();
        rate.findViewById(R.id.btSubmit).performClick();
        // The empty text is refused on click, before any request.
        assertEquals("请输入您的评价", Taps.lastToast());

        ((EditText) rate.findViewById(R.id.etComment)).setText("还行");
        rate.findViewById(R.id.btSubmit).performClick();
        // With text but no stars, the refusal comes asynchronously and is awaited. Nothing is
        // stored, and the page stays open.
        await(() -> "请选择评分".equals(Taps.lastToast()));
        assertEquals(before, serviceCommentsOnWangLei().size());
        assertTrue(!rate.isFinishing());
    }
}
