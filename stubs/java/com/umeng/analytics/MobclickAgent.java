// Stand-in for the Umeng analytics SDK's MobclickAgent, written for this app (see UMConfigure): it keeps
// the page-collection mode and the number of resumed screens, and reports nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public enum PageMode {
        AUTO
    }

    private static PageMode pageMode;
    private static int resumed;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static void onResume(Context context) {
        resumed++;
    }

    public static void onPause(Context context) {
        resumed--;
    }
}
