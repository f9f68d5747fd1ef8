package com.example.ymt;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.example.ymt.util.UserUtils;
import com.google.gson.JsonObject;
import java.util.function.Function;
import java.util.function.Predicate;
import org.robolectric.shadows.ShadowToast;
import stub.backend.Db;

/**
 * Small steps the tests share: a signed-in user, the backend's data kept and put back, the
 * last toast, views by their text or id, rows of lists, taps on tabs, texts and points.
 */
public final class Taps {

    private Taps() {
    }

    /** Stores a login for the data's user as the app stores the mobilelogin answer (UserUtils.saveUserInfo). */
    public static void signIn(int userId) {
        signIn(userId, Db.s(TestBackend.get().db.byId("users", userId), "mobile"));
    }

    /** Like signIn(userId), with another mobile than the data's (e.g. "", which the backend refuses). */
    public static void signIn(int userId, String mobile) {
        JsonObject user = TestBackend.get().db.byId("users", userId);
        JsonObject info = new JsonObject();
        info.addProperty("user_id", userId);
        info.addProperty("nickname", Db.s(user, "nickname"));
        // The backend's answers give local paths (the avatar's) as full addresses.
        info.addProperty("avatar", TestBackend.get().abs(Db.s(user, "avatar")));
        info.addProperty("mobile", mobile);
        info.addProperty("is_broker", Db.i(user, "is_broker"));
        info.addProperty("token", TestBackend.get().login(userId));
        JsonObject entity = new JsonObject();
        entity.add("userinfo", info);
        UserUtils.saveUserInfo(entity.toString());
    }

    /**
     * The text of the latest toast, once the main looper has run what is due: blankj's ToastUtils
     * shows it in a view of its own, the app's own ToastUtils as a plain toast's text.
     */
    public static String lastToast() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast last = ShadowToast.getLatestToast();
        if (last == null) {
            return null;
        }
        if (last.getView() != null) {
            View text = withText(last.getView(), "");
            return text == null ? null : ((TextView) text).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for the latest toast to show the text: as a plain toast's whole text, or within blankj's view of its own. */
    public static void waitForToast(String text) {
        AppTest.waitFor(() -> {
            Toast last = ShadowToast.getLatestToast();
            if (last == null) {
                return false;
            }
            return last.getView() != null ? AppTest.shows(last.getView(), text) : text.equals(ShadowToast.getTextOfLatestToast());
        });
    }

    /** The first visible TextView under root whose text contains the given text ("" = any TextView). */
    public static View withText(View root, String text) {
        return textView(root, shown -> shown.contains(text));
    }

    /** The first visible TextView under root whose whole text is the given text. */
    public static View withExactText(View root, String text) {
        return textView(root, text::equals);
    }

    private static View textView(View root, Predicate<String> matches) {
        return search(root, true, v -> v instanceof TextView && matches.test(((TextView) v).getText().toString()) ? v : null);
    }

    /**
     * Depth first, root first: the first non-null that hit gives for a view under root, or null.
     * With visibleOnly, views that are not visible are skipped with all they hold.
     */
    public static <T> T search(View root, boolean visibleOnly, Function<View, T> hit) {
        if (visibleOnly && root.getVisibility() != View.VISIBLE) {
            return null;
        }
        T found = hit.apply(root);
        if (found == null && root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount() && found == null; i++) {
                found = search(((ViewGroup) root).getChildAt(i), visibleOnly, hit);
            }
        }
        return found;
    }

    /** Taps the visible view showing the text: the view itself, or the nearest parent with a click listener. */
    public static void tap(View root, String text) {
        View v = withText(root, text);
        if (v == null) {
            throw new AssertionError("no view shows " + text);
        }
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Taps the nearest clickable view around the visible text that is exactly the given text (a label, a menu's item). */
    public static void tapText(View root, String text) {
        View v = withExactText(root, text);
        while (v != null && !v.isClickable()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        if (v == null) {
            throw new AssertionError("nothing to tap shows " + text);
        }
        v.performClick();
    }

    /** The shown view of that id under root (screens reuse ids in views that are gone), or null. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T shown(View root, int id) {
        return search(root, true, v -> v.getId() == id ? (T) v : null);
    }

    /** The activity's fragment of the type (a tab of MainActivity, say). */
    public static <T extends Fragment> T fragmentOf(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The first view under root (root included) of the type, or null. */
    public static <T> T firstOfType(View root, Class<T> type) {
        return search(root, false, v -> type.isInstance(v) ? type.cast(v) : null);
    }

    /** The row, among the rows the list has laid out, that shows the text; null when none does. */
    public static View laidOutRow(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppTest.shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Taps the row, among the rows the list has laid out, that shows the text. */
    public static void tapRow(RecyclerView list, String text) {
        View row = laidOutRow(list, text);
        if (row == null) {
            throw new AssertionError("no row shows " + text);
        }
        row.performClick();
    }

    /**
     * Taps a tab of a CommonTabLayout (MainActivity's R.id.tl, say) or a SlidingTabLayout: both
     * keep their tabs in their first child.
     */
    public static void tapTab(View tabLayout, int tab) {
        ((ViewGroup) ((ViewGroup) tabLayout).getChildAt(0)).getChildAt(tab).performClick();
    }

    /** Touches the view at the point, as a finger's tap does: down, then up 50 ms later. */
    public static void touch(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Scrolls the list from its top down a screen at a time, until a row shows the text; false at the end. */
    public static boolean scrollsFromTopTo(RecyclerView list, String text) {
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        while (!AppTest.shows(list, text)) {
            if (!list.canScrollVertically(1)) {
                return false;
            }
            list.scrollBy(0, list.getHeight());
            shadowOf(Looper.getMainLooper()).idle();
        }
        return true;
    }

    /** The newest row of a table of the stand-in backend's data. */
    public static JsonObject newest(String table) {
        java.util.List<JsonObject> rows = TestBackend.get().db.all(table);
        return rows.get(rows.size() - 1);
    }
}
