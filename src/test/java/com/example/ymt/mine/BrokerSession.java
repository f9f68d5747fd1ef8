package com.example.ymt.mine;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import com.example.ymt.AppTest;
import com.example.ymt.TestBackend;
import com.example.ymt.util.UserUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;
import stub.backend.Db;

/**
 * What the broker tests share: a login as the app keeps it, the backend's data put back after a
 * test that changes it, waiting with the looper's clock running, and finding rows, texts and toasts.
 */
final class BrokerSession {

    private final JsonObject saved;

    private BrokerSession() {
        Db db = TestBackend.get().db;
        synchronized (db) {
            saved = db.root.deepCopy();
        }
    }

    /** Snapshots the backend's data; {@link #restore} puts it back. */
    static BrokerSession start() {
        return new BrokerSession();
    }

    void restore() {
        Db db = TestBackend.get().db;
        synchronized (db) {
            for (String key : db.root.keySet().toArray(new String[0])) {
                db.root.remove(key);
            }
            for (Map.Entry<String, JsonElement> e : saved.entrySet()) {
                db.root.add(e.getKey(), e.getValue().deepCopy());
            }
        }
    }

    /**
     * AppTest.waitFor that also moves the main looper's clock on, so delayed posts run (the pager's
     * layout after a tab change, SmartRefreshLayout.autoRefresh).
     */
    static void settle(BooleanSupplier condition) {
        AppTest.waitFor(() -> {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /** The laid-out row of a list under root that shows the text, or null. */
    static View rowWith(View root, String text) {
        if (root instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) root;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (AppTest.shows(list.getChildAt(i), text)) {
                    return list.getChildAt(i);
                }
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

    /** Taps the first view under root whose text is exactly the text. */
    static void tap(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no view shows " + text);
        }
        v.performClick();
    }

    private static View find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The text of the latest toast; blankj's ToastUtils shows it in a view of its own. */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        return t.getView() == null ? null : texts(t.getView());
    }

    private static String texts(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /** Logs the data's user in the way the login screen stores the mobilelogin answer. */
    static void login(int userId) {
        JsonObject u = TestBackend.get().db.byId("users", userId);
        JsonObject info = new JsonObject();
        info.addProperty("user_id", userId);
        info.addProperty("nickname", u.get("nickname").getAsString());
        info.addProperty("avatar", u.get("avatar").getAsString());
        info.addProperty("mobile", u.get("mobile").getAsString());
        info.addProperty("is_broker", u.get("is_broker").getAsInt());
        info.addProperty("token", TestBackend.get().login(userId));
        JsonObject entity = new JsonObject();
        entity.add("userinfo", info);
        UserUtils.saveUserInfo(entity.toString());
    }
}
