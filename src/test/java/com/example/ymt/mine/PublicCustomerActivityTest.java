/*
 * Follows a visitor's call-back request into the public customer pool and a broker's claim on it.
 * The request is sent straight through ServiceManager. Broker user 2 then opens the pool from the
 * 我的 tab, claims the row, and finds the customer on the my-customers page. The second test changes
 * the appoint in the database between the list loading and the claim, so the server finds it
 * already taken.
 */
package com.example.ymt.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.example.ymt.AppTest;
import com.example.ymt.MainActivity;
import com.example.ymt.R;
import com.example.ymt.Taps;
import com.example.ymt.TestBackend;
import com.google.gson.JsonObject;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.ServiceManager;

/** A visitor's call-back request reaches the public pool, a broker claims it and finds it among their customers. */
@RunWith(RobolectricTestRunner.class)
public class PublicCustomerActivityTest extends AppTest {

    @Test
    public void aVisitorsRequestReachesThePoolAndTheClaimedCustomerMovesToMyCustomers() {
        // A visitor leaves a number on 花木云庭's page (留电咨询, no consultant chosen), as DetailBottomView sends it.
        Map<String, Object> request = new HashMap<>();
        // type 2 with broker_user_id 0 is the form sent when no consultant is chosen, here for
        // house 3.
        request.put("type", 2);
        request.put("house_id", 3);
        request.put("broker_user_id", 0);
        request.put("mobile", "13612345678");
        // blockingFirst waits for the Observable's first answer, so the appoint exists before the
        // broker signs in.
        assertTrue(new ServiceManager(RuntimeEnvironment.getApplication()).subscribeConsultant(request).blockingFirst().isCodeSuccess());

        Taps.signIn(2);
        MainActivity main = MineTest.mineTab();
        // rl_2 is among the broker's tools, so they must be showing before it is clicked.
        BrokerSession.settle(() -> main.findViewById(R.id.brokerParent).isShown());
        main.findViewById(R.id.rl_2).performClick();
        PublicCustomerActivity pool = follow(main, PublicCustomerActivity.class);
        RecyclerView list = pool.findViewById(R.id.recyclerView);
        BrokerSession.settle(() -> BrokerSession.rowWith(list, "访客5678") != null);
        // The row's label ends in the request mobile's last four digits. The mobile itself is
        // masked, keeping only its first three and last four digits.
        View row = BrokerSession.rowWith(list, "访客5678");
        assertTrue(shows(row, "136****5678"));
        assertTrue(shows(row, "上海市 | 浦东新区"));

        row.findViewById(R.id.btAdd).performClick();
        // After the claim the list reloads. The claimed row goes while 访客0101, still unclaimed,
        // stays, so the wait cannot pass on an empty list.
        BrokerSession.settle(() -> BrokerSession.rowWith(list, "访客5678") == null && shows(list, "访客0101"));
        JsonObject claimed = null;
        // The appoint is found by its mobile; if several match, the last one wins.
        for (JsonObject a : TestBackend.get().db.all("appoints")) {
            if ("13612345678".equals(a.get("mobile").getAsString())) {
                claimed = a;
            }
        }
        // Its broker is now the signed-in broker, user 2.
        assertEquals(2, claimed.get("broker_user_id").getAsInt());

        main.findViewById(R.id.rl_4).performClick();
        MineCustomerActivity mine = follow(main, MineCustomerActivity.class);
        BrokerSession.settle(() -> shows(mine.findViewById(R.id.mViewPager), "访客5678"));
    }

    @Test
    public void aCustomerAnotherBrokerClaimedMeanwhileIsRefused() {
        Taps.signIn(2);
        PublicCustomerActivity pool = Robolectric.buildActivity(PublicCustomerActivity.class).setup().get();
        RecyclerView list = pool.findViewById(R.id.recyclerView);
        BrokerSession.settle(() -> BrokerSession.rowWith(list, "访客0101") != null);
        // byId gives the row itself, so this marks appoint 101 as claimed by user 3 after the list
        // showed it free.
        TestBackend.get().db.byId("appoints", 101).addProperty("broker_user_id", 3);

        BrokerSession.rowWith(list, "访客0101").findViewById(R.id.btAdd).performClick();
        BrokerSession.settle(() -> "该客户已被其他顾问领取".equals(Taps.lastToast()));
        // The refusal leaves user 3's claim in place.
        assertEquals(3, TestBackend.get().db.byId("appoints", 101).get("broker_user_id").getAsInt());
    }
}
