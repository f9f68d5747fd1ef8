// Stand-in for the app's backend (the real one can't be had), written for this project: the paths
// that several screens share (appointments, favourites, comments, share codes, articles, points).
package stub.backend;

import static stub.backend.Backend.fail;
import static stub.backend.Backend.ok;
import static stub.backend.Backend.page;
import static stub.backend.Db.day;
import static stub.backend.Db.i;
import static stub.backend.Db.ints;
import static stub.backend.Db.pick;
import static stub.backend.Db.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

/** Appointments (报备), favourites, comments and likes, share QR codes, article detail, point tasks and logs. */
final class CommonApi {

    static final Pattern MOBILE = Pattern.compile("1[3-9]\\d{9}");

    private CommonApi() {
    }

    static void register(Backend b) {
        Db db = b.db;
        b.route("/api/house/create_appoint_log", r -> createAppoint(db, r));
        b.route("/api/house/free_car_num", r -> {
            // 专车看房 (type 3) appointments, counted by person (mobile).
            Set<String> who = new HashSet<>();
            for (JsonObject a : db.rows("appoints", "type", 3)) who.add(s(a, "mobile"));
            return ok(who.size());
        });
        b.route("/api/house/collect_house", r -> collect(db, r));
        b.route("/api/house/comment_list", r -> commentList(db, r));
        b.route("/api/house/comment", r -> comment(b, r));
        b.route("/api/house/like_comment", r -> {
            int uid = i(r.requireUser(), "id");
            JsonObject c = db.byId("comments", r.num("id", 0));
            if (c == null) return fail("评论不存在");
            List<Integer> likes = ints(c, "like_user_ids");
            boolean like = !likes.contains(uid);
            if (like) likes.add(uid);
            else likes.remove(Integer.valueOf(uid));
            JsonArray a = new JsonArray();
            for (int u : likes) a.add(u);
            c.add("like_user_ids", a);
            JsonObject o = new JsonObject();
            o.addProperty("id", i(c, "id"));
            o.addProperty("is_like", like);
            o.addProperty("like_num", likes.size());
            return ok(o, like ? "点赞成功" : "已取消点赞");
        });
        b.route("/api/house/share_qrcode", r -> db.byId("houses", r.num("id", 0)) == null ? fail("楼盘不存在")
                : ok("/uploads/qrcode_house" + r.num("id", 0) + ".png"));
        b.route("/api/article/share_qrcode", r -> db.byId("articles", r.num("id", 0)) == null ? fail("文章不存在")
                : ok("/uploads/qrcode_article" + r.num("id", 0) + ".png"));
        b.route("/api/article/article_detail", r -> {
            JsonObject a = db.byId("articles", r.num("id", 0));
            if (a == null) return fail("文章不存在");
            a.addProperty("view_num", i(a, "view_num") + 1);
            return ok(StartApi.article(db, a));
        });
        b.route("/api/score/dotask", r -> {
            JsonObject u = r.requireUser();
            JsonObject t = db.byId("score_tasks", r.num("task_id", 0));
            if (t == null || !"normal".equals(s(t, "status"))) return fail("任务不存在");
            if (doneToday(db, u, t)) return fail("今日该任务已完成");
            JsonObject log = completeTask(db, u, t);
            JsonObject o = new JsonObject();
            o.addProperty("score", i(t, "score"));
            o.addProperty("my_score", i(log, "after"));
            return ok(o, "任务完成，获得" + i(t, "score") + "积分");
        });
        b.route("/api/score/score_list", r -> {
            List<JsonObject> l = db.rows("score_logs", "user_id", i(r.requireUser(), "id"));
            l.sort(Comparator.comparingLong((JsonObject x) -> -Db.epoch(s(x, "createtime"))).thenComparingInt(x -> -i(x, "id")));
            List<JsonElement> items = new ArrayList<>();
            for (JsonObject x : l) {
                JsonObject o = pick(x, "id", "before", "after", "memo");
                o.addProperty("score", i(x, "after") - i(x, "before"));
                o.addProperty("createtime", Db.epoch(s(x, "createtime")));
                o.addProperty("createtime_text", s(x, "createtime"));
                items.add(o);
            }
            return page(items, r);
        });
    }

    // ---- appointments ----

    /**
     * An appointment as the app sends it: type 1 订阅 (subscribe_type 1 变价, 2 开盘, 3 动态; needs a
     * house), 2 留电咨询, 3 专车看房 (needs view_date, not in the past), 4 预约看房 / 帮我找房, 5 资讯咨询.
     * Always needs an 11-digit mobile. Stored in "appoints" at house_state 1 (待看房), with the user
     * when logged in; the broker only when sent (none = the public pool).
     */
    static Backend.Reply createAppoint(Db db, Req r) {
        JsonObject u = r.user();
        int type = r.num("type", 0), sub = r.num("subscribe_type", 0), houseId = r.num("house_id", 0), brokerId = r.num("broker_user_id", 0);
        String mobile = r.str("mobile").trim(), date = r.str("view_date").trim();
        if (db.byId("appoint_types", type) == null) return fail("预约类型错误");
        if (!MOBILE.matcher(mobile).matches()) return fail("请输入正确的手机号");
        JsonObject h = houseId > 0 ? db.byId("houses", houseId) : null;
        if (houseId > 0 && h == null) return fail("楼盘不存在");
        if (brokerId > 0 && i(db.byId("users", brokerId), "is_broker") != 2) return fail("顾问不存在");
        if (type == 1) {
            if (h == null) return fail("请选择要订阅的楼盘");
            JsonObject st = db.byId("subscribe_types", sub);
            if (st == null) return fail("订阅类型错误");
            for (JsonObject a : db.rows("appoints", "house_id", houseId)) {
                boolean same = u != null ? i(a, "user_id") == i(u, "id") : s(a, "mobile").equals(mobile);
                if (i(a, "type") == 1 && i(a, "subscribe_type") == sub && same) return fail("您已订阅过该楼盘的" + s(st, "name"));
            }
        }
        if (type == 3) {
            if (date.isEmpty()) return fail("请选择看房时间");
            try {
                if (LocalDate.parse(date).isBefore(LocalDate.now(Db.ZONE))) return fail("看房时间不能早于今天");
            } catch (DateTimeParseException e) {
                return fail("看房时间格式错误");
            }
        }
        JsonObject a = new JsonObject();
        a.addProperty("id", db.nextId("appoints"));
        a.addProperty("user_id", u == null ? 0 : i(u, "id"));
        a.addProperty("broker_user_id", brokerId);
        a.addProperty("house_id", h == null ? 0 : houseId);
        a.addProperty("city", h != null ? s(h, "city") : r.has("city") ? r.str("city") : s(u, "city"));
        a.addProperty("type", type);
        a.addProperty("mobile", mobile);
        a.addProperty("house_state", 1);
        a.addProperty("view_date", date);
        a.addProperty("createtime", Db.now());
        a.addProperty("subscribe_type", type == 1 ? sub : 0);
        // 帮我找房 sends its demand; the region it picked comes as "orther_areas".
        if (r.has("orther_areas")) a.addProperty("region", r.str("orther_areas"));
        for (String k : new String[]{"max_total_price", "house_search_roomnum_ids", "remark"}) if (r.has(k)) a.addProperty(k, r.str(k));
        db.add("appoints", a);
        // The points tasks these screens stand for: 专车看房 → 预约看房 (task type 2), 留电 to a broker → 咨询顾问 (1).
        if (u != null && type == 3) completeTaskOfType(db, u, 2);
        if (u != null && type == 2 && brokerId > 0) completeTaskOfType(db, u, 1);
        return ok(null, type == 1 ? "订阅成功" : "预约成功");
    }

    // ---- favourites ----

    /** Toggles a favourite: type 1 a house (house_id), type 2 a layout (house_layout_id). Answers the new state. */
    static Backend.Reply collect(Db db, Req r) {
        int uid = i(r.requireUser(), "id");
        int layoutId = r.num("house_layout_id", 0), houseId = r.num("house_id", 0);
        int type = r.num("type", layoutId > 0 ? 2 : 1);
        if (type == 2) {
            JsonObject l = db.byId("layouts", layoutId);
            if (l == null) return fail("户型不存在");
            houseId = i(l, "house_id");
        } else if (type == 1) {
            if (db.byId("houses", houseId) == null) return fail("楼盘不存在");
            layoutId = 0;
        } else {
            return fail("收藏类型错误");
        }
        JsonObject found = null;
        int count = 0;
        for (JsonObject f : db.all("favorites")) {
            if (i(f, "type") != type || (type == 1 ? i(f, "house_id") != houseId : i(f, "house_layout_id") != layoutId)) continue;
            count++;
            if (i(f, "user_id") == uid) found = f;
        }
        if (found != null) {
            db.arr("favorites").remove(found);
        } else {
            JsonObject f = new JsonObject();
            f.addProperty("id", db.nextId("favorites"));
            f.addProperty("user_id", uid);
            f.addProperty("type", type);
            f.addProperty("house_id", houseId);
            f.addProperty("house_layout_id", layoutId);
            f.addProperty("createtime", Db.now());
            db.add("favorites", f);
        }
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("house_id", houseId);
        o.addProperty("house_layout_id", layoutId);
        o.addProperty("is_collect", found == null);
        o.addProperty("collect_num", count + (found == null ? 1 : -1));
        return ok(o, found == null ? "收藏成功" : "取消收藏成功");
    }

    // ---- comments ----

    /**
     * The data's kind of comment for the app's (type, comment_type): 1 a user's on a house, 2 a
     * broker's on a house (楼盘解读), 3 a user's on a broker's service (type 2). 0 = any.
     */
    static int commentKind(int type, int commentType) {
        return type == 2 ? 3 : commentType == 1 || commentType == 2 ? commentType : 0;
    }

    /** search_type: 2 好评 (4–5 stars), 3 中评 (2–3), 4 有图; 1 全部 and 5 最新 keep all. */
    static boolean searchMatches(JsonObject c, int searchType) {
        int star = i(c, "star");
        switch (searchType) {
            case 2: return star >= 4;
            case 3: return star >= 2 && star <= 3;
            case 4: return c.has("images") && c.getAsJsonArray("images").size() > 0;
            default: return true;
        }
    }

    static String starText(int star) {
        return star >= 4 ? "好评" : star >= 2 ? "中评" : "差评";
    }

    /** A comment as both CommentItemBean and HouseDetailsEntity's CommentDataBean read it. */
    static JsonObject commentItem(Db db, JsonObject c, JsonObject viewer) {
        JsonObject o = pick(c, "id", "type", "house_id", "broker_user_id", "content", "star", "identity_type");
        o.addProperty("star_text", starText(i(c, "star")));
        o.addProperty("createtime", Db.epoch(s(c, "createtime")));
        o.addProperty("createtime_text", day(s(c, "createtime")));
        o.add("images_arr", c.has("images") ? c.get("images") : new JsonArray());
        List<Integer> likes = ints(c, "like_user_ids");
        o.addProperty("like_num", likes.size());
        o.addProperty("is_like", viewer != null && likes.contains(i(viewer, "id")));
        o.add("user", pick(db.userBrief(db.byId("users", i(c, "user_id"))), "id", "nickname", "avatar", "service_num"));
        JsonObject h = db.byId("houses", i(c, "house_id"));
        if (h != null) o.add("house", pick(h, "id", "name"));
        if (i(c, "type") == 3) o.add("broker", pick(db.userBrief(db.byId("users", i(c, "broker_user_id"))), "id", "nickname", "avatar"));
        return o;
    }

    /** The comments of a house_id and/or broker_user_id, of one kind (type, comment_type), filtered by search_type. */
    static List<JsonObject> findComments(Db db, Req r) {
        int type = r.num("type", 0), kind = commentKind(type, r.num("comment_type", 0)), st = r.num("search_type", 0);
        int houseId = r.num("house_id", 0), brokerId = r.num("broker_user_id", 0);
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : db.all("comments")) {
            if (kind > 0 ? i(c, "type") != kind : type == 1 && i(c, "type") == 3) continue;
            if (houseId > 0 && i(c, "house_id") != houseId) continue;
            if (brokerId > 0 && i(c, "broker_user_id") != brokerId) continue;
            if (searchMatches(c, st)) l.add(c);
        }
        Comparator<JsonObject> newest = Comparator.comparingLong((JsonObject c) -> -Db.epoch(s(c, "createtime"))).thenComparingInt(c -> -i(c, "id"));
        // 最新 (5) is newest first; the other labels put the most liked first.
        l.sort(st == 5 ? newest : Comparator.comparingInt((JsonObject c) -> -ints(c, "like_user_ids").size()).thenComparing(newest));
        return l;
    }

    static Backend.Reply commentList(Db db, Req r) {
        JsonObject viewer = r.user();
        List<JsonElement> items = new ArrayList<>();
        for (JsonObject c : findComments(db, r)) items.add(commentItem(db, c, viewer));
        return page(items, r);
    }

    /**
     * Writes a comment: content and 1–5 stars are required. type 2 comments on a broker's service
     * (needs an appointment with that broker); otherwise on house_id, as a user's comment, or as
     * a 楼盘解读 when the writer is a broker (or comment_type 2). images: a comma list of uploads.
     */
    static Backend.Reply comment(Backend b, Req r) {
        Db db = b.db;
        JsonObject u = r.requireUser();
        int uid = i(u, "id"), star = r.num("star", 0), houseId = r.num("house_id", 0), brokerId = r.num("broker_user_id", 0);
        String content = r.str("content").trim();
        if (content.isEmpty()) return fail("请输入评价内容");
        if (star < 1 || star > 5) return fail("请选择评分");
        boolean broker = i(u, "is_broker") == 2;
        int kind;
        if (r.num("type", 1) == 2) {
            if (i(db.byId("users", brokerId), "is_broker") != 2) return fail("顾问不存在");
            boolean served = false;
            for (JsonObject a : db.rows("appoints", "broker_user_id", brokerId)) served |= i(a, "user_id") == uid;
            if (!served) return fail("您还没有该顾问的服务记录");
            if (db.byId("houses", houseId) == null) houseId = 0;
            kind = 3;
        } else {
            if (db.byId("houses", houseId) == null) return fail("楼盘不存在");
            kind = r.num("comment_type", broker ? 2 : 1) == 2 ? 2 : 1;
            if (kind == 2 && !broker) return fail("只有顾问可以发布楼盘解读");
            brokerId = kind == 2 ? uid : 0;
        }
        JsonArray images = new JsonArray();
        for (String img : r.str("images").replaceAll("[\\[\\]\"]", "").split(",")) {
            String p = img.trim();
            if (p.startsWith(b.url())) p = p.substring(b.url().length());
            if (!p.isEmpty()) images.add(p);
        }
        if (images.size() > 9) return fail("最多上传9张图片");
        JsonObject c = new JsonObject();
        c.addProperty("id", db.nextId("comments"));
        c.addProperty("type", kind);
        c.addProperty("house_id", houseId);
        c.addProperty("user_id", uid);
        c.addProperty("broker_user_id", brokerId);
        c.addProperty("content", content);
        c.addProperty("star", star);
        c.add("images", images);
        c.add("like_user_ids", new JsonArray());
        c.addProperty("identity_type", r.num("identity_type", 0));
        c.addProperty("createtime", Db.now());
        db.add("comments", c);
        return ok(commentItem(db, c, u), "评论成功");
    }

    // ---- points ----

    /** How many times the user has done the task today. */
    static int timesToday(Db db, JsonObject u, JsonObject t) {
        int n = 0;
        for (JsonObject l : db.rows("score_logs", "user_id", i(u, "id"))) {
            if (i(l, "task_id") == i(t, "id") && day(s(l, "createtime")).equals(Db.today())) n++;
        }
        return n;
    }

    /** True when the user has reached the task's daily limit (limit_num a day; 0 = no limit). */
    static boolean doneToday(Db db, JsonObject u, JsonObject t) {
        return i(t, "limit_num") > 0 && timesToday(db, u, t) >= i(t, "limit_num");
    }

    /** Adds the points to the user's score and records the score log under the memo; returns the log. */
    static JsonObject addPoints(Db db, JsonObject u, int points, String memo) {
        int before = i(u, "score"), after = before + points;
        u.addProperty("score", after);
        JsonObject log = new JsonObject();
        log.addProperty("id", db.nextId("score_logs"));
        log.addProperty("user_id", i(u, "id"));
        log.addProperty("before", before);
        log.addProperty("after", after);
        log.addProperty("memo", memo);
        log.addProperty("createtime", Db.now());
        return db.add("score_logs", log);
    }

    /** Adds the task's points to the user's score and records the score log; returns the log. */
    static JsonObject completeTask(Db db, JsonObject u, JsonObject t) {
        JsonObject log = addPoints(db, u, i(t, "score"), s(t, "name"));
        log.addProperty("task_id", i(t, "id"));
        return log;
    }

    /** Completes the first open task of that type (1 咨询, 2 约看房, 3 刷一刷, 4 我想问, 5 分享) unless done today. */
    static void completeTaskOfType(Db db, JsonObject u, int type) {
        for (JsonObject t : db.rows("score_tasks", "type", type)) {
            if ("normal".equals(s(t, "status")) && !doneToday(db, u, t)) {
                completeTask(db, u, t);
                return;
            }
        }
    }
}
