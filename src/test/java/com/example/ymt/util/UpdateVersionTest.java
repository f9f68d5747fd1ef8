package com.example.ymt.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import com.example.ymt.AppTest;
import com.example.ymt.MainActivity;
import com.example.ymt.R;
import com.example.ymt.Taps;
import com.example.ymt.TestBackend;
import com.google.gson.JsonObject;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import stub.backend.Db;

/** A new version is out; the user confirms the update, the package downloads and goes to the installer. */
@RunWith(RobolectricTestRunner.class)
public class UpdateVersionTest extends AppTest {

    private JsonObject version;
    private String wasVersion, wasUrl;
    private int wasEnforce;

    @Before
    public void aNewVersionIsOut() {
        version = TestBackend.get().db.obj("version");
        wasVersion = Db.s(version, "newversion");
        wasUrl = Db.s(version, "downloadurl");
        wasEnforce = Db.i(version, "enforce");
        version.addProperty("newversion", "1.2.9");
        version.addProperty("downloadurl", "/downloads/ymt-1.2.9.apk");
        Application app = RuntimeEnvironment.getApplication();
        // The user allows storage when Android asks, and installs from this app.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // As on a device, the public Download folder lies inside the external storage (Robolectric
        // keeps the two apart), so the file provider's external-path root covers the package.
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
    }

    @After
    public void restore() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        version.addProperty("newversion", wasVersion);
        version.addProperty("downloadurl", wasUrl);
        version.addProperty("enforce", wasEnforce);
    }

    /** Starts the app's main screen, waits for its update dialog and confirms; answers the download's id. */
    private static long confirmUpdate(MainActivity[] main) {
        main[0] = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> updateDialog() != null);
        Dialog dialog = updateDialog();
        assertTrue(shows(dialog.getWindow().getDecorView(), "新增地图找房"));
        dialog.findViewById(R.id.tvConfirm).performClick();
        DownloadManager dm = (DownloadManager) main[0].getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadow = shadowOf(dm);
        waitFor(() -> shadow.getRequestCount() == 1);
        // Robolectric's download manager numbers the requests of a test from 0.
        return 0;
    }

    /** The update dialog among those shown (the home page may show its advert too). */
    private static Dialog updateDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.findViewById(R.id.tvConfirm) != null && d.findViewById(R.id.tvContent) != null) return d;
        }
        return null;
    }

    /** What the system's download service does: fetches the request's URL into its destination, then broadcasts completion. */
    private static File completeDownload(Context context, long id) throws Exception {
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = shadowOf(dm).getRequest(id);
        Uri from = shadowOf(request).getUri();
        assertEquals(TestBackend.get().url() + "/downloads/ymt-1.2.9.apk", from.toString());
        File to = new File(shadowOf(request).getDestination().getPath());
        to.getParentFile().mkdirs();
        try (InputStream in = new URL(from.toString()).openStream()) {
            Files.write(to.toPath(), in.readAllBytes());
        }
        return to;
    }

    private static void broadcastCompletion(long id) {
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void theDownloadedPackageSignedLikeTheAppGoesToTheInstaller() throws Exception {
        MainActivity[] main = new MainActivity[1];
        long id = confirmUpdate(main);
        assertFalse(updateDialog().isShowing());
        File apk = completeDownload(main[0], id);

        // The package the backend serves stands for the app's next version, signed with the app's
        // key: this is what Android's package parser reads from it.
        PackageManager pm = main[0].getPackageManager();
        Signature key = new Signature("3082010a0282010100c0ffee");
        shadowOf(pm).getInternalMutablePackageInfo(main[0].getPackageName()).signatures = new Signature[] {key};
        PackageInfo next = new PackageInfo();
        next.packageName = main[0].getPackageName();
        next.versionName = "1.2.9";
        next.signatures = new Signature[] {key};
        shadowOf(pm).setPackageArchiveInfo(apk.getAbsolutePath(), next);

        broadcastCompletion(id + 1000);
        assertNull(started(main[0]));
        broadcastCompletion(id);
        Intent install = started(main[0]);
        assertEquals("android.intent.action.INSTALL_PACKAGE", install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.example.ymt.file.path.share", install.getData().getAuthority());
        assertTrue(install.getData().getPath().endsWith(apk.getName()));
    }

    @Test
    public void aForcedUpdateKeepsItsDialogAndAPackageThatIsNotTheAppsIsNotInstalled() throws Exception {
        version.addProperty("enforce", 1);
        MainActivity[] main = new MainActivity[1];
        long id = confirmUpdate(main);
        Dialog dialog = updateDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, dialog.findViewById(R.id.tvCancel).getVisibility());

        completeDownload(main[0], id);
        broadcastCompletion(id);
        assertEquals("安装包校验失败", Taps.lastToast());
        assertNull(started(main[0]));
    }
}
