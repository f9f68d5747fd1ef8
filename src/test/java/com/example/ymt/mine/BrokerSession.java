package com.example.ymt.mine;

import android.view.View;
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
        return Taps.search(root, false, v -> v instanceof RecyclerView ? Taps.laidOutRow((RecyclerView) v, text) : null);
    }
}
