/*
 * Opens 我的收藏 for user 1 and waits for both favourite houses to be listed. It then cancels one from
 * its row and checks two things: the row leaves the list, and the backend's favorites table no
 * longer holds that favourite for the user.
 */
package com.example.ymt.mine;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import androidx.recyclerview.widget.RecyclerView;
import com.example.ymt.MainActivity;
import com.example.ymt.R;
import com.example.ymt.Taps;
import com.example.ymt.TestBackend;
import com.google.gson.JsonObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stub.backend.Db;

/** Keep and review favourites. */
@RunWith(RobolectricTestRunner.class)
public class MyFavoriteActivityTest extends MineTest {

    @Test
    public void myFavouritesListHousesAndLayoutsAndCancellingRemovesOne() {
        Taps.signIn(1);
        MainActivity main = mineTab();
        tapTool(main, "我的收藏");
        MyFavoriteActivity favorites = follow(main, MyFavoriteActivity.class);
        RecyclerView list = favorites.findViewById(R.id.recyclerView);
        await(() -> row(list, "滨江壹号") != null && row(list, "光华里") != null);
        assertNotNull(row(list, "约"));

        // The cancel button is looked up inside the row found by its text, so the click acts on
        // that favourite alone.
        row(list, "滨江壹号").findViewById(R.id.tvCancelFavorite).performClick();
        await(() -> row(list, "滨江壹号") == null);
        // Scans every favorite of user 1. 滨江壹号 is taken to be the row with type 1 and house_id 1.
        for (JsonObject f : TestBackend.get().db.rows("favorites", "user_id", 1)) {
            assertFalse(Db.i(f, "type") == 1 && Db.i(f, "house_id") == 1);
        }
    }
}
