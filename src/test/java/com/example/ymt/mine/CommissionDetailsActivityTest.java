/*
 * Drives a signed-in broker through the withdrawal flow against TestBackend, and checks the
 * results both on screen and in the backend's rows. The first test goes from the mine tab's cash
 * figure to the commission details, into the cash-out form and on to the withdrawal record. The
 * second opens the cash-out form on its own and checks that its two refusals leave the balance and
 * the withdrawals untouched. Every wait goes through BrokerSession.settle, so the looper's clock
 * keeps moving while the condition is polled.
 */
package com.example.ymt.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.example.ymt.AppTest;
import com.example.ymt.MainActivity;
import com.example.ymt.R;
import com.example.ymt.Taps;
import com.example.ymt.TestBackend;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A broker sees the commission, withdraws part of it and finds the withdrawal in the record. */
@RunWith(RobolectricTestRunner.class)
public class CommissionDetailsActivityTest extends AppTest {

    /**
     * Every test here runs as user 2, whose balance the assertions read as 3280.00 before any
     * withdrawal.
     */
    @Before
    public void logIn() {
        Taps.signIn(2);
    }

    @Test
    public void brokerWithdrawsFromTheCommissionAndSeesTheRecord() {
        MainActivity main = MineTest.mineTab();
        BrokerSession.settle(() -> shows(main.findViewById(R.id.tv_cash), "3280.00"));
        main.findViewById(R.id.tv_cash).performClick();
        CommissionDetailsActivity details = follow(main, CommissionDetailsActivity.class);
        BrokerSession.settle(() -> shows(details.findViewById(R.id.recyclerView), "带看奖励（滨江壹号）"));
        assertTrue(shows(details.findViewById(R.id.tv_commission), "3280.00"));

        details.findViewById(R.id.tv_withdraw).performClick();
        CashOutActivity cashOut = follow(details, CashOutActivity.class);
        ((EditText) cashOut.findViewById(R.id.ed_name)).setText("李娜");
        ((EditText) cashOut.findViewById(R.id.ed_phone)).setText("13900000002");
        ((EditText) cashOut.findViewById(R.id.ed_bank)).setText("招商银行");
        ((EditText) cashOut.findViewById(R.id.ed_bank_card_number)).setText("6225880000001234");
        ((EditText) cashOut.findViewById(R.id.ed_amount)).setText("1000");
        cashOut.findViewById(R.id.btSubmit).performClick();
        BrokerSession.settle(cashOut::isFinishing);
        // Withdrawing 1000 from 3280.00 leaves 2280.00, and that balance is read from the
        // backend's users row rather than from a screen.
        assertEquals("2280.00", TestBackend.get().db.byId("users", 2).get("money").getAsString());

        cashOut.findViewById(R.id.tv_cash_log).performClick();
        CashDetailActivity record = follow(cashOut, CashDetailActivity.class);
        RecyclerView list = record.findViewById(R.id.mRecyclerView);
        BrokerSession.settle(() -> shows(list, "1000.00"));
        // The record list must hold the new withdrawal, still under review, alongside a withdrawal
        // that has already been paid.
        assertTrue(shows(list, "审核中"));
        assertTrue(shows(list, "已打款"));
    }

    @Test
    public void aWithdrawalWithAFieldLeftEmptyOrAboveTheBalanceIsNotMade() {
        // The activity is built straight from Robolectric with no intent. The card number is left
        // out at first, and the amount of 5000 is above the 3280.00 balance, so the form has two
        // reasons to refuse.
        CashOutActivity cashOut = Robolectric.buildActivity(CashOutActivity.class).setup().get();
        ((EditText) cashOut.findViewById(R.id.ed_name)).setText("李娜");
        ((EditText) cashOut.findViewById(R.id.ed_phone)).setText("13900000002");
        ((EditText) cashOut.findViewById(R.id.ed_bank)).setText("招商银行");
        ((EditText) cashOut.findViewById(R.id.ed_amount)).setText("5000");
        cashOut.findViewById(R.id.btSubmit).performClick();
        // The missing card number is reported first; the balance check only speaks once the card
        // is filled in.
        BrokerSession.settle(() -> "请输入银行卡号".equals(Taps.lastToast()));

        ((EditText) cashOut.findViewById(R.id.ed_bank_card_number)).setText("6225880000001234");
        cashOut.findViewById(R.id.btSubmit).performClick();
        BrokerSession.settle(() -> String.valueOf(Taps.lastToast()).startsWith("提现金额不能大于可提现余额"));
        assertFalse(cashOut.isFinishing());
        assertEquals("3280.00", TestBackend.get().db.byId("users", 2).get("money").getAsString());
        // Exactly one withdraws row for user 2 is asserted, so neither refused click added a
        // request to what the backend already held.
        assertEquals(1, TestBackend.get().db.rows("withdraws", "user_id", 2).size());
    }
}
