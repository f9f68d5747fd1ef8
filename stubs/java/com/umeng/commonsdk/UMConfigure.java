// Stand-in for the Umeng analytics SDK's UMConfigure, written for this app. The served
// com.umeng.umsdk:common fails bytecode verification under Robolectric (its classes carry no stack map
// frames) and would report to the vendor's servers, which can't be had here; this keeps the settings
// and reports nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static Context context;
    private static int deviceType;
    private static boolean logEnabled;

    public static void init(Context context, int deviceType, String pushSecret) {
        UMConfigure.context = context.getApplicationContext();
        UMConfigure.deviceType = deviceType;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }
}
