/*
 * Drives the ranking screen under Robolectric. It opens a house page, follows its rank row into
 * RankActivity, and reads each board's list straight from the RankFragment adapters. It then
 * switches board and region and finally opens a house from the best-seller board. The static
 * ranking helper is the only reader of board contents, and every check that follows an
 * asynchronous load first polls it through waitFor so the assertion sees a loaded list.
 */
package com.example.ymt.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.example.ymt.R;
import com.example.ymt.Taps;
import com.example.ymt.adapter.RankListAdapter;
import com.example.ymt.fragment.RankFragment;
import com.flyco.tablayout.SlidingTabLayout;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.entity.HouseEntity;

/** The popularity and best-seller rankings of the house's region, and of another region. */
@RunWith(RobolectricTestRunner.class)
public class RankActivityTest extends HouseAppTest {

    /** The names of the ranking with that sort (2 人气, 5 热销), top first. */
    static List<String> ranking(RankActivity rank, int sort) {
        // Collects names from every RankFragment whose "sort" argument matches and whose view
        // exists. Fragments with no view or no adapter add nothing, so an empty result means "not
        // loaded yet" rather than an error. If two fragments held the same sort, their names would
        // simply be appended one after the other.
        List<String> names = new ArrayList<>();
        for (Fragment f : rank.getSupportFragmentManager().getFragments()) {
            // The view check skips fragments the tab pager has not yet created views for, which
            // would otherwise throw on findViewById.
            if (f instanceof RankFragment && f.getArguments().getInt("sort") == sort && f.getView() != null) {
                RecyclerView list = f.getView().findViewById(R.id.mRecyclerView);
                // The adapter is set only once the board's data has arrived, so a missing adapter
                // is treated as an empty board.
                if (list.getAdapter() != null) {
                    for (HouseEntity.DataBean house : ((RankListAdapter) list.getAdapter()).getData()) {
                        names.add(house.getName());
                    }
                }
            }
        }
        return names;
    }

    @Test
    public void theRankingsOfTheHousesRegionAndOfAnotherOne() {
        HouseDetailsActivity details = openHouse("张江悦府");
        closeOffer();
        click(details.findViewById(R.id.rlRank));
        RankActivity rank = follow(details, RankActivity.class);
        assertTrue(shows(rank.findViewById(R.id.tvRegion), "浦东新区"));
        // Waiting on the size alone lets the next assertEquals report the actual order when it
        // differs from the expected one.
        waitFor(() -> ranking(rank, 2).size() == 3);
        assertEquals(List.of("滨江壹号", "张江悦府", "花木云庭"), ranking(rank, 2));

        SlidingTabLayout boards = rank.findViewById(R.id.mSlidingTabLayout);
        // The boards' titles read on the light background: luminance under 0.3 is 3:1 against white.
        assertTrue(Color.luminance(boards.getTitleView(1).getCurrentTextColor()) < 0.3f);
        // Switching board is done by tapping the tab title, and the best-seller list then loads in
        // its own fragment with sort 5.
        Taps.tapText(boards, "热搜榜");
        waitFor(() -> ranking(rank, 5).size() == 3);
        // The heading text changes with the board, so this confirms the tap reached the second
        // board.
        assertTrue(shows(rank.findViewById(R.id.tv_type), "热销排行榜"));
        assertEquals(List.of("张江悦府", "滨江壹号", "花木云庭"), ranking(rank, 5));

        click(rank.findViewById(R.id.tvRegion));
        Dialog regions = dialog("徐汇区");
        tap(regions.findViewById(R.id.recyclerView), "徐汇区");
        // Both boards reload for the new region independently, so each is awaited on its own
        // before the region label is checked.
        waitFor(() -> ranking(rank, 2).equals(List.of("徐汇光华里", "漕河泾智汇公寓")));
        waitFor(() -> ranking(rank, 5).equals(List.of("漕河泾智汇公寓", "徐汇光华里")));
        assertTrue(shows(rank.findViewById(R.id.tvRegion), "徐汇区"));

        // The best-seller board is picked by its sort argument rather than by its position in the
        // fragment manager.
        for (Fragment f : rank.getSupportFragmentManager().getFragments()) {
            if (f instanceof RankFragment && f.getArguments().getInt("sort") == 5) {
                tap(f.getView().findViewById(R.id.mRecyclerView), "漕河泾智汇公寓");
            }
        }
        // follow returns the activity the ranking screen started, and the wait below covers the
        // detail page's own asynchronous load.
        HouseDetailsActivity top = follow(rank, HouseDetailsActivity.class);
        waitFor(() -> shows(top.findViewById(R.id.tv_title), "漕河泾智汇公寓"));
    }
}
