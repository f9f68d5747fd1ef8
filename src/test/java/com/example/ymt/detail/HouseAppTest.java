package com.example.ymt.detail;

import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.example.ymt.AppTest;
import com.example.ymt.MainActivity;
import com.example.ymt.R;
import com.example.ymt.TestBackend;
import com.example.ymt.login.SplashActivity;
import com.example.ymt.util.UserUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import stub.backend.Db;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the tests of the house screens share: the way in from the house tab, taps on lists, a login. */
public abstract class HouseAppTest extends AppTest {

    private JsonObject saved;

    /** The backend's data as it was before the test; the tests of other screens share the backend. */
    @Before
    public void keepData() {
        Db db = TestBackend.get().db;
        synchronized (db) {
            saved = db.root.deepCopy();
        }
    }

    /** Puts back what the test changed (appointments, comments, favourites, coupons, view counts). */
    @After
    public void putDataBack() {
        Db db = TestBackend.get().db;
        synchronized (db) {
            for (String key : db.root.keySet().toArray(new String[0])) {
                db.root.remove(key);
            }
            for (Map.Entry<String, JsonElement> e : saved.entrySet()) {
                db.root.add(e.getKey(), e.getValue());
            }
        }
    }

    /** The app's start (the agreement accepted before, the splash advert skipped), then its 房源 tab. */
    public static MainActivity houseTab() {
        UserUtils.setAcceptAgreement(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View skip = splash.findViewById(R.id.tvSkip);
        waitFor(() -> skip.getVisibility() == View.VISIBLE);
        skip.performClick();
        MainActivity main = follow(splash, MainActivity.class);
        CommonTabLayout tabs = main.findViewById(R.id.tl);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        return main;
    }

    /** The house tab, then the row of the house, then its details once they have loaded. */
    public static HouseDetailsActivity openHouse(String name) {
        MainActivity main = houseTab();
        tap(main.findViewById(R.id.rv_list), name);
        HouseDetailsActivity details = follow(main, HouseDetailsActivity.class);
        waitFor(() -> shows(details.findViewById(R.id.tv_title), name));
        return details;
    }

    /** Closes the return-cash offer that the details show while the config runs an activity. */
    public static void closeOffer() {
        dialog("领取").findViewById(R.id.ivClose).performClick();
    }

    /** Logs the user of the stand-in's data in, the way the app keeps a login. */
    public static void login(int userId) {
        JsonObject u = TestBackend.get().db.byId("users", userId);
        JsonObject info = new JsonObject();
        info.addProperty("user_id", userId);
        for (String k : new String[] {"nickname", "avatar", "mobile"}) {
            info.addProperty(k, u.get(k).getAsString());
        }
        info.addProperty("is_broker", u.get("is_broker").getAsInt());
        info.addProperty("token", TestBackend.get().login(userId));
        JsonObject o = new JsonObject();
        o.add("userinfo", info);
        UserUtils.saveUserInfo(o.toString());
    }

    /** The row of a list that shows the text, scrolled into view. */
    public static View row(RecyclerView list, String text) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        for (int pos = 0; pos < list.getAdapter().getItemCount(); pos++) {
            list.scrollToPosition(pos);
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                if (shows(list.getChildAt(i), text)) {
                    return list.getChildAt(i);
                }
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    public static void tap(RecyclerView list, String text) {
        row(list, text).performClick();
    }

    /** The shown view of that id under root (screens reuse ids in views that are gone). */
    @SuppressWarnings("unchecked")
    public static <T extends View> T shown(View root, int id) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root.getId() == id) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = shown(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for a toast with the text (blankj's ToastUtils shows it in a view of its own). */
    public static void toast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast())
                || ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() != null
                && shows(ShadowToast.getLatestToast().getView(), text));
    }

    /** Waits for a shown dialog with the text, and returns it. */
    public static Dialog dialog(String text) {
        Dialog[] found = new Dialog[1];
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && shows(d.getWindow().getDecorView(), text)) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Like waitFor, but lets the main looper's clock run too (Robolectric's clock stands still
     * otherwise), for what waits on delays and animations, e.g. SmartRefreshLayout's autoRefresh.
     */
    public static void waitTimed(BooleanSupplier condition) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** Taps a view once the clicks before it have settled (ButterKnife lets one click through per frame). */
    public static void click(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
    }

    /** Taps the nearest clickable view around the text shown under root. */
    public static void tapText(View root, String text) {
        View v = find(root, text);
        while (v != null && !v.isClickable()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        if (v == null) {
            throw new AssertionError("nothing to tap shows " + text);
        }
        v.performClick();
    }

    private static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof android.widget.TextView && ((android.widget.TextView) root).getText().toString().equals(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until the screen has started something, and returns its intent. */
    public static Intent awaitStarted(Activity from) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = started(from)) != null);
        return next[0];
    }

}
