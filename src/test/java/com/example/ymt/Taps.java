package com.example.ymt;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import com.example.ymt.util.UserUtils;
import org.robolectric.RuntimeEnvironment;

/** Small steps the home-page job tests share: a signed-in user, the last toast, a view by its text. */
public final class Taps {

    private Taps() {
    }

    /** Stores a login for the data's user as the app does after mobilelogin (UserUtils.saveUserInfo). */
    public static void signIn(int userId, String mobile) {
        String token = TestBackend.get().login(userId);
        UserUtils.saveUserInfo("{\"userinfo\":{\"user_id\":" + userId + ",\"mobile\":\"" + mobile
                + "\",\"is_broker\":1,\"token\":\"" + token + "\"}}");
    }

    /** The text of the last toast; blankj's ToastUtils shows it in its own view, not via setText. */
    public static String lastToast() {
        java.util.List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        if (shown.isEmpty()) {
            return null;
        }
        Toast last = shown.get(shown.size() - 1);
        View text = last.getView() == null ? null : withText(last.getView(), "");
        return text == null ? null : ((TextView) text).getText().toString();
    }

    /** The first visible TextView under root whose text contains the given text ("" = any TextView). */
    public static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the visible view showing the text: the view itself, or the nearest clickable parent. */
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

    /** Scrolls the list from its top down a screen at a time, until a row shows the text; false at the end. */
    public static boolean scrollsFromTopTo(androidx.recyclerview.widget.RecyclerView list, String text) {
        list.scrollToPosition(0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        while (!AppTest.shows(list, text)) {
            if (!list.canScrollVertically(1)) {
                return false;
            }
            list.scrollBy(0, list.getHeight());
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        return true;
    }

    /** The newest row of a table of the stand-in backend's data. */
    public static com.google.gson.JsonObject newest(String table) {
        java.util.List<com.google.gson.JsonObject> rows = TestBackend.get().db.all(table);
        return rows.get(rows.size() - 1);
    }

    /**
     * Drops the rows a test added at the end of the backend's tables, so the shared stand-in
     * backend leaves the test as it found it: call with the sizes taken before the test.
     */
    public static void dropAddedRows(java.util.Map<String, Integer> sizesBefore) {
        for (java.util.Map.Entry<String, Integer> e : sizesBefore.entrySet()) {
            com.google.gson.JsonArray rows = TestBackend.get().db.arr(e.getKey());
            while (rows.size() > e.getValue()) {
                rows.remove(rows.size() - 1);
            }
        }
    }

    /** The sizes of the backend's tables, for dropAddedRows. */
    public static java.util.Map<String, Integer> sizes(String... tables) {
        java.util.Map<String, Integer> sizes = new java.util.HashMap<>();
        for (String t : tables) {
            sizes.put(t, TestBackend.get().db.arr(t).size());
        }
        return sizes;
    }
}
