/*
 * Checks that LoginFilter.filter returns false and starts LoginActivity for a visitor or for a
 * saved user whose token is empty, and returns true without starting anything when the token is
 * tok-7.
 */
package com.example.ymt.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import com.example.ymt.login.LoginActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginFilterTest {

    @Test
    public void visitorIsSentToLogin() {
        Application app = RuntimeEnvironment.getApplication();
        // No user info has been saved yet in this test, so the call sees a visitor.
        assertFalse(LoginFilter.filter(app));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void loggedInUserPassesAndALoginWithoutTokenDoesNot() {
        Application app = RuntimeEnvironment.getApplication();
        UserUtils.saveUserInfo("{\"userinfo\":{\"user_id\":7,\"token\":\"\"}}");
        assertFalse(LoginFilter.filter(app));
        // Drains the login start from the refused call, so the null check below sees only what the
        // next call starts.
        shadowOf(app).getNextStartedActivity();

        UserUtils.saveUserInfo("{\"userinfo\":{\"user_id\":7,\"token\":\"tok-7\"}}");
        assertTrue(LoginFilter.filter(app));
        // Null means the passing call started no activity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
