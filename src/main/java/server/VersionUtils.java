package server;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * Reads the app's version from the package manager.
 */
public class VersionUtils {

    private VersionUtils() {
    }

    /**
     * The versionName of this app, or "" when it cannot be read.
     */
    public static String getVersionName(Context context) {
        if (context == null) {
            return "";
        }
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
