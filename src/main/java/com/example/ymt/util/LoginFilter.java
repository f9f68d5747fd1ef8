package com.example.ymt.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.example.ymt.login.LoginActivity;

/**
 * 登录过滤
 */
public class LoginFilter {

    /**
     * @return true when a user is logged in (UserUtils.isLogin). Otherwise LoginActivity is opened
     * and false is returned, so the caller skips its action.
     */
    public static boolean filter(Context context) {
        if (UserUtils.isLogin()) {
            return true;
        }
        Intent intent = new Intent(context, LoginActivity.class);
        // A context that is not an activity (application, service) needs a new task to start one.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return false;
    }
}
