package com.example.ymt.mine;

import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.example.ymt.AppTest;
import com.example.ymt.Taps;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the broker tests share: waiting with the looper's clock running, and finding rows in the lists of a screen. */
final class BrokerSession {

    private BrokerSession() {
    }

    /**
     * AppTest.waitFor that also moves the main looper's clock on 50 ms a round, so delayed posts run
     * (the pager's layout after a tab change, SmartRefreshLayout.autoRefresh).
     */
    static void settle(BooleanSupplier condition) {
        AppTest.waitFor(condition, Duration.ofMillis(50));
    }

    /** The laid-out row of a list under root that shows the text, or null. */
    static View rowWith(View root, String text) {
        if (root instanceof RecyclerView) {
            View row = Taps.laidOutRow((RecyclerView) root, text);
            if (row != null) {
                return row;
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View row = rowWith(((ViewGroup) root).getChildAt(i), text);
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }
}
