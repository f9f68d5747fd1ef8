package com.example.ymt.mine;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.example.ymt.AppTest;
import com.example.ymt.MainActivity;
import com.example.ymt.R;
import com.example.ymt.TestBackend;
import com.example.ymt.util.UserUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonObject;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import stub.backend.Db;

/** The 我的 centre as a user sees it: a stored login of a user of the data, MainActivity's 我的 tab, its menus. */
public abstract class MineTest extends AppTest {

    private JsonObject saved;

    /** The backend's data as it was before the test: these tests change it (favourites, comments, scores, settings). */
    @Before
    public void keepData() {
        Db db = TestBackend.get().db;
        synchronized (db) {
            saved = db.root.deepCopy();
        }
    }

    /**
     * Runs what the last taps posted (ButterKnife's click debouncing re-enables clicks for the
     * whole JVM from a posted task), then puts the backend's data back, so the tests that share the
     * backend find it as the data file has it.
     */
    @After
    public void restoreData() {
        shadowOf(Looper.getMainLooper()).idle();
        Db db = TestBackend.get().db;
        synchronized (db) {
            for (String key : new java.util.ArrayList<>(db.root.keySet())) {
                if (!saved.has(key)) db.root.remove(key);
            }
            for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : saved.entrySet()) db.root.add(e.getKey(), e.getValue());
        }
    }

    /** Stores a login for the data's user the way the app does after signing in (UserUtils, "userinfo" with a token). */
    static void login(int userId) {
        JsonObject u = TestBackend.get().db.byId("users", userId);
        JsonObject info = new JsonObject();
        info.addProperty("user_id", userId);
        info.addProperty("nickname", Db.s(u, "nickname"));
        info.addProperty("avatar", TestBackend.get().abs(Db.s(u, "avatar")));
        info.addProperty("mobile", Db.s(u, "mobile"));
        info.addProperty("is_broker", Db.i(u, "is_broker"));
        info.addProperty("token", TestBackend.get().login(userId));
        JsonObject entity = new JsonObject();
        entity.add("userinfo", info);
        UserUtils.saveUserInfo(entity.toString());
    }

    /**
     * Like waitFor, but lets the main looper's clock run too (100 ms a round), so that posted and
     * animated work (pull-to-refresh, timers) goes on as it would on a device.
     */
    static void await(BooleanSupplier condition) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** The text of the latest toast: the app's ToastUtils (blankj) shows it in a view of its own. */
    public static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t == null) return null;
        if (t.getView() != null) return texts(t.getView());
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    private static String texts(View v) {
        if (v instanceof android.widget.TextView) return ((android.widget.TextView) v).getText().toString();
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    /** MainActivity with the 我的 tab tapped and its statistics shown. */
    static MainActivity mineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CommonTabLayout tabs = main.findViewById(R.id.tl);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(4).performClick();
        // A user's counters, or a broker's tools, once the profile has come in.
        waitFor(() -> shows(main.findViewById(R.id.ll_my), ")") || shows(main.findViewById(R.id.brokerParent), ""));
        return main;
    }

    /** Taps the entry of the 我的 tab's tool grid that shows the text. */
    static void tapTool(MainActivity main, String name) {
        RecyclerView grid = main.findViewById(R.id.personalParent);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View item = grid.getChildAt(i);
            if (shows(item, name)) {
                item.performClick();
                return;
            }
        }
        throw new AssertionError("no tool " + name);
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

    /** The list's row that shows the text, laid out. */
    static View row(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }
}
