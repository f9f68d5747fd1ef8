// Stand-in for the app's backend (the real one can't be had), written for this project: logging
// in (SMS code, WeChat/QQ ids, binding a phone), the profile and logging out.
package stub.backend;

import static stub.backend.Backend.fail;
import static stub.backend.Backend.ok;
import static stub.backend.Db.i;
import static stub.backend.Db.s;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Iterator;

/**
 * The SMS gateway is not here: /api/sms/send keeps the code it made for a phone in the data
 * ("sms" rows) and prints it on the console, so a user can type it.
 */
final class AccountApi {

    /** What the app must find inside data when a WeChat/QQ account has no phone yet (ResponseCode.NEED_BIND_PHONE). */
    static final int NEED_BIND_PHONE = 405;
    private static final String[] THIRD_IDS = {"unionid", "app_openid", "qq_openid"};
    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountApi() {
    }

    static void register(Backend b) {
        Db db = b.db;
        b.route("/api/sms/send", r -> sendSms(db, r));
        b.route("/api/user/mobilelogin", r -> mobileLogin(b, r));
        b.route("/api/user/wx_qq_login", r -> thirdLogin(b, r));
        b.route("/api/user/bind_wxqq", r -> {
            JsonObject u = r.requireUser();
            if (!hasThirdId(r)) return fail("参数错误");
            for (String k : THIRD_IDS) {
                JsonObject other = r.has(k) ? userBy(db, k, r.str(k)) : null;
                if (other != null && other != u) return fail("该账号已绑定其他用户");
            }
            for (String k : THIRD_IDS) if (r.has(k)) u.addProperty(k, r.str(k));
            return ok(null, "绑定成功");
        });
        b.route("/api/user/profile", r -> {
            JsonObject u = r.requireUser();
            if (r.has("nickname")) u.addProperty("nickname", r.str("nickname").trim());
            if (r.has("gender")) u.addProperty("gender", r.num("gender", 1) == 0 ? 2 : 1);
            if (r.has("bio")) u.addProperty("bio", r.str("bio"));
            // The app sends cdn_url + the upload's path; keep the path, served as a full URL again.
            if (r.has("avatar")) u.addProperty("avatar", r.str("avatar").replace(b.url(), ""));
            return ok(null, "修改成功");
        });
        b.route("/api/user/logout", r -> {
            r.requireUser();
            b.logout(r.token);
            return ok(null, "退出成功");
        });
    }

    /** Makes a 4-digit code for the phone and event, keeps it (replacing an older one) and prints it. */
    static Backend.Reply sendSms(Db db, Req r) {
        String mobile = r.str("mobile"), event = r.str("event", "mobilelogin");
        if (!mobile.matches("1\\d{10}")) return fail("手机号不正确");
        // The app signs md5(lower("uniqueId=..&mobile=..&event=..")).
        String signed = String.format("uniqueId=%s&mobile=%s&event=%s", r.str("uniqueId"), mobile, event).toLowerCase();
        if (!md5(signed).equals(r.str("sign").toLowerCase())) return fail("签名错误");
        String code = String.valueOf(1000 + RANDOM.nextInt(9000));
        dropCode(db, mobile, event);
        JsonObject row = new JsonObject();
        row.addProperty("mobile", mobile);
        row.addProperty("event", event);
        row.addProperty("code", code);
        row.addProperty("createtime", Db.now());
        db.add("sms", row);
        System.out.println("[stand-in SMS] " + mobile + " " + event + " code: " + code);
        return ok(null, "发送成功");
    }

    /** The SMS code of the phone for the event, or "" when none was sent. */
    static String smsCode(Db db, String mobile, String event) {
        for (JsonObject x : db.all("sms")) if (s(x, "mobile").equals(mobile) && s(x, "event").equals(event)) return s(x, "code");
        return "";
    }

    private static void dropCode(Db db, String mobile, String event) {
        for (Iterator<JsonElement> it = db.arr("sms").iterator(); it.hasNext(); ) {
            JsonObject x = it.next().getAsJsonObject();
            if (s(x, "mobile").equals(mobile) && s(x, "event").equals(event)) it.remove();
        }
    }

    /**
     * Checks phone and code, finds the user of the phone or creates one, binds the WeChat/QQ ids
     * the request carries (BindMobileActivity), and answers the user with a new token.
     */
    static Backend.Reply mobileLogin(Backend b, Req r) {
        Db db = b.db;
        String mobile = r.str("mobile"), captcha = r.str("captcha");
        if (!mobile.matches("1\\d{10}")) return fail("手机号不正确");
        String code = smsCode(db, mobile, "mobilelogin");
        if (code.isEmpty() || !code.equals(captcha)) return fail("验证码不正确");
        for (String k : THIRD_IDS) {
            JsonObject other = r.has(k) ? userBy(db, k, r.str(k)) : null;
            if (other != null && !s(other, "mobile").equals(mobile)) return fail("该账号已绑定其他手机号");
        }
        dropCode(db, mobile, "mobilelogin");
        JsonObject u = userBy(db, "mobile", mobile);
        if (u == null) {
            u = new JsonObject();
            u.addProperty("id", db.nextId("users"));
            u.addProperty("username", mobile);
            u.addProperty("nickname", r.has("nickname") ? r.str("nickname") : mobile.substring(0, 3) + "****" + mobile.substring(7));
            u.addProperty("mobile", mobile);
            // WeChat sends sex 1/2 (0 unknown), QQ 男/女; the data keeps 1 男, 2 女.
            u.addProperty("gender", r.str("gender").equals("2") || r.str("gender").equals("女") ? 2 : 1);
            u.addProperty("is_broker", 1);
            u.addProperty("avatar", r.has("avatar") ? r.str("avatar") : "/uploads/avatar_default.png");
            u.addProperty("city", "上海市");
            u.addProperty("parent_id", 0);
            u.addProperty("score", 0);
            u.addProperty("money", "0.00");
            u.addProperty("last_sign_date", "");
            u.addProperty("jointime", Db.now());
            u.addProperty("msg_open", 1);
            db.add("users", u);
        }
        for (String k : THIRD_IDS) if (r.has(k)) u.addProperty(k, r.str(k));
        return ok(login(b, u), "登录成功");
    }

    /** A known WeChat/QQ account logs in; an unknown one is asked for a phone (code 405 inside data). */
    static Backend.Reply thirdLogin(Backend b, Req r) {
        if (!hasThirdId(r)) return fail("参数错误");
        JsonObject u = null;
        for (String k : THIRD_IDS) if (u == null && r.has(k)) u = userBy(b.db, k, r.str(k));
        if (u == null) {
            JsonObject data = new JsonObject();
            data.addProperty("code", NEED_BIND_PHONE);
            return Backend.reply(NEED_BIND_PHONE, "请绑定手机号", data);
        }
        for (String k : THIRD_IDS) if (r.has(k)) u.addProperty(k, r.str(k));
        return ok(login(b, u), "登录成功");
    }

    /** UserInfoEntity: {userinfo: {user_id, nickname, avatar, mobile, gender, is_broker, token}}. */
    static JsonObject login(Backend b, JsonObject u) {
        JsonObject info = new JsonObject();
        info.addProperty("id", i(u, "id"));
        info.addProperty("user_id", i(u, "id"));
        info.addProperty("username", s(u, "username"));
        info.addProperty("nickname", s(u, "nickname"));
        info.addProperty("avatar", s(u, "avatar"));
        info.addProperty("mobile", s(u, "mobile"));
        info.addProperty("gender", appGender(u));
        info.addProperty("is_broker", i(u, "is_broker"));
        info.addProperty("token", b.login(i(u, "id")));
        JsonObject o = new JsonObject();
        o.add("userinfo", info);
        return o;
    }

    /** The data keeps gender as 1 男, 2 女; the app shows 0 as 女 and anything else as 男, and sends 0/1. */
    static int appGender(JsonObject u) {
        return i(u, "gender") == 2 ? 0 : 1;
    }

    private static boolean hasThirdId(Req r) {
        for (String k : THIRD_IDS) if (r.has(k)) return true;
        return false;
    }

    private static JsonObject userBy(Db db, String field, String value) {
        for (JsonObject u : db.all("users")) if (!value.isEmpty() && s(u, field).equals(value)) return u;
        return null;
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
