/*
 * Builds the withdrawal-list screen through its whole lifecycle and checks that its list adapter
 * holds twenty rows and that one laid-out row shows the amount 14050.
 */
package com.example.ymt.cashout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import com.example.ymt.AppTest;
import com.example.ymt.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The list of 20 sample rows. */
@RunWith(RobolectricTestRunner.class)
public class RecyclerActivity2Test extends AppTest {

    @Test
    public void theListShowsTwentySampleRows() {
        RecyclerActivity2 screen = Robolectric.buildActivity(RecyclerActivity2.class).setup().get();
        RecyclerView rows = screen.findViewById(R.id.rv_withdrawal);
        // The count comes from the adapter, not from laid-out children, so rows off screen are
        // counted too.
        assertEquals(20, rows.getAdapter().getItemCount());
        assertTrue(shows(rows, "14050"));
    }
}
