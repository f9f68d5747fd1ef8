/*
 * Tests third-party login with neither WeChat nor QQ installed. WeChatSide records the app's HTTP
 * requests to WeChat's API and, when told to, answers them. deliverWeChatAnswer builds the auth
 * response intent and runs WXEntryActivity with it, as WeChat would. With no answer set, the token
 * exchange ends in a failure toast. With answers set, the app reads the token and the user info,
 * then hands off to BindMobileActivity, whose SMS binding completes the login.
 */
package com.example.ymt.login;

import static com.example.ymt.AppTest.started;
import static com.example.ymt.Ui.tap;
import static com.example.ymt.Ui.tapTab;
import static com.example.ymt.Ui.toasted;
import static com.example.ymt.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.example.ymt.AppTest;
import com.example.ymt.MainActivity;
import com.example.ymt.R;
import com.example.ymt.TestBackend;
import com.example.ymt.WeChatSide;
import com.example.ymt.util.UserUtils;
import com.example.ymt.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import okhttp3.HttpUrl;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Log in with WeChat (or QQ) and bind a phone. WeChat is not installed here, so the SDK's
 * not-installed path runs; WeChat's answer is then delivered to WXEntryActivity as WeChat would.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginWithWeChatTest extends AppTest {

    @Before
    public void keepRequestsHere() {
        // Runs before each test, so requests to WeChat's API are recorded by WeChatSide from the
        // start.
        WeChatSide.keepRequestsHere();
    }

    private LoginActivity tapWeChatOnLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapTab(main, 4);
        LoginActivity login = follow(main, LoginActivity.class);
        tap(login, R.id.login_wx);
        // The wait for the not-installed toast makes sure the tap has been handled before WeChat's
        // answer is delivered.
        waitFor(() -> toasted(login, "未安装微信或者微信版本过低"));
        return login;
    }

    private static void deliverWeChatAnswer(String code) {
        Intent answer = WeChatSide.deliverAuth(BaseResp.ErrCode.ERR_OK, code);
        // The intent must target WXEntryActivity, and that activity finishes straight after
        // handling the answer.
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();
        assertTrue(entry.isFinishing());
    }

    @Test
    public void weChatsAnswerGoesThroughWXEntryActivityOnToWeChatsTokenHost() throws Exception {
        LoginActivity login = tapWeChatOnLogin();
        tap(login, R.id.login_qq);
        waitFor(() -> toasted(login, "您还没有安装手机QQ"));

        deliverWeChatAnswer("wx-code-1");
        // The first recorded request is the token exchange, carrying the code from WeChat's
        // answer.
        waitFor(() -> !WeChatSide.requests.isEmpty());
        HttpUrl url = WeChatSide.requests.get(0);
        // Dropping the query compares only the endpoint. The parameters are then checked one by
        // one.
        assertEquals("https://api.weixin.qq.com/sns/oauth2/access_token", url.newBuilder().query(null).build().toString());
        assertEquals("YOUR_WECHAT_APP_ID", url.queryParameter("appid"));
        assertEquals("wx-code-1", url.queryParameter("code"));
        assertEquals("authorization_code", url.queryParameter("grant_type"));
        // No answer was set for this request, so the exchange fails and the user stays logged out.
        waitFor(() -> toasted(login, "微信登录失败"));
        assertFalse(UserUtils.isLogin());
        // Declared as the SDK needs: WeChat, another app, starts it.
        assertTrue(login.getPackageManager().getActivityInfo(new android.content.ComponentName(login, WXEntryActivity.class), 0).exported);
    }

    @Test
    public void anAccountWithoutAPhoneIsAskedForOneAndLogsInWithItBound() {
        // WeChat's API answers (the test stands in for it; nothing leaves this machine).
        WeChatSide.answerWith(url -> url.encodedPath().endsWith("/access_token")
                ? "{\"access_token\":\"at-9\",\"expires_in\":7200,\"openid\":\"wx-open-9\",\"scope\":\"snsapi_userinfo\",\"unionid\":\"wx-union-9\"}"
                : "{\"openid\":\"wx-open-9\",\"nickname\":\"微信用户小王\",\"sex\":1,\"headimgurl\":\"\",\"unionid\":\"wx-union-9\"}");
        LoginActivity login = tapWeChatOnLogin();
        deliverWeChatAnswer("wx-code-9");
        waitFor(login::isFinishing);
        // Request 1 is the user-info call, made with the access token from the first answer.
        assertEquals("at-9", WeChatSide.requests.get(1).queryParameter("access_token"));

        // LoginActivity finished by starting BindMobileActivity, and that started intent is used
        // to build the bind screen.
        BindMobileActivity bind = Robolectric.buildActivity(BindMobileActivity.class, started(login)).setup().get();
        type(bind, R.id.et_phone, "13700000009");
        tap(bind, R.id.tv_vfcode);
        waitFor(() -> LoginActivityTest.smsCode("13700000009") != null);
        type(bind, R.id.et_code, LoginActivityTest.smsCode("13700000009"));
        tap(bind, R.id.bt_login);
        waitFor(bind::isFinishing);

        // The logged-in user has WeChat's nickname, and the stored row has both the bound phone
        // and the union id.
        assertTrue(UserUtils.isLogin());
        assertEquals("微信用户小王", UserUtils.getUserInfo().getUserinfo().getNickname());
        JsonObject user = TestBackend.get().db.byId("users", UserUtils.getUserInfo().getUserinfo().getUser_id());
        assertEquals("13700000009", user.get("mobile").getAsString());
        assertEquals("wx-union-9", user.get("unionid").getAsString());
    }
}
