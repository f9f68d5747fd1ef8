/*
 * Runs SMS login end to end against TestBackend. The app requests a code, and the test reads it
 * back from the sms table with smsCode and types it in. The first test goes from the 我的 tab to
 * login and back, pausing and resuming MainActivity around the login as switching screens would,
 * then checks the tab shows the user. The second test checks the on-screen checks in order, phone
 * first and code second, and that a wrong code keeps the screen open.
 */
package com.example.ymt.login;

import static com.example.ymt.Ui.tap;
import static com.example.ymt.Ui.tapTab;
import static com.example.ymt.Ui.toasted;
import static com.example.ymt.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.example.ymt.AppTest;
import com.example.ymt.MainActivity;
import com.example.ymt.R;
import com.example.ymt.TestBackend;
import com.example.ymt.mine.ConfigActivity;
import com.example.ymt.util.UserUtils;
import com.google.gson.JsonObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Log in with a phone number and the SMS code, from the 我的 tab. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends AppTest {

    /** The code the stand-in SMS gateway made for the phone, or null. */
    static String smsCode(String phone) {
        // The scan holds the db's lock, so it does not overlap writes made under the same lock. It
        // returns the code of the first row whose mobile matches.
        synchronized (TestBackend.get().db) {
            for (JsonObject row : TestBackend.get().db.all("sms")) {
                if (phone.equals(row.get("mobile").getAsString())) {
                    return row.get("code").getAsString();
                }
            }
        }
        return null;
    }

    @Test
    public void phoneAndSmsCodeLogInAndTheMineTabShowsTheUser() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        tapTab(main.get(), 4);
        LoginActivity login = follow(main.get(), LoginActivity.class);
        // MainActivity is paused while login is in front and resumed afterwards, as happens when
        // returning from the login screen.
        main.pause();

        tap(login, R.id.tv_user_agreement);
        ConfigActivity agreement = follow(login, ConfigActivity.class);
        waitFor(() -> shows(agreement.getWindow().getDecorView(), "用户协议：使用本平台"));

        type(login, R.id.et_phone, "13800000001");
        tap(login, R.id.tv_vfcode);
        // The button text switching to the resend state shows that the code request finished, so
        // the sms row exists by now.
        waitFor(() -> ((TextView) login.findViewById(R.id.tv_vfcode)).getText().toString().startsWith("重新发送"));
        type(login, R.id.et_code, smsCode("13800000001"));
        tap(login, R.id.bt_login);
        waitFor(login::isFinishing);
        assertTrue(UserUtils.isLogin());
        // Phone 13800000001 belongs to user 1 in the backend data, and the 我的 tab later shows that
        // user's name.
        assertEquals(1, UserUtils.getUserInfo().getUserinfo().getUser_id());

        main.resume();
        tapTab(main.get(), 4);
        waitFor(() -> shows(main.get().findViewById(R.id.tvUserName), "陈晓明"));
    }

    @Test
    public void anEmptyPhoneOrCodeIsCaughtOnScreenAndAWrongCodeIsRefused() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.tv_vfcode);
        // Asking for a code with no phone is stopped on screen by a toast.
        assertTrue(toasted(login, "请输入手机号"));

        type(login, R.id.et_phone, "13600000002");
        tap(login, R.id.bt_login);
        assertTrue(toasted(login, "请输入验证码"));
        // Login with no code is stopped on screen, and the null shows that no code was ever
        // requested for this phone.
        assertNull(smsCode("13600000002"));

        tap(login, R.id.tv_vfcode);
        waitFor(() -> smsCode("13600000002") != null);
        // A code not matching the requested one is refused by the backend, so the toast is waited
        // for and the user stays logged out.
        type(login, R.id.et_code, "0000");
        tap(login, R.id.bt_login);
        waitFor(() -> toasted(login, "验证码不正确"));
        assertFalse(UserUtils.isLogin());
        assertFalse(login.isFinishing());
    }
}
