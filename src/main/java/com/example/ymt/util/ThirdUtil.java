/*
 * Wraps the Tencent QQ SDK for login and sharing, and opens QQ's group-join screen through an
 * Intent. The SDK methods create a Tencent instance on each call, stop with a toast when QQ is not
 * installed, and act on the top activity. Their results go to the caller's IUiListener.
 */
package com.example.ymt.util;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.example.ymt.MyApplication;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

public class ThirdUtil {
    /**
     * 拉起手机QQ授权
     * @param listener
     */
    public static void pullUpQQAuth(IUiListener listener){
        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID",MyApplication.get());

        if (!mTencent.isQQInstalled(MyApplication.get())) {
            com.blankj.utilcode.util.ToastUtils.showShort("您还没有安装手机QQ");
            // Reports a cancel so the caller's flow ends instead of waiting; shareQQ sends no
            // callback in this case.
            if (null != listener){
                listener.onCancel();

            }

            return;
        }

        // When a session is already valid, nothing is started and the listener receives no call.
        if (!mTencent.isSessionValid()) {
            mTencent.login(ActivityUtils.getTopActivity(), "all", listener);

        }
    }
    /**
     * 分享给QQ
     * @param shareToQzone 是否分享到QQ空间
     * @param params 分享内容
     * @param listener 分享回调
     */
    public static void shareQQ(boolean shareToQzone,Bundle params, IUiListener listener){
        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID",MyApplication.get());

        if (!mTencent.isQQInstalled(MyApplication.get())) {
            com.blankj.utilcode.util.ToastUtils.showShort("您还没有安装手机QQ");
            return;
        }
        // true shares to Qzone, false shares to a QQ chat.
        if(shareToQzone){
            mTencent.shareToQzone(ActivityUtils.getTopActivity(),params,listener);
        }else {
            mTencent.shareToQQ(ActivityUtils.getTopActivity(),params,listener);

        }


    }

    /**
     * 拉起手机QQ加群
     * @param key
     */
    public static void joinQQGroup(String key) {
        if(ObjectUtils.isEmpty(key)){
            com.blankj.utilcode.util.ToastUtils.showShort("拉起手机QQ入群所需的信息错误，请重试");
            return;
        }
        Intent intent = new Intent();
        // The key is appended as-is to the end of the URI.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        try {
            // This throws when no installed app handles the URI, and the catch turns that into a
            // toast.
            ActivityUtils.startActivity(intent);
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            com.blankj.utilcode.util.ToastUtils.showShort("未安装手机QQ或安装的版本不支持");
        }
    }
}
