/*
 * Wraps the WeChat open SDK for login and sharing through one shared instance. Each public request
 * stores its listener, recreates and registers the SDK handle for the given app id, and checks
 * that WeChat is installed and new enough. It then builds and sends a request, or, if the check
 * fails, reports WEIXIN_VERSION_LOW to the listener at once. Results arrive later through
 * onAuthResp and onShareResp, which hand them to the stored listener and clear it, so a newer
 * request overwrites any listener still waiting.
 */
package com.renlatro.wxpay;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

public class WeiXinShare {

    private IWXAPI mIWXAPI;
    private Context mContext;
    /**
     * Built from the context given on first creation only; JShare passes its application context
     * here.
     */
    private static WeiXinShare mWeiXinShare;
    private JShare.WxLoginListener mWxLoginListener;
    private JShare.WxShareListener mWxShareListener;
    /**
     * Codes passed as the first argument of onLoginError and onShareError.
     */
    public static final int WEIXIN_VERSION_LOW = 1;
    public static final int PAY_PARAMETERS_ERROE = 2;
    public static final int LOGIN_ERROR = 3;
    public static final int SHARE_ERROR = 4;

    private WeiXinShare(Context context) {
        mContext = context;
    }

    public static WeiXinShare getInstance(Context mContext) {
        if (mWeiXinShare == null) {
            synchronized (WeiXinShare.class) {
                if (mWeiXinShare == null) {
                    mWeiXinShare = new WeiXinShare(mContext);
                }
            }
        }
        return mWeiXinShare;
    }

    public void init(String appid) {
        // A new handle is created on every request, so the app id of the latest call is the one
        // registered. checkWx dereferences this handle, so init must run before it.
        mIWXAPI = WXAPIFactory.createWXAPI(mContext, null);
        mIWXAPI.registerApp(appid);
    }

    public IWXAPI getWXApi() {
        // Null until init has run at least once.
        return mIWXAPI;
    }

    //微信登录
    public void startWXAuth(String appid, JShare.WxLoginListener wxLoginListener) {
        // Stored before the check so that onAuthResp can find it; it replaces any listener from an
        // earlier login still waiting.
        mWxLoginListener = wxLoginListener;
        init(appid);

        if (!checkWx()) {
            if (wxLoginListener != null) {
                wxLoginListener.onLoginError(WEIXIN_VERSION_LOW, "未安装微信或者微信版本过低");
            }
            return;
        }

        SendAuth.Req req = new SendAuth.Req();
        // Requests the user-info scope with a fixed state value; the resulting code is delivered
        // through onAuthResp.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_fth";
        mIWXAPI.sendReq(req);
    }

    //微信分享
    public void shareWeb(String appid, boolean timeLine, String url, String title, String summary, Bitmap bitmap, JShare.WxShareListener wxShareListener) {
        mWxShareListener = wxShareListener;
        init(appid);

        if (!checkWx()) {
            if (wxShareListener != null) {
                wxShareListener.onShareError(WEIXIN_VERSION_LOW, "未安装微信或者微信版本过低");
            }
            return;
        }

        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpageObject);
        msg.title = title;
        msg.description = summary;
        msg.setThumbImage(bitmap);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Current time in milliseconds serves as the transaction tag, so two shares started in the
        // same millisecond get the same tag.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // When timeLine is true the share goes to the timeline scene; when false it goes to a chat
        // session.
        if (timeLine) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        mIWXAPI.sendReq(req);
    }

    //微信分享
    public void shareImage(String appid, boolean timeLine, Bitmap bitmap, JShare.WxShareListener wxShareListener) {
        mWxShareListener = wxShareListener;
        init(appid);

        if (!checkWx()) {
            if (wxShareListener != null) {
                wxShareListener.onShareError(WEIXIN_VERSION_LOW, "未安装微信或者微信版本过低");
            }
            return;
        }

        // The whole bitmap becomes the image payload; unlike shareWeb, no title, description or
        // thumbnail is set.
        WXImageObject imgObj = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        if (timeLine) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        mIWXAPI.sendReq(req);
    }

    //微信分享
    public void shareProgram(String appid, String url, String userName, String path, String title, String summary, Bitmap bitmap, JShare.WxShareListener wxShareListener) {
        mWxShareListener = wxShareListener;
        init(appid);

        if (!checkWx()) {
            if (wxShareListener != null) {
                wxShareListener.onShareError(WEIXIN_VERSION_LOW, "未安装微信或者微信版本过低");
            }
            return;
        }

        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = url;
        // Always targets the release build of the mini program named by userName and path, with
        // url stored as the webpage URL alongside.
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        miniProgramObj.userName = userName;
        miniProgramObj.path = path;

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;
        msg.description = summary;
        msg.setThumbImage(bitmap);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Uses a fixed transaction tag and always targets a chat session, since this method takes
        // no timeline option.
        req.transaction = "miniProgram";
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        mIWXAPI.sendReq(req);
    }

    //回调接口
    public void onAuthResp(String code, int errcode, String msg) {
        // Responses with no pending listener are dropped. The listener is cleared after any
        // response, so each request gets at most one callback. Codes other than 0, -1 and -2 are
        // reported as login errors.
        if (mWxLoginListener == null) return;
        if (errcode == BaseResp.ErrCode.ERR_OK) {
            mWxLoginListener.onAuthSuccess(code);
        } else if (errcode == BaseResp.ErrCode.ERR_COMM) {//登录失败
            mWxLoginListener.onLoginError(LOGIN_ERROR, msg);
        } else if (errcode == BaseResp.ErrCode.ERR_USER_CANCEL) {//取消登录
            mWxLoginListener.onLoginCancel();
        } else {
            mWxLoginListener.onLoginError(LOGIN_ERROR, msg);
        }
        mWxLoginListener = null;
    }

    public void onShareResp(int errcode, String msg) {
        if (mWxShareListener == null) return;
        // Only a common error or a user cancel reaches the listener; success and every other code
        // just clear it, as WxShareListener has no success method.
        if (errcode == BaseResp.ErrCode.ERR_COMM) {//分享失败
            mWxShareListener.onShareError(SHARE_ERROR, msg);
        } else if (errcode == BaseResp.ErrCode.ERR_USER_CANCEL) {//分享回退
            mWxShareListener.onShareCancel();
        }
        mWxShareListener = null;
    }

    /**
     * 判断微信程序是否安装
     */
    public boolean isWeiXinAvailable() {
        return appIsAvailable("com.tencent.mm");
    }

    /**
     * 判断App是否安装
     *
     * @param packageName 包名
     * @return 已安装为true
     */
    private boolean appIsAvailable(String packageName) {
        PackageManager pm = mContext.getPackageManager();
        // Scans every installed package with no extra flags and compares names exactly; a null
        // list counts as not installed.
        List<PackageInfo> packageInfoList = pm.getInstalledPackages(0);
        if (packageInfoList != null) {
            for (int i = 0; i < packageInfoList.size(); i++) {
                if (packageInfoList.get(i).packageName.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean checkWx() {
        // All three must hold, evaluated left to right: the package-list scan, the SDK's own
        // install check, and a supported API level at or above the constant shown. mIWXAPI must
        // already be set by init.
        return isWeiXinAvailable() && mIWXAPI.isWXAppInstalled() && mIWXAPI.getWXAppSupportAPI() >= 570425345;
    }
}
