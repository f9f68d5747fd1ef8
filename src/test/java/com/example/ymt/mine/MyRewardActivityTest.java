/*
 * Reaches the rewards page through the home page's second banner, not the 我的 tab. The two radio
 * buttons then filter the same list by kind: the goods filter keeps the cup and drops the points
 * prize, and the score filter does the reverse. In between, the goods row's copy button is checked
 * to put its exchange code on the clipboard.
 */
package com.example.ymt.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.RadioButton;
import androidx.recyclerview.widget.RecyclerView;
import com.example.ymt.MainActivity;
import com.example.ymt.R;
import com.example.ymt.Taps;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** See my rewards, from the home page's banner. */
@RunWith(RobolectricTestRunner.class)
public class MyRewardActivityTest extends MineTest {

    @Test
    public void theRewardsBannerOpensMyPrizesFilteredByKindWithACopyableCode() {
        Taps.signIn(1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapBanner(main, R.id.banner_top2, "ad_reward.png");
        MyRewardActivity rewards = follow(main, MyRewardActivity.class);
        RecyclerView list = rewards.findViewById(R.id.act_my_reward_recycler);
        // Both kinds must be listed before filtering; otherwise the waits after each radio button
        // could pass on a list that never loaded.
        await(() -> row(list, "定制保温杯") != null && row(list, "50积分") != null);

        ((RadioButton) rewards.findViewById(R.id.rb_goods)).setChecked(true);
        await(() -> row(list, "50积分") == null && row(list, "定制保温杯") != null);
        assertNotNull(row(list, "兑换码：YMT8K2Q9"));
        row(list, "定制保温杯").findViewById(R.id.adapter_reward_goods_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) rewards.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip's first item holds the code alone, without the 兑换码： label the row shows.
        assertEquals("YMT8K2Q9", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        ((RadioButton) rewards.findViewById(R.id.rb_score)).setChecked(true);
        await(() -> row(list, "定制保温杯") == null && row(list, "50积分") != null);
    }
}
