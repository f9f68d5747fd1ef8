// Stand-in for the app's backend (the real one can't be had), written for this project: the paths
// of the 我的 centre (favourites, comments, services, points and sign-in, rewards, team, settings,
// browse history, 买房百科).
package stub.backend;

import static stub.backend.Backend.fail;
import static stub.backend.Backend.ok;
import static stub.backend.Backend.page;
import static stub.backend.Db.day;
import static stub.backend.Db.i;
import static stub.backend.Db.pick;
import static stub.backend.Db.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * 我的: the user's favourites, comments, services (appointments) and rating them, the points page
 * and the daily sign-in, prizes, team, browse history, the push switch, feedback and the
 * 买房百科 list. Its own data (sign-in scores and rule, prize logs) comes from mine.json.
 */
final class MineApi {

    static final String SIGN_MEMO = "每日签到";

    private MineApi() {
    }

    static void register(Backend b) {
        Db db = b.db;
        loadData(db);
        b.route("/api/house/my_collect_list", r -> myFavorites(db, r));
        b.route("/api/house/my_comment_list", r -> myComments(db, r));
        b.route("/api/appoint/my_appoint_log_list", r -> myServices(db, r));
        b.route("/api/score/index", r -> ok(scoreIndex(db, r.requireUser())));
        b.route("/api/score/sign", r -> sign(db, r.requireUser()));
        b.route("/api/score/prize_list", r -> prizes(db, r));
        b.route("/api/user/my_team_list", r -> myTeam(db, r));
        b.route("/api/article/service_list", r -> encyclopedia(db));
        b.route("/api/house/my_view_list", r -> myViews(db, r));
        b.route("/api/user/msgopenstate", r -> {
            JsonObject u = r.requireUser();
            int state = r.num("msg_open_state", 0);
            if (state != 1 && state != 2) return fail("参数错误");
            u.addProperty("msg_open", state);
            return ok(null, state == 1 ? "已开启消息推送" : "已关闭消息推送");
        });
        b.route("/api/user/feedback", r -> {
            JsonObject u = r.requireUser();
            String content = r.str("content").trim(), mobile = r.str("mobile").trim();
            if (content.isEmpty()) return fail("请输入反馈内容");
            if (!CommonApi.MOBILE.matcher(mobile).matches()) return fail("请输入正确的手机号");
            JsonObject f = new JsonObject();
            f.addProperty("id", db.nextId("feedbacks"));
            f.addProperty("user_id", i(u, "id"));
            f.addProperty("content", content);
            f.addProperty("mobile", mobile);
            f.addProperty("createtime", Db.now());
            db.add("feedbacks", f);
            return ok(null, "提交成功");
        });
    }

    /** Adds the tables of mine.json that the data does not have yet. */
    static void loadData(Db db) {
        try (InputStream in = MineApi.class.getResourceAsStream("/mine.json")) {
            if (in == null) throw new IOException("mine.json is not on the class path");
            JsonObject o = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                if (!e.getKey().startsWith("_") && !db.root.has(e.getKey())) db.root.add(e.getKey(), e.getValue());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static Comparator<JsonObject> newestFirst() {
        return Comparator.comparingLong((JsonObject x) -> -Db.epoch(s(x, "createtime"))).thenComparingInt(x -> -i(x, "id"));
    }

    // ---- favourites, history ----

    /** A layout as Favorite.Houselayout reads it. */
    static JsonObject layoutItem(Db db, JsonObject l) {
        JsonObject o = pick(l, "id", "house_id", "name", "face", "content", "floor_num", "wei_num", "ting_num", "room_num", "sale_state");
        o.addProperty("house_building_id", i(l, "building_id"));
        o.addProperty("sale_state_text", db.optionName("sale_states", i(l, "sale_state")));
        o.addProperty("space", String.valueOf(Db.num(Db.d(l, "space"))));
        o.addProperty("price", String.valueOf(i(l, "price")));
        o.addProperty("total_price", String.valueOf(Db.layoutTotal(l)));
        List<String> images = Db.jsonStrings(l.get("images"));
        o.addProperty("images", String.join(",", images));
        o.add("images_arr", Db.strings(images));
        o.addProperty("tags", String.join(",", Db.jsonStrings(l.get("tags"))));
        int n = 0;
        for (JsonObject f : db.rows("favorites", "house_layout_id", i(l, "id"))) if (i(f, "type") == 2) n++;
        o.addProperty("collect_num", n);
        o.addProperty("status", "normal");
        o.addProperty("status_text", "正常");
        return o;
    }

    /** The user's favourites (type 1 a house, 2 a layout), newest first, as Favorite. */
    static Backend.Reply myFavorites(Db db, Req r) {
        JsonObject u = r.requireUser();
        List<JsonObject> l = db.rows("favorites", "user_id", i(u, "id"));
        l.sort(newestFirst());
        List<JsonElement> items = new ArrayList<>();
        for (JsonObject f : l) {
            JsonObject h = db.byId("houses", i(f, "house_id"));
            JsonObject lay = db.byId("layouts", i(f, "house_layout_id"));
            if (h == null || (i(f, "type") == 2 && lay == null)) continue;
            JsonObject o = pick(f, "id", "user_id", "house_id", "house_layout_id", "type");
            o.addProperty("type_text", i(f, "type") == 2 ? "户型" : "楼盘");
            o.addProperty("createtime", Db.epoch(s(f, "createtime")));
            JsonObject house = db.houseItem(h, u);
            o.add("house", house);
            o.add("house_tag_ids_text_arr", house.get("house_tag_ids_text_arr"));
            if (lay != null) o.add("houselayout", layoutItem(db, lay));
            items.add(o);
        }
        return page(items, r);
    }

    /** The houses the user viewed, newest first, as BrowseRecord. */
    static Backend.Reply myViews(Db db, Req r) {
        JsonObject u = r.requireUser();
        List<JsonObject> l = db.rows("views", "user_id", i(u, "id"));
        l.sort(newestFirst());
        List<JsonElement> items = new ArrayList<>();
        for (JsonObject v : l) {
            JsonObject h = db.byId("houses", i(v, "house_id"));
            if (h == null) continue;
            JsonObject o = pick(v, "id", "user_id", "house_id");
            o.addProperty("createtime", Db.epoch(s(v, "createtime")));
            o.addProperty("updatetime", Db.epoch(s(v, "createtime")));
            o.add("house", db.houseItem(h, u));
            items.add(o);
        }
        return page(items, r);
    }

    // ---- comments, services ----

    /**
     * The user's own comments as the app's Comment: type 1 asks for those on houses (the data's
     * kinds 1 and 2), type 2 for those on a consultant's service (kind 3). Newest first.
     */
    static Backend.Reply myComments(Db db, Req r) {
        JsonObject u = r.requireUser();
        boolean onBrokers = r.num("type", 1) == 2;
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : db.rows("comments", "user_id", i(u, "id"))) if ((i(c, "type") == 3) == onBrokers) l.add(c);
        l.sort(newestFirst());
        List<JsonElement> items = new ArrayList<>();
        for (JsonObject c : l) {
            JsonObject o = pick(c, "id", "house_id", "broker_user_id", "content", "star");
            o.addProperty("type", onBrokers ? 2 : 1);
            o.addProperty("createtime", Db.epoch(s(c, "createtime")));
            o.addProperty("createtime_text", day(s(c, "createtime")));
            JsonObject h = db.byId("houses", i(c, "house_id"));
            if (h != null) {
                JsonObject house = pick(h, "id", "name");
                house.addProperty("image_text", s(h, "image"));
                o.add("house", house);
            }
            if (onBrokers) o.add("broker", pick(db.userBrief(db.byId("users", i(c, "broker_user_id"))), "id", "nickname", "avatar"));
            items.add(o);
        }
        return page(items, r);
    }

    /** The user's appointments (a broker's: those it serves), newest first, as Service. */
    static Backend.Reply myServices(Db db, Req r) {
        JsonObject u = r.requireUser();
        boolean broker = i(u, "is_broker") == 2;
        List<JsonObject> l = db.rows("appoints", broker ? "broker_user_id" : "user_id", i(u, "id"));
        l.sort(newestFirst());
        List<JsonElement> items = new ArrayList<>();
        for (JsonObject a : l) {
            JsonObject o = pick(a, "id", "city", "house_id", "broker_user_id", "house_state", "view_date");
            o.addProperty("house_state_text", s(db.byId("appoint_states", i(a, "house_state")), "name"));
            o.addProperty("type_text", s(db.byId("appoint_types", i(a, "type")), "name"));
            JsonObject h = db.byId("houses", i(a, "house_id"));
            if (h != null) {
                o.add("house", pick(db.houseItem(h, u), "id", "name", "city", "region", "addr", "price", "min_space", "max_space", "image_text"));
            }
            JsonObject b = db.byId("users", i(a, "broker_user_id"));
            if (b != null) {
                JsonObject brief = pick(db.userBrief(b), "id", "nickname", "avatar");
                brief.addProperty("jointime", Db.epoch(s(b, "jointime")));
                o.add("broker", brief);
            }
            items.add(o);
        }
        return page(items, r);
    }

    // ---- points ----

    static JsonObject signConfig(Db db) {
        return db.obj("sign");
    }

    static boolean isSignLog(JsonObject log) {
        return i(log, "task_id") == 0 && SIGN_MEMO.equals(s(log, "memo"));
    }

    static boolean signedOn(Db db, JsonObject u, LocalDate d) {
        for (JsonObject l : db.rows("score_logs", "user_id", i(u, "id"))) {
            if (isSignLog(l) && day(s(l, "createtime")).equals(d.toString())) return true;
        }
        return false;
    }

    /** The days in a row the user has signed, up to today when signed today, else up to yesterday. */
    static int streak(Db db, JsonObject u) {
        LocalDate d = LocalDate.now(Db.ZONE);
        if (!signedOn(db, u, d)) d = d.minusDays(1);
        int n = 0;
        while (signedOn(db, u, d)) {
            n++;
            d = d.minusDays(1);
        }
        return n;
    }

    static boolean signedToday(Db db, JsonObject u) {
        return signedOn(db, u, LocalDate.now(Db.ZONE));
    }

    static int scoreOfDay(Db db, int dayInRound) {
        JsonArray scores = signConfig(db).getAsJsonArray("scores");
        return scores.get((dayInRound - 1) % scores.size()).getAsInt();
    }

    /** The points a sign-in today gives (0 when already signed today). */
    static int signScoreToday(Db db, JsonObject u) {
        return signedToday(db, u) ? 0 : scoreOfDay(db, streak(db, u) + 1);
    }

    /** ScoreIndexBean: the user's score, the sign-in round (7 days), the day's tasks and the rule. */
    static JsonObject scoreIndex(Db db, JsonObject u) {
        JsonObject cfg = signConfig(db);
        int round = cfg.getAsJsonArray("scores").size();
        int streak = streak(db, u);
        boolean today = signedToday(db, u);
        // Days of the current round already signed; a full round shows as done until the next sign-in.
        int done = streak == 0 ? 0 : (streak - 1) % round + 1;
        if (!today && done == round) done = 0;
        LocalDate first = LocalDate.now(Db.ZONE).minusDays(today ? done - 1 : done);
        JsonObject o = new JsonObject();
        o.addProperty("my_score", i(u, "score"));
        o.addProperty("today_is_sign", today);
        o.addProperty("draw_prize_image", s(cfg, "draw_prize_image"));
        o.addProperty("rule", s(cfg, "rule"));
        JsonArray sign = new JsonArray();
        for (int k = 1; k <= round; k++) {
            JsonObject d = new JsonObject();
            LocalDate date = first.plusDays(k - 1);
            d.addProperty("day", date.toString());
            d.addProperty("day_text", date.getMonthValue() + "." + date.getDayOfMonth());
            d.addProperty("score", String.valueOf(scoreOfDay(db, k)));
            d.addProperty("is_sign", k <= done);
            sign.add(d);
        }
        o.add("sign_data", sign);
        List<JsonObject> tasks = new ArrayList<>();
        for (JsonObject t : db.all("score_tasks")) if ("normal".equals(s(t, "status"))) tasks.add(t);
        tasks.sort(Comparator.comparingInt((JsonObject t) -> -i(t, "weigh")));
        String[] typeNames = {"", "咨询顾问", "预约看房", "刷一刷", "我想问", "分享"};
        JsonArray taskData = new JsonArray();
        for (JsonObject t : tasks) {
            JsonObject x = pick(t, "name", "image", "discription", "score", "limit_num", "limit_seconds", "status");
            x.addProperty("id", String.valueOf(i(t, "id")));
            x.addProperty("type", String.valueOf(i(t, "type")));
            x.addProperty("weigh", String.valueOf(i(t, "weigh")));
            x.addProperty("task_log_count", String.valueOf(CommonApi.timesToday(db, u, t)));
            x.addProperty("is_complete", CommonApi.doneToday(db, u, t));
            x.addProperty("image_text", s(t, "image"));
            int type = i(t, "type");
            x.addProperty("type_text", type > 0 && type < typeNames.length ? typeNames[type] : "");
            x.addProperty("status_text", "正常");
            taskData.add(x);
        }
        o.add("task_data", taskData);
        return o;
    }

    /** Signs the user in for today: the points of the next day of the round; once a day. */
    static Backend.Reply sign(Db db, JsonObject u) {
        if (signedToday(db, u)) return fail("今日已签到");
        int score = signScoreToday(db, u);
        u.addProperty("last_sign_date", Db.today());
        JsonObject log = CommonApi.addPoints(db, u, score, SIGN_MEMO);
        JsonObject o = new JsonObject();
        o.addProperty("score", score);
        o.addProperty("my_score", i(log, "after"));
        return ok(o, "签到成功，获得" + score + "积分");
    }

    /** The user's prizes as PrizeBean, newest first; reward_type 2 积分, 3 实物, 0 or none all. */
    static Backend.Reply prizes(Db db, Req r) {
        JsonObject u = r.requireUser();
        int type = r.num("reward_type", 0);
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject p : db.rows("prize_logs", "user_id", i(u, "id"))) if (type == 0 || i(p, "reward_type") == type) l.add(p);
        l.sort(newestFirst());
        List<JsonElement> items = new ArrayList<>();
        for (JsonObject p : l) {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "user_id", "reward_id", "reward_name", "reward_image", "reward_score", "reward_code", "is_receive", "draw_type", "remark"}) {
                o.addProperty(k, s(p, k));
            }
            o.addProperty("reward_type", i(p, "reward_type"));
            o.addProperty("createtime", Db.epoch(s(p, "createtime")));
            o.addProperty("updatetime", String.valueOf(Db.epoch(s(p, "createtime"))));
            o.addProperty("createtime_text", s(p, "createtime"));
            o.addProperty("reward_image_text", s(p, "reward_image"));
            o.addProperty("reward_type_text", s(db.byId("reward_types", i(p, "reward_type")), "name"));
            o.addProperty("is_receive_text", i(p, "is_receive") == 2 ? "已领取" : "未领取");
            o.addProperty("draw_type_text", "积分抽奖");
            items.add(o);
        }
        return page(items, r);
    }

    // ---- team ----

    /** The users this user invited (parent_id), newest first, as TeamMember, with how far their appointments got. */
    static Backend.Reply myTeam(Db db, Req r) {
        JsonObject u = r.requireUser();
        List<JsonObject> l = db.rows("users", "parent_id", i(u, "id"));
        l.sort(Comparator.comparingLong((JsonObject x) -> -Db.epoch(s(x, "jointime"))).thenComparingInt(x -> -i(x, "id")));
        List<JsonElement> items = new ArrayList<>();
        for (JsonObject m : l) {
            JsonObject o = pick(m, "id", "nickname", "avatar");
            String mobile = s(m, "mobile");
            o.addProperty("mobile", mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile);
            o.addProperty("is_empty_avatar", s(m, "avatar").isEmpty());
            o.addProperty("jointime_text", day(s(m, "jointime")));
            boolean broker = i(m, "is_broker") == 2;
            o.addProperty("is_broker_text", broker ? "是" : "否");
            o.addProperty("user_type_text", broker ? "顾问" : "普通用户");
            o.add("tags_arr", m.has("tags") ? m.get("tags") : new JsonArray());
            List<JsonObject> appoints = db.rows("appoints", "user_id", i(m, "id"));
            appoints.sort(newestFirst());
            int max = 0;
            for (JsonObject a : appoints) max = Math.max(max, i(a, "house_state"));
            o.addProperty("house_state_text", appoints.isEmpty() ? "未报备" : s(db.byId("appoint_states", i(appoints.get(0), "house_state")), "name"));
            o.addProperty("max_house_state_text", max == 0 ? "未报备" : s(db.byId("appoint_states", max), "name"));
            o.addProperty("return_money", 0);
            items.add(o);
        }
        return page(items, r);
    }

    // ---- 买房百科 ----

    /** The 买房百科 categories (classify 1), each with its articles, as BuyHouseEncyclopedia. */
    static Backend.Reply encyclopedia(Db db) {
        JsonArray out = new JsonArray();
        for (JsonObject c : db.rows("article_categories", "classify", 1)) {
            List<JsonObject> arts = db.rows("articles", "category_id", i(c, "id"));
            arts.sort(newestFirst());
            JsonArray data = new JsonArray();
            for (JsonObject a : arts) data.add(pick(a, "id", "name", "content"));
            if (data.size() == 0) continue;
            JsonObject o = new JsonObject();
            o.addProperty("articlecategory_id", i(c, "id"));
            o.addProperty("articlecategory_name", s(c, "name"));
            o.add("data", data);
            out.add(o);
        }
        return ok(out);
    }
}
