package com.example.ymt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.test.platform.app.InstrumentationRegistry;
import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import stub.backend.Db;

/** What the job tests share: the stand-in backend, the main looper, and following started activities. */
public abstract class AppTest {

    /** The backend's data as it was before the test; the tests share one backend. */
    private JsonObject savedData;

    @Before
    public void pointAtBackendAndKeepItsData() {
        Db db = TestBackend.get().db;
        synchronized (db) {
            savedData = db.root.deepCopy();
        }
    }

    /**
     * Runs what the last taps posted (ButterKnife re-enables clicks, for the whole JVM, from a posted
     * task), then ends the activities the test left running, as Android does when they close, so none
     * of them still hears the app-wide messages of the next test, and puts the backend's data back,
     * so the next test finds it as the data files have it.
     */
    @After
    public void runPostedWorkEndActivitiesAndPutDataBack() {
        shadowOf(Looper.getMainLooper()).idle();
        for (Activity activity : ActivityUtils.getActivityList()) {
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(activity);
            View window = activity.getWindow().peekDecorView();
            if (window != null && window.isAttachedToWindow()) {
                activity.getWindowManager().removeViewImmediate(window);
            }
        }
        Db db = TestBackend.get().db;
        synchronized (db) {
            for (String key : db.root.keySet().toArray(new String[0])) {
                db.root.remove(key);
            }
            for (Map.Entry<String, JsonElement> e : savedData.entrySet()) {
                db.root.add(e.getKey(), e.getValue().deepCopy());
            }
        }
    }

    /**
     * Runs the main looper until the condition holds (network answers arrive on other threads), at
     * most 30 s; while it waits, the looper's clock moves on as a device's would, so animations end.
     */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 30_000;
        Duration step = Duration.ZERO;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(step);
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not met in 30 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            step = Duration.ofMillis(20);
        }
    }

    /**
     * Like waitFor, but moves the looper's clock on by the step before each check too, for what
     * waits on longer delays and animations (SmartRefreshLayout's autoRefresh, timers, a pager's
     * layout after a tab change).
     */
    public static void waitFor(BooleanSupplier condition, Duration clockStep) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(clockStep);
            return condition.getAsBoolean();
        });
    }

    /**
     * The activity started last, through the activity, through blankj's top activity (which
     * ActivityUtils.startActivity uses) or through the application.
     */
    public static Intent started(Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        Activity top = ActivityUtils.getTopActivity();
        if (i == null && top != null) {
            i = shadowOf(top).getNextStartedActivity();
        }
        return i != null ? i : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the activity that `from` asked Android to start (in any of the ways above), as Android would. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = started(from);
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getName() + " to start, got " + next);
        }
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** True when a visible TextView under root shows the text. */
    public static boolean shows(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
