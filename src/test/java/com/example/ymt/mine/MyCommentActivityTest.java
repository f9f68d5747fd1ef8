/*
 * Signs in as user 1 and opens 我的点评 from the 我的 tab's tool grid. The first tab lists the comments
 * on consultants; selecting the second tab lists the comments on houses.
 */
package com.example.ymt.mine;

import android.view.View;
import com.example.ymt.MainActivity;
import com.example.ymt.Taps;
import com.google.android.material.tabs.TabLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Review my comments on consultants and on houses. */
@RunWith(RobolectricTestRunner.class)
public class MyCommentActivityTest extends MineTest {

    @Test
    public void consultantTabShowsMyServiceCommentsAndHouseTabMyHouseComments() {
        Taps.signIn(1);
        MainActivity main = mineTab();
        tapTool(main, "我的点评");
        MyCommentActivity comments = follow(main, MyCommentActivity.class);
        View screen = comments.getWindow().getDecorView();
        await(() -> shows(screen, "李娜顾问很专业") && shows(screen, "点评的经纪人"));

        // Tab index 1 is the second tab. The wait below covers the list reloading after the
        // selection.
        Taps.firstOfType(screen, TabLayout.class).getTabAt(1).select();
        await(() -> shows(screen, "江景确实好") && shows(screen, "滨江壹号"));
    }
}
