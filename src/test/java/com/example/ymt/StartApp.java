/*
 * Boots the app with native graphics from the launcher intent the manifest declares. For about
 * five seconds it idles the main looper every 100 ms, and whenever the shown activity has started
 * another, it builds that one in its place. It then prints the final activity's class and every
 * visible non-empty text in its window and in a dialog still showing. It writes a 1080×1920 PNG of
 * the screen with that dialog drawn centred over it.
 */
package com.example.ymt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (see README): starts the stand-in backend, then the app as Android does, from the
 * manifest's launcher activity, lets it run for a few seconds, prints the activity that shows and the
 * texts on screen, and saves a screenshot to target/start.png. Not a test: surefire runs it only when
 * asked with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("backend: " + TestBackend.get().url());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class is loaded by name so that whatever activity the manifest names can be built.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity shown = Robolectric.buildActivity(launcher, launch).setup().get();
        // 50 rounds of 100 ms give answers from the network real time to arrive, and each idle
        // runs what they posted to the main looper.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            // At most one started activity is picked up per round, and the previous one is left as
            // it is.
            Intent next = shadowOf(shown).getNextStartedActivity();
            if (next != null) {
                shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
        }
        System.out.println("activity: " + shown.getClass().getName());
        View root = shown.getWindow().getDecorView();
        // EXACTLY fixes the window at 1080 by 1920, giving the screenshot a phone-sized frame.
        Bitmap shot = draw(root, View.MeasureSpec.EXACTLY);
        printTexts(root);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog:");
            View d = dialog.getWindow().getDecorView();
            printTexts(d);
            // AT_MOST lets the dialog take only the height it needs; at the fixed 1080 width, a
            // 600-pixel-high dialog is drawn at x 0, y (1920 − 600) / 2 = 660.
            Bitmap over = draw(d, View.MeasureSpec.AT_MOST);
            new Canvas(shot).drawBitmap(over, (shot.getWidth() - over.getWidth()) / 2f, (shot.getHeight() - over.getHeight()) / 2f, null);
        }
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/start.png");
    }

    private static Bitmap draw(View root, int heightMode) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, heightMode));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        // Math.max(1, …) keeps createBitmap from throwing on a view laid out with zero width or
        // height.
        Bitmap b = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        return b;
    }

    private static void printTexts(View v) {
        // A view that is invisible or gone is skipped together with all of its children.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // The view is printed before its children, so texts come out in depth-first order of the
        // view tree.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                printTexts(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
