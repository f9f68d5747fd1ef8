package com.example.ymt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.test.platform.app.InstrumentationRegistry;
import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.example.ymt.util.RxTimerUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;
import okhttp3.Dispatcher;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import retrofit2.Retrofit;
import server.RetrofitHelper;
import stub.backend.Db;

/** What the app's tests share: the stand-in backend, the main looper, and following started activities. */
public abstract class AppTest {

    /** The backend's and the chat server's data as they were before the test; the tests share one backend. */
    private JsonObject savedData;
    private JsonObject savedChat;

    @Before
    public void pointAtBackendAndKeepItsData() {
        Db db = TestBackend.get().db;
        synchronized (db) {
            savedData = db.root.deepCopy();
            savedChat = TestBackend.get().chat.data.deepCopy();
        }
    }

    /**
     * Runs what the last taps posted (ButterKnife re-enables clicks, for the whole JVM, from a posted
     * task) and the answers of the requests still under way, then ends the activities the test left
     * running, as Android does when they close, so none of them still hears the app-wide messages of
     * the next test. Then drops what the app keeps for the whole JVM (the HTTP client, Glide, the
     * shared timer) and puts the backend's data back, so the next test starts as a new app on the
     * data files' data.
     */
    @After
    public void runPostedWorkEndActivitiesAndPutDataBack() throws Exception {
        waitForAnswers();
        for (Activity activity : ActivityUtils.getActivityList()) {
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(activity);
            View window = activity.getWindow().peekDecorView();
            if (window != null && window.isAttachedToWindow()) {
                activity.getWindowManager().removeViewImmediate(window);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        RxTimerUtil.cancel();
        Glide.tearDown();
        helperField("instance").set(null, null);
        Db db = TestBackend.get().db;
        synchronized (db) {
            putBack(db.root, savedData);
            putBack(TestBackend.get().chat.data, savedChat);
        }
    }

    private static void putBack(JsonObject data, JsonObject saved) {
        for (String key : data.keySet().toArray(new String[0])) {
            data.remove(key);
        }
        for (Map.Entry<String, JsonElement> e : saved.entrySet()) {
            data.add(e.getKey(), e.getValue().deepCopy());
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
     * Waits until the app's backend calls have ended and their answers have been handled: no call
     * under way for 100 ms (a call starts on an io thread a moment after the tap that asks for it).
     */
    public static void waitForAnswers() {
        Dispatcher calls = appCalls();
        if (calls == null) {
            return;
        }
        int[] quiet = {0};
        waitFor(() -> (quiet[0] = calls.runningCallsCount() == 0 ? quiet[0] + 1 : 0) > 5);
    }

    /** The dispatcher of the app's HTTP client, or null before the app has made one. */
    private static Dispatcher appCalls() {
        try {
            Object instance = helperField("instance").get(null);
            return instance == null ? null : ((OkHttpClient) ((Retrofit) helperField("mRetrofit").get(instance)).callFactory()).dispatcher();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Puts the interceptor on the app's HTTP client for this test (before a screen builds its ServiceManager). */
    public static void addToAppClient(Interceptor interceptor) {
        try {
            RetrofitHelper helper = RetrofitHelper.getInstance(RuntimeEnvironment.getApplication());
            Field f = helperField("mRetrofit");
            Retrofit retrofit = (Retrofit) f.get(helper);
            OkHttpClient client = (OkHttpClient) retrofit.callFactory();
            f.set(helper, retrofit.newBuilder().client(client.newBuilder().addInterceptor(interceptor).build()).build());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A field of the app's RetrofitHelper, which keeps the one HTTP client for the whole JVM. */
    private static Field helperField(String name) throws NoSuchFieldException {
        Field f = RetrofitHelper.class.getDeclaredField(name);
        f.setAccessible(true);
        return f;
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
        return Taps.withText(root, text) != null;
    }
}
