/*
 * Keeps the signed-in user's state in SPTools preferences: the user record as a JSON string, a
 * login flag, an agreement flag and a push switch. The accessors re-read and re-parse the stored
 * JSON on each call. logOut wipes everything except the config and the activity display time.
 */
package com.example.ymt.util;

import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.example.ymt.MyApplication;
import com.example.ymt.bean.Config;
import com.google.gson.Gson;

import java.util.HashSet;
import java.util.Set;

import server.entity.UserInfoEntity;

public class UserUtils {

    public static void saveUserInfo(String strUserInfo) {
        SPTools.saveString("userInfo", strUserInfo);
        SPTools.saveBoolean("login", true);
    }

    public static UserInfoEntity getUserInfo() {
        UserInfoEntity userInfo;
        Gson gson = new Gson();
        String strUserInfo = SPTools.getString("userInfo", "");
        // An empty or absent string yields null, so callers check for null before reading fields.
        if (TextUtils.isEmpty(strUserInfo)) {
            userInfo = null;
        } else {
            userInfo = gson.fromJson(strUserInfo, UserInfoEntity.class);
        }
        return userInfo;
    }

    /**
     * Returns an empty string rather than null when no user or inner user record is stored.
     */
    public static String getToken() {
        String token = "";
        if (getUserInfo() != null && getUserInfo().getUserinfo() != null) {
            token = getUserInfo().getUserinfo().getToken();
        }
        return token;
    }

    public static boolean isBroker() {
        boolean isBroker = false;
        if (getUserInfo() == null || getUserInfo().getUserinfo() == null) {
            return false;
        }
        // Only an is_broker value of 2 counts; any other value, or a missing user, gives false.
        if (getUserInfo().getUserinfo().getIs_broker() == 2) {
            isBroker = true;
        }
        return isBroker;
    }

    /**
     * true 已登录
     */
    public static boolean isLogin() {
        // Both the flag and a non-empty token are required, so a stored record without a token
        // reads as logged out.
        return SPTools.getBoolean("login", false) && !TextUtils.isEmpty(UserUtils.getToken());
    }

    public static void logOut() {
        // Config and show time are read before clear and written back after it, so they survive
        // logout.
        Config config = DataUtils.getConfig();
        long showActivityTime = DataUtils.getShowActivityTime();
        SPTools.clear();
        DataUtils.saveConfig(config);
        DataUtils.setShowActivityTime(showActivityTime);
    }

    /**
     * @return 是否同意了注册协议
     */
    public static boolean isAcceptAgreement() {
        return SPTools.getBoolean("is_accept_agreement", false);
    }

    public static void setAcceptAgreement(boolean isAccept) {
        SPTools.saveBoolean("is_accept_agreement", isAccept);
    }

    public static boolean isPushSwitchOn() {
        // Defaults to on when never set.
        return SPTools.getBoolean("push_switch", true);
    }

    public static void setPushSwitch(boolean isPushSwitchOn) {
        SPTools.saveBoolean("push_switch", isPushSwitchOn);

        // Tags sent to JPush are the user id when a user is stored, plus msg_on or msg_off; e.g.
        // user 42 with push off gives the set of 42 and msg_off.
        Set<String> resultSet = new HashSet<>();
        if (getUserInfo() != null && getUserInfo().getUserinfo() != null) {
            resultSet.add("" + getUserInfo().getUserinfo().getUser_id());
        }
        resultSet.add(isPushSwitchOn ? "msg_on" : "msg_off");
        JPushInterface.setTags(MyApplication.get(), 0, resultSet);
    }
}
