/*
 * Exposes WeChat login and web, image and mini-program sharing through one process-wide instance.
 * Each call is forwarded, with its app id and listener, to the WeiXinShare singleton built on the
 * stored application context. Results come back later through the two listener interfaces declared
 * here, and share success has no callback method.
 */
package com.renlatro.wxpay;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

public class JShare {

    private static JShare mJShare;
    private Context mContext;

    private JShare(Context context) {
        mContext = context;
    }

    public static JShare getInstance(Activity activity) {
        if (mJShare == null) {
            synchronized (JShare.class) {
                if (mJShare == null) {
                    // Only the first caller's application context is kept, and later calls ignore
                    // their activity. Using the application context keeps the singleton from
                    // holding on to an Activity.
                    mJShare = new JShare(activity.getApplicationContext());
                }
            }
        }
        return mJShare;
    }

    public void pullUpWeChatAuth(String appid, WxLoginListener wxLoginListener) {
        WeiXinShare.getInstance(mContext).startWXAuth(appid, wxLoginListener);
    }

    public void shareWeb(String appid, boolean timeLine, String url, String title, String baseShareSummary, Bitmap bitmap, WxShareListener wxShareListener) {
        WeiXinShare.getInstance(mContext).shareWeb(appid, timeLine, url, title, baseShareSummary, bitmap, wxShareListener);
    }

    public void shareImage(String appid, boolean timeLine, Bitmap bitmap, WxShareListener wxShareListener) {
        WeiXinShare.getInstance(mContext).shareImage(appid, timeLine, bitmap, wxShareListener);
    }

    public void shareProgram(String appid, String url, String userName, String path, String title, String baseShareSummary, Bitmap bitmap, WxShareListener wxShareListener) {
        WeiXinShare.getInstance(mContext).shareProgram(appid, url, userName, path, title, baseShareSummary, bitmap, wxShareListener);
    }

    /**
     * Receives one login result; onAuthSuccess gets the authorization code returned by WeChat.
     */
    public interface WxLoginListener {
        void onLoginCancel();
        void onAuthSuccess(String code);
        void onLoginError(int code, String msg);
    }

    public interface WxShareListener {
        void onShareCancel();
        void onShareError(int code, String msg);
    }
}
