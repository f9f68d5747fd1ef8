package com.example.ymt.mine;

import android.view.View;
import android.view.ViewGroup;
import com.example.ymt.MainActivity;
import com.google.android.material.tabs.TabLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 28: review my comments on consultants and on houses. */
@RunWith(RobolectricTestRunner.class)
public class MyCommentActivityTest extends MineTest {

    @Test
    public void consultantTabShowsMyServiceCommentsAndHouseTabMyHouseComments() {
        login(1);
        MainActivity main = mineTab();
        tapTool(main, "我的点评");
        MyCommentActivity comments = follow(main, MyCommentActivity.class);
        View screen = comments.getWindow().getDecorView();
        await(() -> shows(screen, "李娜顾问很专业") && shows(screen, "点评的经纪人"));

        tabs(screen).getTabAt(1).select();
        await(() -> shows(screen, "江景确实好") && shows(screen, "滨江壹号"));
    }

    private static TabLayout tabs(View v) {
        if (v instanceof TabLayout) return (TabLayout) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TabLayout t = tabs(((ViewGroup) v).getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }
}
