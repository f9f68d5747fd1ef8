// Stands in for Tencent QQ SDK's com.tencent.tauth.Tencent, written for this app.
// Why: the QQ sign-in/share service can't be had here, and QQ is not installed on this machine.
// This plain stand-in says so truthfully: isQQInstalled is false, no session is ever valid, and
// login/share report "QQ is not installed" to their IUiListener through onError. Nothing is sent.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class Tencent {

    /** Error code this stand-in reports when an action needs the QQ app. */
    private static final int ERROR_QQ_NOT_INSTALLED = -6;
    private static final String QQ_NOT_INSTALLED = "QQ is not installed";

    private final String appId;
    private final Context context;

    private Tencent(String appId, Context context) {
        this.appId = appId;
        this.context = context == null ? null : context.getApplicationContext();
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context);
    }

    /** QQ is not installed on this machine. */
    public boolean isQQInstalled(Context context) {
        return false;
    }

    /** No sign-in can have happened, so no session is valid. */
    public boolean isSessionValid() {
        return false;
    }

    /** Reports that QQ is not installed; returns a negative code as no login was started. */
    public int login(Activity activity, String scope, IUiListener listener) {
        notInstalled(listener, "login (scope " + scope + ")");
        return ERROR_QQ_NOT_INSTALLED;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        notInstalled(listener, "shareToQQ");
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        notInstalled(listener, "shareToQzone");
    }

    /**
     * No QQ activity was ever started, so there is no result to hand back: returns false and
     * leaves the listener uncalled.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    private void notInstalled(IUiListener listener, String action) {
        if (listener != null) {
            listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, QQ_NOT_INSTALLED,
                    action + " needs the QQ app (app id " + appId + ")"));
        }
    }
}
