package com.example.ymt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Toast;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Taps and typing as a user does them, for the login and account tests. */
public final class Ui {

    private Ui() {
    }

    /**
     * Taps a view. ButterKnife ignores a second tap until the main looper has run once (it takes
     * both for one double tap), so the looper runs before and after, as frames pass between taps.
     */
    public static void tap(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    public static void tapTab(MainActivity main, int tab) {
        Taps.tapTab(main.findViewById(R.id.tl), tab);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * True when a toast with the text was shown: the app's own ToastUtils shows plain toasts,
     * blankj's ToastUtils shows its own view in a toast or in the activity's window.
     */
    public static boolean toasted(Activity a, String text) {
        if (ShadowToast.showedToast(text)) {
            return true;
        }
        for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (t.getView() != null && AppTest.shows(t.getView(), text)) {
                return true;
            }
        }
        return AppTest.shows(a.getWindow().getDecorView(), text);
    }

}
