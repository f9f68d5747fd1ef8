/*
 * Drives the profile page of a broker user made fresh for each test. It covers opening the page
 * from the 我的 tab, editing nickname, gender and avatar, binding WeChat, logging out, and the case
 * where the server no longer knows the session. The @Before method writes the user into the
 * backend's database and stores a matching login locally, so the app and the database start from
 * the same account. The user field is the database's own row, so assertions read the backend's
 * writes straight from it. WeChat's side is played by WeChatSide, which records the app's requests
 * to WeChat's host and answers them once answerWith is called.
 */
package com.example.ymt.mine;

import static com.example.ymt.AppTest.started;
import static com.example.ymt.Ui.tap;
import static com.example.ymt.Ui.tapTab;
import static com.example.ymt.Ui.toasted;
import static com.example.ymt.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import com.example.ymt.AppTest;
import com.example.ymt.MainActivity;
import com.example.ymt.R;
import com.example.ymt.TestBackend;
import com.example.ymt.WeChatSide;
import com.example.ymt.login.LoginActivity;
import com.example.ymt.util.UserUtils;
import com.example.ymt.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import okhttp3.HttpUrl;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import server.ServiceApi;
import stub.backend.Backend;

/** See and edit my profile (nickname, avatar, bind WeChat) and log out. */
@RunWith(RobolectricTestRunner.class)
public class PersionalActivityTest extends AppTest {

    private JsonObject user;
    private String token;

    /** A user of its own (the test renames it), logged in as a mobilelogin answer is kept. */
    @Before
    public void loggedIn() {
        // Set before any activity starts, so the app's requests to WeChat's host are recorded in
        // WeChatSide.requests, which the binding test reads.
        WeChatSide.keepRequestsHere();
        Backend b = TestBackend.get();
        // Held across nextId and add. The backend writes under the same lock, so no other user can
        // be inserted in between and take the id the mobile is built from.
        synchronized (b.db) {
            user = new JsonObject();
            user.addProperty("nickname", "周一鸣");
            // Gives a mobile unique to this user. If nextId gives 5, this is 13600000015, which is
            // eleven digits as long as 10 plus the id stays below 100.
            user.addProperty("mobile", "136000000" + (10 + b.db.nextId("users")));
            user.addProperty("gender", 1);
            user.addProperty("is_broker", 1);
            user.addProperty("avatar", "/uploads/avatar1.png");
            user.addProperty("jointime", "2024-03-01 10:00");
            b.db.add("users", user);
        }
        // db.add has given the object its id. login returns the token the backend accepts for that
        // user.
        token = b.login(user.get("id").getAsInt());
        // Stored in the shape of a mobilelogin answer. The avatar here is the full address,
        // backend url plus path, while the database keeps the path alone.
        UserUtils.saveUserInfo("{\"userinfo\":{\"user_id\":" + user.get("id") + ",\"nickname\":\"周一鸣\",\"mobile\":" + user.get("mobile")
                + ",\"avatar\":\"" + b.url() + "/uploads/avatar1.png\",\"gender\":1,\"is_broker\":1,\"token\":\"" + token + "\"}}");
    }

    /**
     * Goes the way a user would: the 我的 tab, then the portrait. Robolectric only records the
     * intent a tap starts, so the profile is built from started(main). Waiting on the phone number
     * ensures the profile's data has come back.
     */
    private PersionalActivity openProfileFromMineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapTab(main, 4);
        waitFor(() -> shows(main.findViewById(R.id.tvUserName), "周一鸣"));
        tap(main, R.id.img_portrait);
        PersionalActivity profile = Robolectric.buildActivity(PersionalActivity.class, started(main)).setup().get();
        waitFor(() -> shows(profile.findViewById(R.id.tv_phone), user.get("mobile").getAsString()));
        return profile;
    }

    @Test
    public void profileShowsTheUserSavesNicknameGenderAndAvatarAndLogoutEndsTheSession() throws Exception {
        PersionalActivity profile = openProfileFromMineTab();
        // The new user has no unionid, so WeChat shows as unbound.
        assertTrue(shows(profile.findViewById(R.id.tvWechatStatus), "未绑定"));

        // A new nickname is saved when the keyboard closes.
        type(profile, R.id.edt_userName, "周二鸣");
        // Moves the main looper's clock on so the save queued after typing is carried out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        waitFor(() -> toasted(profile, "修改成功"));
        // The backend updated the same row object held in user, and the locally stored login was
        // updated too.
        assertEquals("周二鸣", user.get("nickname").getAsString());
        assertEquals("周二鸣", UserUtils.getUserInfo().getUserinfo().getNickname());

        assertTrue(shows(profile.findViewById(R.id.tv_gender), "男"));
        // One tap turns 男 into 女, stored as gender 2 where 男 was 1.
        tap(profile, R.id.tv_gender);
        waitFor(() -> shows(profile.findViewById(R.id.tv_gender), "女"));
        assertEquals(2, user.get("gender").getAsInt());

        // The avatar: a picture from the gallery is uploaded, then saved as the profile's avatar.
        waitFor(() -> !ServiceApi.cdn_url.isEmpty());
        // The avatar steps start only once ServiceApi.cdn_url has been filled in.
        tap(profile, R.id.persional_head);
        // This is the gallery request the head tap made. receiveResult needs its intent to match
        // the result to that request.
        ShadowActivity.IntentForResult gallery = shadowOf(profile).getNextStartedActivityForResult();
        File picture = new File(profile.getCacheDir(), "me.png");
        // A small file in the cache dir serves as the picked picture.
        Files.write(picture.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        // The path and the compressed path name the same file, so the upload gets it whichever of
        // them it reads.
        media.setCompressed(true);
        media.setCompressPath(picture.getPath());
        // PictureSelector's own packing of a selection, returned with RESULT_OK as its gallery
        // would return it.
        shadowOf(profile).receiveResult(gallery.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // The server saves the upload under /uploads/u/ and writes that path into the user's
        // avatar.
        waitFor(() -> user.get("avatar").getAsString().startsWith("/uploads/u/"));
        String avatar = TestBackend.get().url() + user.get("avatar").getAsString();
        // The locally stored avatar is the full address, built the same way as in the @Before
        // login.
        waitFor(() -> avatar.equals(UserUtils.getUserInfo().getUserinfo().getAvatar()));

        tap(profile, R.id.login_out);
        // Logout finishes the page, clears the local login and ends the token on the server, so
        // userOf finds no user for it.
        waitFor(profile::isFinishing);
        assertFalse(UserUtils.isLogin());
        assertNull(TestBackend.get().userOf(token));
        Intent home = started(profile);
        // The page then starts MainActivity with pos 0, the first tab.
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(0, home.getIntExtra("pos", -1));
    }

    @Test
    public void bindingWeChatGoesToWeChatsHostAndWithItsAnswerBindsUnlessAnotherAccountHasIt() {
        PersionalActivity profile = openProfileFromMineTab();
        // No WeChat app exists under Robolectric, so the tap only shows the not-installed toast.
        tap(profile, R.id.tvWechatStatus);
        waitFor(() -> toasted(profile, "未安装微信或者微信版本过低"));
        // WXEntryActivity still receives an answer. Before WeChatSide is given a reply, the token
        // exchange fails and so does the binding.
        deliverWeChatAnswer("wx-code-26");
        waitFor(() -> toasted(profile, "微信绑定失败"));
        // The first recorded request is the code-for-token exchange, carrying the app id and the
        // code just delivered.
        HttpUrl url = WeChatSide.requests.get(0);
        assertEquals("/sns/oauth2/access_token", url.encodedPath());
        assertEquals("YOUR_WX_APP_ID", url.queryParameter("appid"));
        assertEquals("wx-code-26", url.queryParameter("code"));

        // With WeChat answering (the test stands in for it), the account is bound on the server.
        String[] unionid = {"wx-union-other"};
        JsonObject other = new JsonObject();
        other.addProperty("nickname", "别人");
        other.addProperty("unionid", "wx-union-other");
        // Another account already holding wx-union-other, added under the db's lock as the
        // backend's own writes are.
        synchronized (TestBackend.get().db) {
            TestBackend.get().db.add("users", other);
        }
        // The reply reads unionid[0] each time it is built. The array therefore lets the same
        // lambda answer with a different unionid on the third attempt.
        WeChatSide.answerWith(u -> "{\"access_token\":\"at-26\",\"openid\":\"wx-open-26\",\"unionid\":\"" + unionid[0] + "\"}");
        tap(profile, R.id.tvWechatStatus);
        deliverWeChatAnswer("wx-code-27");
        // The server refuses a unionid that another user holds, and this user's row gets none.
        waitFor(() -> toasted(profile, "该账号已绑定其他用户"));
        assertFalse(user.has("unionid"));

        // No one holds this unionid, so this time the server binds it and keeps WeChat's openid as
        // app_openid.
        unionid[0] = "wx-union-26";
        tap(profile, R.id.tvWechatStatus);
        deliverWeChatAnswer("wx-code-28");
        waitFor(() -> shows(profile.findViewById(R.id.tvWechatStatus), "已绑定"));
        assertEquals("wx-union-26", user.get("unionid").getAsString());
        assertEquals("wx-open-26", user.get("app_openid").getAsString());
    }

    @Test
    public void anExpiredSessionLogsOutAndOpensLogin() {
        // The token is ended on the server before the profile opens, and no MainActivity is built.
        // The profile's request finds the session gone, clears the local login and starts
        // LoginActivity.
        TestBackend.get().logout(token);
        PersionalActivity profile = Robolectric.buildActivity(PersionalActivity.class).setup().get();
        waitFor(() -> !UserUtils.isLogin());
        Intent next = started(profile);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Plays WeChat returning to the app: an auth response with ERR_OK and the code is handed to
     * WXEntryActivity as its launch intent.
     */
    private static void deliverWeChatAnswer(String code) {
        Intent answer = WeChatSide.deliverAuth(BaseResp.ErrCode.ERR_OK, code);
        Robolectric.buildActivity(WXEntryActivity.class, answer).setup();
    }
}
