package com.example.ymt.mine;


import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.example.ymt.AppTest;
import com.example.ymt.MainActivity;
import com.example.ymt.R;
import com.example.ymt.Taps;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;

/** The 我的 centre as a user sees it: a stored login of a user of the data, MainActivity's 我的 tab, its menus. */
public abstract class MineTest extends AppTest {

    /**
     * waitFor with the main looper's clock moved on 100 ms a round, so that posted and animated
     * work (pull-to-refresh, timers) goes on as it would on a device.
     */
    static void await(BooleanSupplier condition) {
        waitFor(condition, Duration.ofMillis(100));
    }

    /** MainActivity with the 我的 tab tapped and its statistics shown. */
    static MainActivity mineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Taps.tapTab(main.findViewById(R.id.tl), 4);
        // A user's counters, or a broker's tools, once the profile has come in.
        waitFor(() -> shows(main.findViewById(R.id.ll_my), ")") || shows(main.findViewById(R.id.brokerParent), ""));
        return main;
    }

    /** Taps the entry of the 我的 tab's tool grid that shows the text. */
    static void tapTool(MainActivity main, String name) {
        Taps.tapRow(main.findViewById(R.id.personalParent), name);
    }

    /** Taps the home page banner (R.id.banner_top or banner_top2) whose image is the given file. */
    static void tapBanner(MainActivity main, int bannerId, String image) {
        Banner banner = main.findViewById(bannerId);
        await(() -> banner.getAdapter() != null && banner.getAdapter().getRealCount() > 0);
        BannerAdapter adapter = banner.getAdapter();
        ViewPager2 pager = banner.getViewPager2();
        for (int p = 0; p < adapter.getItemCount(); p++) {
            if (String.valueOf(adapter.getRealData(p)).endsWith(image)) {
                pager.setCurrentItem(p, false);
                int at = p;
                RecyclerView pages = (RecyclerView) pager.getChildAt(0);
                await(() -> pages.findViewHolderForAdapterPosition(at) != null);
                pages.findViewHolderForAdapterPosition(at).itemView.performClick();
                return;
            }
        }
        throw new AssertionError("no banner " + image);
    }

    /** The list's row that shows the text, once the list is laid out (1080 px wide, up to 4000 high); null when none does. */
    static View row(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return Taps.laidOutRow(list, text);
    }
}
