// Stand-in for the app's backend (the real one can't be had), written for this project: a new
// house's details, its buildings and layouts, its default consultant, its review counts and the
// return-cash coupon.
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
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * house_detail, house_building_info, house_layout_list / _info / _detail, house_default_broker,
 * comment_info and create_special_log. The houses, layouts, buildings, comments, trends and
 * questions come from ymt-data.json; the permits of the houses from house.json.
 */
final class HouseApi {

    private HouseApi() {
    }

    static void register(Backend b) {
        Db db = b.db;
        loadHouseData(db);
        b.route("/api/house/house_detail", r -> {
            JsonObject h = db.byId("houses", r.num("id", 0));
            if (h == null) return fail("楼盘不存在");
            h.addProperty("view_num", i(h, "view_num") + 1);
            return ok(houseDetail(db, h, r.user()));
        });
        b.route("/api/house/house_building_info", r -> {
            JsonObject h = db.byId("houses", r.num("house_id", 0));
            if (h == null) return fail("楼盘不存在");
            return ok(buildingInfo(db, h));
        });
        b.route("/api/house/house_layout_list", r -> layoutList(db, r));
        b.route("/api/house/house_layout_info", r -> {
            JsonObject h = db.byId("houses", r.num("house_id", 0));
            if (h == null) return fail("楼盘不存在");
            return ok(layoutCategories(db, h));
        });
        b.route("/api/house/house_layout_detail", r -> {
            JsonObject l = db.byId("layouts", r.num("id", 0));
            if (l == null) return fail("户型不存在");
            return ok(layoutDetail(db, l, r.user()));
        });
        b.route("/api/house/house_default_broker", r -> {
            JsonObject h = db.byId("houses", r.num("id", 0));
            if (h == null) return fail("楼盘不存在");
            return ok(defaultBroker(db, h));
        });
        b.route("/api/house/comment_info", r -> {
            if (db.byId("houses", r.num("house_id", 0)) == null) return fail("楼盘不存在");
            return ok(commentInfo(db, r.num("house_id", 0)));
        });
        b.route("/api/house/create_special_log", r -> specialLog(db, r));
    }

    /** Adds the "certs" (预售许可证) of house.json to the data, once. */
    static void loadHouseData(Db db) {
        if (db.root.has("certs")) return;
        try (InputStream in = HouseApi.class.getResourceAsStream("/house.json")) {
            if (in == null) throw new IOException("house.json is not on the class path");
            db.root.add("certs", JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonArray("certs"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ---- shapes ----

    static JsonObject brokerUser(Db db, int userId) {
        return pick(db.userBrief(db.byId("users", userId)), "id", "nickname", "avatar", "mobile", "bio", "service_num", "college", "take_look_num");
    }

    /** The house's default consultant as {user_id, user}, or null when it has none. */
    static JsonObject defaultBroker(Db db, JsonObject h) {
        JsonObject u = db.byId("users", i(h, "default_broker_id"));
        if (u == null || i(u, "is_broker") != 2) return null;
        JsonObject o = new JsonObject();
        o.addProperty("user_id", i(u, "id"));
        o.add("user", brokerUser(db, i(u, "id")));
        return o;
    }

    /** A layout as HouseTypeBean, the layout rows of the details and LayoutEntity read it; is_collect for the viewer. */
    static JsonObject layoutItem(Db db, JsonObject l, JsonObject viewer) {
        JsonObject o = pick(l, "id", "house_id", "name", "room_num", "ting_num", "wei_num", "face", "type", "floor_num", "sale_state", "content");
        o.addProperty("space", Db.num(Db.d(l, "space")).toString());
        o.addProperty("price", String.valueOf(i(l, "price")));
        o.addProperty("total_price", String.valueOf(Db.layoutTotal(l)));
        o.addProperty("sale_state_text", db.optionName("sale_states", i(l, "sale_state")));
        o.add("images_arr", l.has("images") ? l.get("images") : new JsonArray());
        o.add("tags_arr", l.has("tags") ? l.get("tags") : new JsonArray());
        boolean collected = false;
        if (viewer != null) {
            for (JsonObject f : db.all("favorites")) {
                if (i(f, "user_id") == i(viewer, "id") && i(f, "type") == 2 && i(f, "house_layout_id") == i(l, "id")) collected = true;
            }
        }
        o.addProperty("is_collect", collected);
        return o;
    }

    /** The buildings of a house, in data order. */
    static List<JsonObject> buildingsOf(Db db, int houseId) {
        return db.rows("buildings", "house_id", houseId);
    }

    static List<String> names(List<JsonObject> rows) {
        List<String> l = new ArrayList<>();
        for (JsonObject o : rows) l.add(s(o, "name"));
        return l;
    }

    /** The photo groups of the gallery: 效果图 (the house's images), 户型图 (its layouts'), 沙盘图. */
    static JsonArray imageGroups(Db db, JsonObject h) {
        JsonArray groups = new JsonArray();
        addGroup(groups, "效果图", h.has("images") ? h.getAsJsonArray("images") : new JsonArray());
        JsonArray layouts = new JsonArray();
        for (JsonObject l : db.layoutsOf(i(h, "id"))) if (l.has("images")) layouts.addAll(l.getAsJsonArray("images"));
        addGroup(groups, "户型图", layouts);
        JsonArray sand = new JsonArray();
        if (!s(h, "build_image").isEmpty()) sand.add(s(h, "build_image"));
        addGroup(groups, "沙盘图", sand);
        return groups;
    }

    private static void addGroup(JsonArray groups, String name, JsonArray images) {
        if (images.size() == 0) return;
        JsonObject g = new JsonObject();
        g.addProperty("name", name);
        g.add("images_arr", images);
        groups.add(g);
    }

    /** The house's place among the best sellers of its region (1 = most sold), 0 when it sold none. */
    static int salesRank(Db db, JsonObject h) {
        if (i(h, "sale_num") <= 0) return 0;
        int better = 0;
        for (JsonObject o : db.all("houses")) {
            if (s(o, "city").equals(s(h, "city")) && s(o, "region").equals(s(h, "region")) && i(o, "sale_num") > i(h, "sale_num")) better++;
        }
        return better + 1;
    }

    /** HouseDetailsEntity: the house and the sections of its page. */
    static JsonObject houseDetail(Db db, JsonObject h, JsonObject viewer) {
        int id = i(h, "id");
        JsonObject info = db.houseItem(h, viewer);
        info.addProperty("platform_contact_tel", s(db.obj("config"), "platform_contact_tel"));
        info.add("images_arr2", imageGroups(db, h));
        JsonObject type = new JsonObject();
        type.addProperty("name", db.optionName("types", i(h, "house_type_id")));
        info.add("housetype", type);
        JsonObject cert = null;
        for (JsonObject c : db.rows("certs", "house_id", id)) {
            if (cert == null || Db.epoch(s(c, "createtime")) > Db.epoch(s(cert, "createtime"))) cert = c;
        }
        if (cert != null) info.add("cert_trends_newinfo", pick(cert, "name", "createtime"));
        JsonObject broker = defaultBroker(db, h);
        if (broker != null) info.add("default_broker", broker);
        info.add("building_descript_arr", h.has("building_descript") ? h.get("building_descript") : new JsonArray());
        info.add("property_descript_arr", h.has("property_descript") ? h.get("property_descript") : new JsonArray());
        for (String t : new String[]{"bus", "subway", "school", "shop", "hospital"}) info.add("nearby_" + t + "_json_arr", db.nearby(h, t));
        info.addProperty("all_build_name", String.join("、", names(buildingsOf(db, id))));
        info.addProperty("all_layout_name", String.join("、", names(db.layoutsOf(id))));

        JsonObject o = new JsonObject();
        o.add("house_info", info);

        JsonArray rank = new JsonArray();
        int place = salesRank(db, h);
        if (place > 0) {
            JsonObject r = new JsonObject();
            r.addProperty("rank_area", s(h, "region"));
            r.addProperty("rank_type", 5);
            r.addProperty("rank_type_text", "热销榜");
            r.addProperty("rank_number", place);
            rank.add(r);
        }
        o.add("rank_data", rank);

        // The consultants of the house: its default one, then those who took buyers there.
        List<Integer> brokerIds = new ArrayList<>();
        if (broker != null) brokerIds.add(i(broker, "user_id"));
        for (JsonObject a : db.rows("appoints", "house_id", id)) {
            int b = i(a, "broker_user_id");
            if (b > 0 && !brokerIds.contains(b) && i(db.byId("users", b), "is_broker") == 2) brokerIds.add(b);
        }
        JsonArray brokers = new JsonArray();
        for (int b : brokerIds) {
            JsonObject x = new JsonObject();
            x.addProperty("user_id", b);
            x.add("user", brokerUser(db, b));
            brokers.add(x);
        }
        o.add("broker_data", brokers);

        JsonObject layouts = new JsonObject();
        JsonArray layoutData = new JsonArray();
        for (JsonObject l : db.layoutsOf(id)) layoutData.add(layoutItem(db, l, viewer));
        layouts.addProperty("layout_count", layoutData.size());
        layouts.add("layout_data", layoutData);
        o.add("layout_info", layouts);

        List<JsonObject> articles = db.rows("articles", "house_id", id);
        articles.sort(Comparator.comparingLong(a -> -Db.epoch(s(a, "createtime"))));
        JsonObject articleInfo = new JsonObject();
        articleInfo.addProperty("article_count", articles.size());
        JsonArray articleData = new JsonArray();
        for (JsonObject a : articles) articleData.add(StartApi.article(db, a));
        articleInfo.add("article_data", articleData);
        o.add("article_info", articleInfo);

        o.add("user_comment_info", comments(db, id, 1, viewer));
        o.add("broker_comment_info", comments(db, id, 2, viewer));

        JsonObject building = new JsonObject();
        building.addProperty("building_count", buildingsOf(db, id).size());
        building.addProperty("building_image", s(h, "build_image"));
        o.add("building_info", building);

        List<JsonObject> trends = db.rows("trends", "house_id", id);
        trends.sort(Comparator.comparingLong(t -> -Db.epoch(s(t, "createtime"))));
        JsonObject trendsInfo = new JsonObject();
        trendsInfo.addProperty("trends_count", trends.size());
        JsonArray trendData = new JsonArray();
        for (JsonObject t : trends) {
            JsonObject x = pick(t, "id", "type", "name", "content");
            x.addProperty("createtime_text", day(s(t, "createtime")));
            trendData.add(x);
        }
        trendsInfo.add("trends_data", trendData);
        o.add("trends_info", trendsInfo);

        JsonArray questions = new JsonArray();
        for (JsonObject q : db.rows("questions", "house_id", id)) questions.add(StartApi.question(db, q, viewer));
        o.add("question_data", questions);

        // Other houses of the city, the same region first, then by weigh.
        List<JsonObject> others = new ArrayList<>();
        for (JsonObject x : db.all("houses")) if (i(x, "id") != id && s(x, "city").equals(s(h, "city"))) others.add(x);
        others.sort(Comparator.comparingInt((JsonObject x) -> s(x, "region").equals(s(h, "region")) ? 0 : 1).thenComparingInt(x -> -i(x, "weigh")));
        JsonArray recommend = new JsonArray();
        for (JsonObject x : others.subList(0, Math.min(3, others.size()))) recommend.add(db.houseItem(x, viewer));
        o.add("recommend_data", recommend);
        return o;
    }

    /** {comment_count, comment_data}: a house's comments of one kind (1 users', 2 consultants'), the 3 most liked. */
    static JsonObject comments(Db db, int houseId, int kind, JsonObject viewer) {
        Map<String, String> p = new LinkedHashMap<>();
        p.put("house_id", String.valueOf(houseId));
        p.put("type", "1");
        p.put("comment_type", String.valueOf(kind));
        List<JsonObject> l = CommonApi.findComments(db, Req.of(null, p));
        JsonObject o = new JsonObject();
        o.addProperty("comment_count", l.size());
        JsonArray data = new JsonArray();
        for (JsonObject c : l.subList(0, Math.min(3, l.size()))) data.add(CommonApi.commentItem(db, c, viewer));
        o.add("comment_data", data);
        return o;
    }

    /** The counts of the review tabs: all, good (4–5 stars), medium (2–3), with photos; for users' and consultants' reviews. */
    static JsonObject commentInfo(Db db, int houseId) {
        JsonObject o = new JsonObject();
        String[] kinds = {"user", "broker"};
        String[] labels = {"all", "good", "medium", "image"};
        for (int k = 0; k < 2; k++) {
            int[] n = new int[4];
            for (JsonObject c : db.all("comments")) {
                if (i(c, "house_id") != houseId || i(c, "type") != k + 1) continue;
                for (int st = 1; st <= 4; st++) if (CommonApi.searchMatches(c, st)) n[st - 1]++;
            }
            for (int x = 0; x < 4; x++) o.addProperty(kinds[k] + "_comment_" + labels[x] + "_count", n[x]);
        }
        return o;
    }

    // ---- buildings and layouts ----

    /** BuildingDetailsBean: the house's buildings, its sand-table image and its default consultant. */
    static JsonObject buildingInfo(Db db, JsonObject h) {
        JsonObject o = new JsonObject();
        o.addProperty("id", i(h, "id"));
        o.addProperty("house_id", i(h, "id"));
        o.addProperty("building_image", s(h, "build_image"));
        JsonArray data = new JsonArray();
        for (JsonObject bl : buildingsOf(db, i(h, "id"))) {
            JsonObject x = pick(bl, "id", "house_id", "name", "sale_state", "unit_num", "floor_num", "apartment_num", "remain_apartment_num");
            x.addProperty("sale_state_text", db.optionName("sale_states", i(bl, "sale_state")));
            x.addProperty("opentime_text", day(s(bl, "opentime")));
            x.addProperty("deliverytime_text", day(s(bl, "deliverytime")));
            data.add(x);
        }
        o.add("building_data", data);
        JsonObject info = pick(h, "id", "name");
        JsonObject broker = defaultBroker(db, h);
        if (broker != null) info.add("default_broker", broker);
        o.add("house_info", info);
        return o;
    }

    /**
     * A page of a house's layouts (house_id), of one building (house_building_id) and/or one room
     * count (room_num; 5 means 5 or more; 0 or none means all).
     */
    static Backend.Reply layoutList(Db db, Req r) {
        JsonObject h = db.byId("houses", r.num("house_id", 0));
        if (h == null) return fail("楼盘不存在");
        List<Integer> inBuilding = null;
        if (r.num("house_building_id", 0) > 0) {
            JsonObject bl = db.byId("buildings", r.num("house_building_id", 0));
            if (bl == null || i(bl, "house_id") != i(h, "id")) return fail("楼栋不存在");
            inBuilding = ints(bl, "layout_ids");
        }
        int rooms = r.num("room_num", 0);
        JsonObject viewer = r.user();
        List<JsonElement> items = new ArrayList<>();
        for (JsonObject l : db.layoutsOf(i(h, "id"))) {
            if (inBuilding != null && !inBuilding.contains(i(l, "id"))) continue;
            if (rooms > 0 && !(i(l, "room_num") == rooms || (rooms >= 5 && i(l, "room_num") >= 5))) continue;
            items.add(layoutItem(db, l, viewer));
        }
        return page(items, r);
    }

    /** The layout tabs of a house: 全部 (room_num 0), then one per room count, with their counts. */
    static JsonArray layoutCategories(Db db, JsonObject h) {
        List<JsonObject> layouts = db.layoutsOf(i(h, "id"));
        TreeMap<Integer, Integer> byRooms = new TreeMap<>();
        for (JsonObject l : layouts) byRooms.merge(Math.min(5, i(l, "room_num")), 1, Integer::sum);
        JsonArray a = new JsonArray();
        a.add(category("全部", 0, layouts.size()));
        for (Map.Entry<Integer, Integer> e : byRooms.entrySet()) a.add(category(db.optionName("roomnums", e.getKey()), e.getKey(), e.getValue()));
        return a;
    }

    private static JsonObject category(String name, int rooms, int count) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("room_num", rooms);
        o.addProperty("count", count);
        return o;
    }

    /**
     * LayoutEntity: the layout with its house's default consultant (as UserInfoBean, whose
     * broker_user_id is the consultant), the house's other layouts, layouts with as many rooms in
     * other houses of the city, and the share image.
     */
    static JsonObject layoutDetail(Db db, JsonObject l, JsonObject viewer) {
        JsonObject h = db.byId("houses", i(l, "house_id"));
        JsonObject info = layoutItem(db, l, viewer);
        info.addProperty("house_name", s(h, "name"));
        JsonObject broker = defaultBroker(db, h);
        if (broker != null) {
            broker.getAsJsonObject("user").addProperty("broker_user_id", i(broker, "user_id"));
            info.add("default_broker", broker);
        }
        JsonObject o = new JsonObject();
        o.add("layout_info", info);
        JsonArray others = new JsonArray();
        for (JsonObject x : db.layoutsOf(i(h, "id"))) if (i(x, "id") != i(l, "id")) others.add(layoutItem(db, x, viewer));
        o.add("orther_layout_data", others);
        JsonArray recommend = new JsonArray();
        for (JsonObject x : db.all("layouts")) {
            JsonObject xh = db.byId("houses", i(x, "house_id"));
            if (i(x, "house_id") != i(h, "id") && i(x, "room_num") == i(l, "room_num") && s(xh, "city").equals(s(h, "city"))) {
                JsonObject item = layoutItem(db, x, viewer);
                item.addProperty("house_name", s(xh, "name"));
                recommend.add(item);
            }
        }
        o.add("recommend_layout_data", recommend);
        o.addProperty("share_qrcode_text", "/uploads/qrcode_layout" + i(l, "id") + ".png");
        return o;
    }

    // ---- return-cash coupon ----

    /**
     * 领取返现券 of a house: needs a valid mobile; the same mobile gets one coupon per house, a
     * second try answers code 101 (the app then says it was taken already). Stored in special_logs.
     */
    static Backend.Reply specialLog(Db db, Req r) {
        int houseId = r.num("house_id", 0);
        String mobile = r.str("mobile").trim();
        JsonObject h = db.byId("houses", houseId);
        if (h == null) return fail("楼盘不存在");
        if (!CommonApi.MOBILE.matcher(mobile).matches()) return fail("请输入正确的手机号");
        for (JsonObject x : db.rows("special_logs", "house_id", houseId)) {
            if (s(x, "mobile").equals(mobile)) return Backend.reply(101, "您已领取过该楼盘的返现券", null);
        }
        JsonObject u = r.user();
        JsonObject x = new JsonObject();
        x.addProperty("id", db.nextId("special_logs"));
        x.addProperty("house_id", houseId);
        x.addProperty("user_id", u == null ? 0 : i(u, "id"));
        x.addProperty("mobile", mobile);
        x.addProperty("page_type", r.str("page_type"));
        x.addProperty("device_type", r.str("device_type"));
        x.addProperty("device_number", r.str("device_number"));
        x.addProperty("device_name", r.str("device_name"));
        x.addProperty("createtime", Db.now());
        db.add("special_logs", x);
        return ok(null, "领取成功");
    }
}
