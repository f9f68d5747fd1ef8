// Stand-in for the app's backend (the real one can't be had), written for this project: the paths
// the app calls at its start (splash, main) and on its five tabs.
package stub.backend;

import static stub.backend.Backend.fail;
import static stub.backend.Backend.ok;
import static stub.backend.Backend.page;
import static stub.backend.Db.day;
import static stub.backend.Db.i;
import static stub.backend.Db.ints;
import static stub.backend.Db.masked;
import static stub.backend.Db.pick;
import static stub.backend.Db.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Start, home, house list, information, message and 我的 tabs. */
final class StartApi {

    private StartApi() {
    }

    static void register(Backend b) {
        Db db = b.db;
        b.route("/api/common/init_config", r -> initConfig(b));
        b.route("/api/common/check_version", StartApi::checkVersion);
        b.route("/api/common/ossupload", r -> {
            r.requireUser();
            Req.Upload f = r.files.containsKey("file") ? r.files.get("file") : r.files.values().stream().findFirst().orElse(null);
            if (f == null || f.data.length == 0) return fail("请选择要上传的文件");
            // The app prefixes the answer with cdn_url, so the path goes out as it is.
            return Backend.okRaw(b.saveUpload(f.filename, f.data));
        });
        b.route("/api/universal/app_index_data", r -> appIndex(db, r));
        b.route("/api/universal/advert_data", r -> adverts(db, r));
        b.route("/api/house/house_list", r -> {
            JsonObject viewer = r.user();
            List<JsonElement> items = new ArrayList<>();
            for (JsonObject h : db.findHouses(r)) items.add(db.houseItem(h, viewer));
            return page(items, r);
        });
        b.route("/api/universal/search_field_data", r -> searchFields(db));
        b.route("/api/universal/city_data", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject c : db.all("cities")) a.add(pick(c, "id", "name", "prov", "lat", "lng"));
            return ok(a);
        });
        b.route("/api/universal/region_street_data", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : db.cityOrDefault(r.str("city")).getAsJsonArray("regions")) {
                JsonObject reg = e.getAsJsonObject();
                JsonObject o = pick(reg, "id", "name");
                o.add("list", reg.get("streets"));
                a.add(o);
            }
            return ok(a);
        });
        b.route("/api/universal/region_data", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : db.cityOrDefault(r.str("city")).getAsJsonArray("regions")) a.add(pick(e.getAsJsonObject(), "id", "name"));
            return ok(a);
        });
        b.route("/api/universal/subways_data", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : db.cityOrDefault(r.str("city")).getAsJsonArray("subways")) {
                JsonObject line = e.getAsJsonObject();
                JsonObject o = pick(line, "id", "name");
                JsonArray st = new JsonArray();
                for (JsonElement x : line.getAsJsonArray("stations")) st.add(pick(x.getAsJsonObject(), "id", "name", "lat", "lng"));
                o.add("list", st);
                a.add(o);
            }
            return ok(a);
        });
        b.route("/api/universal/hot_search_data", r -> {
            String city = db.cityOrDefault(r.str("city")).get("name").getAsString();
            JsonArray a = new JsonArray();
            for (JsonObject k : db.all("hot_search")) if (s(k, "city").equals(city)) a.add(pick(k, "name"));
            return ok(a);
        });
        b.route("/api/universal/search_roomnum_data", r -> ok(db.obj("search").get("roomnums")));
        b.route("/api/article/article_category_data", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject c : db.all("article_categories")) {
                if (!r.has("classify") || i(c, "classify") == r.num("classify", 0)) a.add(pick(c, "id", "name", "classify"));
            }
            return ok(a);
        });
        b.route("/api/article/article_list", r -> articleList(db, r));
        b.route("/api/question/question_tags_data", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject t : db.all("question_tags")) a.add(pick(t, "id", "name"));
            return ok(a);
        });
        b.route("/api/question/questions_list", r -> questionList(db, r));
        b.route("/api/housetrends/house_trends_list", r -> trendList(db, r));
        b.route("/api/chat/msg_data", r -> fixedMessages(db, r));
        b.route("/api/user/member_statistics", r -> memberStatistics(db, r.requireUser()));
        b.route("/api/user/index", r -> ok(userInfo(db, r.requireUser())));
        b.route("/assets/addons/fastchat/emotion/emotion.json", r -> Backend.plainJson(db.arr("emotions")));
    }

    // ---- start ----

    static Backend.Reply initConfig(Backend b) {
        JsonObject c = b.db.obj("config").deepCopy();
        c.addProperty("cdn_url", b.url());
        return ok(c);
    }

    /** Answers the newer version when the data's version is above the one sent, else code 0 (the app then shows nothing). */
    static Backend.Reply checkVersion(Req r) {
        JsonObject v = r.b.db.obj("version");
        if (!r.has("version")) return fail("缺少版本号");
        if (compareVersions(s(v, "newversion"), r.str("version")) <= 0) return fail("已是最新版本");
        return ok(pick(v, "newversion", "downloadurl", "upgradetext", "enforce"), "发现新版本");
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int k = 0; k < Math.max(x.length, y.length); k++) {
            int p = k < x.length ? parse(x[k]) : 0, q = k < y.length ? parse(y[k]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- home ----

    /** An advert as AdvertEntity, with its inside page and the texts. */
    static JsonObject advert(Db db, JsonObject a) {
        JsonObject o = a.deepCopy();
        o.addProperty("image_text", s(a, "image"));
        o.addProperty("image_text2", s(a, "image"));
        JsonObject pos = db.byId("advert_positions", i(a, "position"));
        o.addProperty("position_text", s(pos, "name"));
        int go = i(a, "goto_type");
        o.addProperty("goto_type_text", go == 2 ? "第三方页面跳转" : go == 3 ? "内部页面跳转" : go == 5 ? "app网页分享活动" : "无跳转");
        JsonObject page = db.byId("inside_pages", i(a, "inside_pages_id"));
        if (page != null) {
            JsonObject p = page.deepCopy();
            p.addProperty("is_need_param_text", i(page, "is_need_param") == 1 ? "是" : "否");
            p.addProperty("is_need_login_text", i(page, "is_need_login") == 1 ? "是" : "否");
            p.addProperty("wxmini_url", "");
            p.addProperty("build_url", "");
            o.add("insidepages", p);
            o.addProperty("jump_type_text", s(page, "name"));
        }
        o.addProperty("status_text", "normal".equals(s(a, "status")) ? "正常" : "隐藏");
        return o;
    }

    /** The shown adverts of one position (and of the city, when one is sent), by weigh. */
    static JsonArray advertsAt(Db db, int position, String city) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : db.all("adverts")) {
            if (i(a, "position") != position || !"normal".equals(s(a, "status"))) continue;
            if (!city.isEmpty() && !s(a, "city").isEmpty() && !s(a, "city").equals(city)) continue;
            l.add(a);
        }
        l.sort(Comparator.comparingInt(a -> -i(a, "weigh")));
        JsonArray out = new JsonArray();
        for (JsonObject a : l) out.add(advert(db, a));
        return out;
    }

    /**
     * With a "position": the list of that position (ResponseBean&lt;List&lt;BannerBean&gt;&gt;).
     * Without (the home page sends position_type 3): AdverMainEntity, data1..data4 being positions
     * 1 (popup), 2 (top banner), 3 (middle banner) and 4 (大家都在找).
     */
    static Backend.Reply adverts(Db db, Req r) {
        String city = r.str("city");
        if (r.num("position", 0) > 0) return ok(advertsAt(db, r.num("position", 0), city));
        JsonObject o = new JsonObject();
        for (int p = 1; p <= 4; p++) o.add("data" + p, advertsAt(db, p, city));
        return ok(o);
    }

    /** The house filter a preset (FilterInfo) stands for, as house_list params. */
    static Req presetQuery(Db db, Req base, String city, JsonObject f) {
        Req q = Req.of(base.b, new java.util.HashMap<>());
        q.params.put("city", city);
        if (!s(f, "house_tag_ids").isEmpty()) q.params.put("tag_ids", s(f, "house_tag_ids"));
        else if (!s(f, "house_type_ids").isEmpty()) q.params.put("type_ids", s(f, "house_type_ids"));
        else if (!s(f, "house_developer_ids").isEmpty()) q.params.put("developer_ids", s(f, "house_developer_ids"));
        else if (i(f, "house_search_price_id") > 0) {
            JsonObject p = db.option("prices", i(f, "house_search_price_id"));
            String kind = i(p, "type") == 2 ? "total" : "average";
            q.params.put("min_" + kind + "_price", s(p, "min_price"));
            q.params.put("max_" + kind + "_price", s(p, "max_price"));
        } else if (!s(f, "house_search_roomnum_ids").isEmpty()) q.params.put("search_roomnum_ids", s(f, "house_search_roomnum_ids"));
        return q;
    }

    /** The presets (FilterInfo) that find at least one house in the city. */
    static JsonArray livePresets(Db db, Req r, String city, List<JsonObject> presets) {
        JsonArray out = new JsonArray();
        for (JsonObject f : presets) {
            JsonObject o = new JsonObject();
            o.addProperty("name", s(f, "name"));
            o.addProperty("image_text", s(f, "image_text"));
            for (String k : new String[]{"house_tag_ids", "house_type_ids", "house_developer_ids", "house_search_roomnum_ids"}) o.addProperty(k, s(f, k));
            o.addProperty("house_search_price_id", i(f, "house_search_price_id"));
            if (!db.findHouses(presetQuery(db, r, city, o)).isEmpty()) out.add(o);
        }
        return out;
    }

    static JsonObject preset(String name, String key, Object value) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        if (value instanceof Integer) o.addProperty(key, (Integer) value);
        else o.addProperty(key, String.valueOf(value));
        return o;
    }

    /** HomeMainEntity for the city: brokers, marquees, guides, quick searches, hot lists. */
    static Backend.Reply appIndex(Db db, Req r) {
        String city = db.cityOrDefault(r.str("city")).get("name").getAsString();
        JsonObject viewer = r.user();
        JsonObject home = db.obj("home");
        JsonObject o = new JsonObject();

        List<JsonObject> brokers = new ArrayList<>();
        for (JsonObject u : db.all("users")) if (i(u, "is_broker") == 2 && s(u, "city").equals(city)) brokers.add(u);
        brokers.sort(Comparator.comparingInt(u -> -i(u, "service_num")));
        JsonArray brokerData = new JsonArray();
        for (JsonObject u : brokers) brokerData.add(pick(db.userBrief(u), "id", "nickname", "avatar", "city", "service_num"));
        o.add("brokerData", brokerData);

        // Marquees from the appointments of the city: who booked which consultant, who bought where.
        List<JsonObject> appoints = new ArrayList<>();
        for (JsonObject a : db.all("appoints")) if (s(a, "city").equals(city)) appoints.add(a);
        appoints.sort(Comparator.comparingLong(a -> -Db.epoch(s(a, "createtime"))));
        JsonArray chat = new JsonArray(), bought = new JsonArray();
        for (JsonObject a : appoints) {
            String who = masked(s(db.byId("users", i(a, "user_id")), "nickname"));
            JsonObject m = new JsonObject();
            m.addProperty("msg", who + " 预约了顾问" + s(db.byId("users", i(a, "broker_user_id")), "nickname") + "看房");
            m.addProperty("createtime_text", day(s(a, "createtime")));
            chat.add(m);
            if (i(a, "house_state") >= 3) {
                JsonObject n = new JsonObject();
                n.addProperty("msg", who + " 认购了" + s(db.byId("houses", i(a, "house_id")), "name"));
                n.addProperty("createtime_text", day(s(a, "createtime")));
                bought.add(n);
            }
        }
        o.add("chat_log_data", chat);
        o.add("buyhouse_log_data", bought);

        o.add("indexShowData", home.get("index_show"));

        // 新楼快搜: one tab per kind of option, each option kept only when it finds houses here.
        JsonObject search = db.obj("search");
        String[][] tabs = {{"热门标签", "tags", "house_tag_ids"}, {"总价", "prices", "house_search_price_id"},
                {"户型", "roomnums", "house_search_roomnum_ids"}, {"开发商", "developers", "house_developer_ids"}};
        JsonArray searchData1 = new JsonArray();
        for (String[] t : tabs) {
            List<JsonObject> presets = new ArrayList<>();
            for (JsonElement e : search.getAsJsonArray(t[1])) {
                JsonObject opt = e.getAsJsonObject();
                if ("prices".equals(t[1]) && i(opt, "type") != 2) continue;
                presets.add(preset(s(opt, "name"), t[2], "prices".equals(t[1]) ? (Object) i(opt, "id") : (Object) s(opt, "id")));
            }
            JsonArray items = livePresets(db, r, city, presets);
            if (items.size() == 0) continue;
            JsonObject tab = new JsonObject();
            tab.addProperty("name", t[0]);
            tab.add("items", items);
            searchData1.add(tab);
        }
        o.add("searchData1", searchData1);
        o.add("searchData2", livePresets(db, r, city, jsonObjects(home.getAsJsonArray("specials"))));
        o.add("searchData3", livePresets(db, r, city, jsonObjects(home.getAsJsonArray("everyone_find"))));

        List<JsonObject> inCity = new ArrayList<>();
        for (JsonObject h : db.all("houses")) if (s(h, "city").equals(city)) inCity.add(h);
        inCity.sort(Comparator.comparingInt(h -> -i(h, "sale_num")));
        JsonArray hot = new JsonArray();
        for (JsonObject h : inCity.subList(0, Math.min(3, inCity.size()))) if (i(h, "sale_num") > 0) hot.add(db.houseItem(h, viewer));
        o.add("hotHouseData", hot);
        inCity.sort(Comparator.comparingInt(h -> -i(h, "view_num")));
        JsonArray popular = new JsonArray();
        for (JsonObject h : inCity.subList(0, Math.min(4, inCity.size()))) {
            popular.add(pick(db.houseItem(h, viewer), "id", "name", "image_text", "price", "min_space", "max_space"));
        }
        o.add("houseData1", popular);
        o.add("advert_data4", advertsAt(db, 4, city));
        return ok(o);
    }

    static List<JsonObject> jsonObjects(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    /** SearchDataBean: price ranges, room counts, tags, property types, developers. */
    static Backend.Reply searchFields(Db db) {
        JsonObject s = db.obj("search");
        JsonObject o = new JsonObject();
        o.add("priceData", s.get("prices"));
        o.add("roomnumData", s.get("roomnums"));
        o.add("tagData", s.get("tags"));
        o.add("typeData", s.get("types"));
        o.add("developerData", s.get("developers"));
        return ok(o);
    }

    // ---- information tab ----

    /** An article as InformationBean / Article read it. */
    static JsonObject article(Db db, JsonObject a) {
        JsonObject o = pick(a, "id", "name", "description", "content", "author", "view_num", "classify", "house_id", "city");
        o.addProperty("article_category_id", i(a, "category_id"));
        o.addProperty("author_avatar_text", s(a, "author_avatar"));
        o.addProperty("image", s(a, "image"));
        o.addProperty("image_text", s(a, "image"));
        o.addProperty("createtime", Db.epoch(s(a, "createtime")));
        o.addProperty("createtime_text", day(s(a, "createtime")));
        JsonObject cat = new JsonObject();
        cat.addProperty("name", s(db.byId("article_categories", i(a, "category_id")), "name"));
        o.add("articlecategory", cat);
        return o;
    }

    /** Articles by classify, article_category_id (0 = all), house_id, city and keyword; sort 1 = most read, else newest. */
    static Backend.Reply articleList(Db db, Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : db.all("articles")) {
            if (r.num("classify", 0) > 0 && i(a, "classify") != r.num("classify", 0)) continue;
            if (r.num("article_category_id", 0) > 0 && i(a, "category_id") != r.num("article_category_id", 0)) continue;
            if (r.num("house_id", 0) > 0 && i(a, "house_id") != r.num("house_id", 0)) continue;
            if (r.has("city") && !s(a, "city").equals(r.str("city"))) continue;
            if (r.has("keyword") && !(s(a, "name") + s(a, "description")).contains(r.str("keyword"))) continue;
            l.add(a);
        }
        l.sort(r.num("sort", 0) == 1 ? Comparator.comparingInt(a -> -i(a, "view_num"))
                : Comparator.comparingLong(a -> -Db.epoch(s(a, "createtime"))));
        List<JsonElement> items = new ArrayList<>();
        for (JsonObject a : l) items.add(article(db, a));
        return page(items, r);
    }

    /** A question as server.entity.QuestionBean reads it, seen by viewer (for is_like). */
    static JsonObject question(Db db, JsonObject q, JsonObject viewer) {
        JsonObject o = pick(q, "id", "question", "answer", "broker_user_id", "view_num", "state", "house_id");
        o.addProperty("state_text", i(q, "state") == 2 ? "已回答" : "待回答");
        o.addProperty("createtime_text", day(s(q, "createtime")));
        o.addProperty("answertime_text", day(s(q, "answertime")));
        List<Integer> likes = ints(q, "like_user_ids");
        o.addProperty("like_num", likes.size());
        o.addProperty("is_like", viewer != null && likes.contains(i(viewer, "id")));
        List<String> tags = new ArrayList<>();
        for (int t : ints(q, "tag_ids")) tags.add(s(db.byId("question_tags", t), "name"));
        o.add("q_and_a_tags_ids_text_arr", Db.strings(tags));
        o.add("images_arr", q.has("images") ? q.get("images") : new JsonArray());
        JsonObject asker = db.byId("users", i(q, "user_id"));
        JsonObject user = new JsonObject();
        user.addProperty("nickname", s(asker, "nickname"));
        user.addProperty("avatar", s(asker, "avatar"));
        o.add("user", user);
        if (i(q, "broker_user_id") > 0) o.add("broker", db.userBrief(db.byId("users", i(q, "broker_user_id"))));
        return o;
    }

    /** Answered questions by tags_id (0 = all), is_has_image (2 = only with images), keyword, house_id and broker_user_id; newest first. */
    static Backend.Reply questionList(Db db, Req r) {
        JsonObject viewer = r.user();
        int tag = r.num("tags_id", 0);
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject q : db.all("questions")) {
            if (i(q, "state") != 2) continue;
            if (tag > 0 && !ints(q, "tag_ids").contains(tag)) continue;
            if (r.num("is_has_image", 0) == 2 && (!q.has("images") || q.getAsJsonArray("images").size() == 0)) continue;
            if (r.has("keyword") && !(s(q, "question") + s(q, "answer")).contains(r.str("keyword").trim())) continue;
            if (r.num("house_id", 0) > 0 && i(q, "house_id") != r.num("house_id", 0)) continue;
            if (r.num("broker_user_id", 0) > 0 && i(q, "broker_user_id") != r.num("broker_user_id", 0)) continue;
            l.add(q);
        }
        l.sort(Comparator.comparingLong(q -> -Db.epoch(s(q, "createtime"))));
        List<JsonElement> items = new ArrayList<>();
        for (JsonObject q : l) items.add(question(db, q, viewer));
        return page(items, r);
    }

    /** Building news of the city's houses (or of one house_id), newest first, each with its house. */
    static Backend.Reply trendList(Db db, Req r) {
        JsonObject viewer = r.user();
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject t : db.all("trends")) {
            JsonObject h = db.byId("houses", i(t, "house_id"));
            if (h == null || (r.has("city") && !s(h, "city").equals(r.str("city")))) continue;
            if (r.num("house_id", 0) > 0 && i(t, "house_id") != r.num("house_id", 0)) continue;
            l.add(t);
        }
        l.sort(Comparator.comparingLong(t -> -Db.epoch(s(t, "createtime"))));
        List<JsonElement> items = new ArrayList<>();
        for (JsonObject t : l) {
            JsonObject o = pick(t, "id", "house_id", "type", "name", "content");
            o.addProperty("type_text", i(t, "type") == 2 ? "开盘" : i(t, "type") == 3 ? "实景" : "动态");
            o.addProperty("createtime", Db.epoch(s(t, "createtime")));
            o.addProperty("createtime_text", day(s(t, "createtime")));
            o.add("house", db.houseItem(db.byId("houses", i(t, "house_id")), viewer));
            items.add(o);
        }
        return page(items, r);
    }

    // ---- message tab ----

    static JsonObject fixed(int classify, String avatar, String name, String msg, String time) {
        JsonObject o = new JsonObject();
        o.addProperty("classify", classify);
        o.addProperty("avatar", avatar);
        o.addProperty("name", name);
        o.addProperty("msg", msg);
        o.addProperty("createtime_text", time);
        return o;
    }

    /** The message tab's four fixed rows, each with the newest item of its kind for this user and city. */
    static Backend.Reply fixedMessages(Db db, Req r) {
        JsonObject u = r.requireUser();
        int uid = i(u, "id");
        String city = db.cityOrDefault(r.str("city")).get("name").getAsString();
        JsonObject system = null, push = null, score = null, trend = null;
        for (JsonObject m : db.all("messages")) {
            if (i(m, "user_id") != 0 && i(m, "user_id") != uid) continue;
            if (i(m, "classify") == 1 && newer(m, system)) system = m;
            if (i(m, "classify") == 2 && (s(m, "city").isEmpty() || s(m, "city").equals(city)) && newer(m, push)) push = m;
        }
        for (JsonObject l : db.all("score_logs")) if (i(l, "user_id") == uid && newer(l, score)) score = l;
        for (JsonObject t : db.all("trends")) {
            if (s(db.byId("houses", i(t, "house_id")), "city").equals(city) && newer(t, trend)) trend = t;
        }
        JsonArray a = new JsonArray();
        a.add(fixed(1, "/uploads/icon_msg_system.png", "系统消息", system == null ? "暂无消息" : s(system, "title"), minute(system)));
        a.add(fixed(2, "/uploads/icon_msg_push.png", "每日推送",
                push == null ? "暂无推送" : "今日为您推荐" + push.getAsJsonArray("house_ids").size() + "个楼盘", minute(push)));
        a.add(fixed(3, "/uploads/icon_msg_score.png", "积分消息", score == null ? "暂无积分变动"
                : s(score, "memo") + (i(score, "after") >= i(score, "before") ? " +" : " ") + (i(score, "after") - i(score, "before")) + "积分", minute(score)));
        a.add(fixed(4, "/uploads/icon_msg_trends.png", "楼盘动态", trend == null ? "暂无动态" : s(trend, "name"), minute(trend)));
        return ok(a);
    }

    private static boolean newer(JsonObject a, JsonObject than) {
        return than == null || Db.epoch(s(a, "createtime")) > Db.epoch(s(than, "createtime"));
    }

    private static String minute(JsonObject o) {
        return o == null ? "" : s(o, "createtime");
    }

    // ---- 我的 tab ----

    /** MineInfoEntity: team members, rights (权益 articles), services (appointments), views. */
    static Backend.Reply memberStatistics(Db db, JsonObject u) {
        int uid = i(u, "id");
        boolean broker = i(u, "is_broker") == 2;
        JsonObject o = new JsonObject();
        o.addProperty("team_num", db.rows("users", "parent_id", uid).size());
        o.addProperty("rights_num", db.rows("articles", "classify", 5).size());
        o.addProperty("service_num", db.rows("appoints", broker ? "broker_user_id" : "user_id", uid).size());
        o.addProperty("view_num", db.rows("views", "user_id", uid).size());
        return ok(o);
    }

    /** UserInfoBean of a user: profile, broker stats, money, sign state and score, share QR code. */
    static JsonObject userInfo(Db db, JsonObject u) {
        JsonObject o = pick(u, "id", "username", "nickname", "avatar", "mobile", "bio", "college", "service_num", "take_look_num",
                "satisfaction_degree", "activity_degree", "workday_viewhouse", "holiday_viewhouse", "money", "is_broker", "city");
        o.addProperty("gender", AccountApi.appGender(u));
        o.addProperty("broker_user_id", i(u, "broker_user_id"));
        o.addProperty("unionid", s(u, "unionid"));
        o.add("tags_arr", u.has("tags") ? u.get("tags") : new JsonArray());
        o.add("prefer_json_arr", u.has("prefer") ? u.get("prefer") : new JsonArray());
        o.addProperty("money", s(u, "money").isEmpty() ? "0.00" : s(u, "money"));
        o.addProperty("today_is_sign", Db.today().equals(s(u, "last_sign_date")));
        // The points a sign-in today would give (the 我的 tab shows them until the user signs in).
        o.addProperty("now_sign_score", String.valueOf(MineApi.signScoreToday(db, u)));
        o.addProperty("share_qrcode_text", "/uploads/qrcode_user" + i(u, "id") + ".png");
        o.addProperty("jointime_text", day(s(u, "jointime")));
        return o;
    }
}
