// Stand-in for the app's backend (the real one can't be had), written for this project: the data
// (ymt-data.json, kept in memory and changed by the handlers) and the shapes shared by the areas.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** The data of the stand-in, read from the class path, plus helpers to read it and shape it. */
public final class Db {

    public static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    public final JsonObject root;
    /** The server's URL, for the few values that hold local paths inside a plain string. */
    String base = "";

    private Db(JsonObject root) {
        this.root = root;
    }

    static Db load() throws IOException {
        try (InputStream in = Db.class.getResourceAsStream("/ymt-data.json")) {
            if (in == null) throw new IOException("ymt-data.json is not on the class path");
            return new Db(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        }
    }

    // ---- tables ----

    /** The list under key (created empty when missing). */
    public JsonArray arr(String key) {
        if (!root.has(key)) root.add(key, new JsonArray());
        return root.getAsJsonArray(key);
    }

    public List<JsonObject> all(String key) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : arr(key)) l.add(e.getAsJsonObject());
        return l;
    }

    public JsonObject obj(String key) {
        if (!root.has(key)) root.add(key, new JsonObject());
        return root.getAsJsonObject(key);
    }

    public JsonObject byId(String key, int id) {
        for (JsonElement e : arr(key)) if (i(e.getAsJsonObject(), "id") == id) return e.getAsJsonObject();
        return null;
    }

    public int nextId(String key) {
        int max = 0;
        for (JsonElement e : arr(key)) max = Math.max(max, i(e.getAsJsonObject(), "id"));
        return max + 1;
    }

    /** Adds a row, giving it the next id when it has none. */
    public JsonObject add(String key, JsonObject row) {
        if (!row.has("id")) row.addProperty("id", nextId(key));
        arr(key).add(row);
        return row;
    }

    // ---- fields ----

    public static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static int i(JsonObject o, String k) {
        try {
            String v = s(o, k);
            return v.isEmpty() ? 0 : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static double d(JsonObject o, String k) {
        try {
            String v = s(o, k);
            return v.isEmpty() ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static List<Integer> ints(JsonObject o, String k) {
        List<Integer> l = new ArrayList<>();
        if (o != null && o.has(k) && o.get(k).isJsonArray()) for (JsonElement e : o.getAsJsonArray(k)) l.add(e.getAsInt());
        return l;
    }

    public static JsonArray strings(List<String> l) {
        JsonArray a = new JsonArray();
        for (String s : l) a.add(s);
        return a;
    }

    /** A new object with only the given fields of o. */
    public static JsonObject pick(JsonObject o, String... keys) {
        JsonObject p = new JsonObject();
        for (String k : keys) if (o != null && o.has(k)) p.add(k, o.get(k));
        return p;
    }

    /** "陈**" for a nickname: the first character and two stars. */
    public static String masked(String name) {
        return name.isEmpty() ? "用户**" : name.charAt(0) + "**";
    }

    /** A whole number as a long (so Gson writes 90, not 90.0), else the double. */
    public static Number num(double v) {
        return v == Math.rint(v) ? (Number) (long) v : (Number) v;
    }

    // ---- time ----

    /** Seconds since 1970 for "yyyy-MM-dd" or "yyyy-MM-dd HH:mm[:ss]" in Shanghai time; 0 when empty. */
    public static long epoch(String t) {
        if (t == null || t.length() < 10) return 0;
        LocalDateTime dt = t.length() >= 16 ? LocalDateTime.parse(t.substring(0, 16), MINUTE) : LocalDate.parse(t.substring(0, 10)).atStartOfDay();
        return dt.atZone(ZONE).toEpochSecond();
    }

    public static String day(String t) {
        return t == null || t.length() < 10 ? "" : t.substring(0, 10);
    }

    public static String now() {
        return LocalDateTime.now(ZONE).format(MINUTE);
    }

    public static String today() {
        return LocalDate.now(ZONE).toString();
    }

    // ---- geo ----

    public static double km(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371.0, dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    // ---- lookups ----

    /** The city of that name, or null. */
    public JsonObject city(String name) {
        for (JsonObject c : all("cities")) if (s(c, "name").equals(name)) return c;
        return null;
    }

    /** The city of that name; the first city when no name is given; an empty city (no regions, lines) when unknown. */
    public JsonObject cityOrDefault(String name) {
        if (name == null || name.isEmpty() || "null".equals(name)) return all("cities").get(0);
        JsonObject c = city(name);
        if (c != null) return c;
        c = new JsonObject();
        c.addProperty("name", name);
        c.add("regions", new JsonArray());
        c.add("subways", new JsonArray());
        return c;
    }

    /** A named option of the search data ("tags", "types", "developers", "prices", "roomnums", "sale_states"). */
    public JsonObject option(String kind, int id) {
        for (JsonElement e : obj("search").getAsJsonArray(kind)) if (i(e.getAsJsonObject(), "id") == id) return e.getAsJsonObject();
        return null;
    }

    public String optionName(String kind, int id) {
        return s(option(kind, id), "name");
    }

    public List<JsonObject> rows(String key, String field, int value) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : all(key)) if (i(o, field) == value) l.add(o);
        return l;
    }

    /** A user as the small broker shapes of the beans read it (id, user_id, nickname, avatar, ...). */
    public JsonObject userBrief(JsonObject u) {
        JsonObject o = new JsonObject();
        if (u == null) return o;
        o.addProperty("id", i(u, "id"));
        o.addProperty("user_id", i(u, "id"));
        for (String k : new String[]{"nickname", "avatar", "mobile", "city", "bio", "college"}) o.addProperty(k, s(u, k));
        o.addProperty("service_num", i(u, "service_num"));
        o.addProperty("take_look_num", i(u, "take_look_num"));
        o.add("tags_arr", u.has("tags") ? u.get("tags") : new JsonArray());
        o.addProperty("tags", String.join(",", jsonStrings(u.get("tags"))));
        return o;
    }

    static List<String> jsonStrings(JsonElement e) {
        List<String> l = new ArrayList<>();
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) l.add(x.getAsString());
        return l;
    }

    // ---- houses ----

    public List<JsonObject> layoutsOf(int houseId) {
        return rows("layouts", "house_id", houseId);
    }

    /** The layout's total price in 万 (unit price × area). */
    public static long layoutTotal(JsonObject l) {
        return Math.round(d(l, "price") * d(l, "space") / 10000.0);
    }

    /** [min, max] of a number over the house's layouts: "space", "room_num" or "total". */
    public double[] range(JsonObject h, String what) {
        double lo = Double.MAX_VALUE, hi = 0;
        for (JsonObject l : layoutsOf(i(h, "id"))) {
            double v = "total".equals(what) ? layoutTotal(l) : d(l, what);
            lo = Math.min(lo, v);
            hi = Math.max(hi, v);
        }
        return lo == Double.MAX_VALUE ? new double[]{0, 0} : new double[]{lo, hi};
    }

    public boolean collected(JsonObject viewer, int houseId) {
        if (viewer == null) return false;
        for (JsonObject f : all("favorites")) {
            if (i(f, "user_id") == i(viewer, "id") && i(f, "type") == 1 && i(f, "house_id") == houseId) return true;
        }
        return false;
    }

    public int collectCount(int houseId) {
        int n = 0;
        for (JsonObject f : all("favorites")) if (i(f, "type") == 1 && i(f, "house_id") == houseId) n++;
        return n;
    }

    /** The subway stations of the house's city within maxKm, nearest first: {station, line, km}. */
    public List<JsonObject> stationsNear(JsonObject h, double maxKm) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject c = city(s(h, "city"));
        if (c == null) return out;
        for (JsonElement le : c.getAsJsonArray("subways")) {
            JsonObject line = le.getAsJsonObject();
            for (JsonElement se : line.getAsJsonArray("stations")) {
                JsonObject st = se.getAsJsonObject();
                double k = km(d(h, "lat"), d(h, "lng"), d(st, "lat"), d(st, "lng"));
                if (k <= maxKm) {
                    JsonObject o = new JsonObject();
                    o.add("station", st);
                    o.add("line", line);
                    o.addProperty("km", k);
                    out.add(o);
                }
            }
        }
        out.sort(Comparator.comparingDouble(o -> d(o, "km")));
        return out;
    }

    /** Points of one type ("bus", "subway", "school", "shop", "hospital") within 3 km, nearest first, as MapJsonEntity. */
    public JsonArray nearby(JsonObject h, String type) {
        List<JsonObject> found = new ArrayList<>();
        if ("subway".equals(type)) {
            for (JsonObject n : stationsNear(h, 3)) {
                JsonObject st = n.getAsJsonObject("station");
                found.add(poi(s(n.getAsJsonObject("line"), "name") + s(st, "name") + "站", d(st, "lat"), d(st, "lng"), d(n, "km")));
            }
        } else {
            for (JsonObject p : all("pois")) {
                if (!s(p, "type").equals(type)) continue;
                double k = km(d(h, "lat"), d(h, "lng"), d(p, "lat"), d(p, "lng"));
                if (k <= 3) found.add(poi(s(p, "name"), d(p, "lat"), d(p, "lng"), k));
            }
            found.sort(Comparator.comparingDouble(o -> d(o, "distance")));
        }
        JsonArray a = new JsonArray();
        for (int n = 0; n < found.size(); n++) {
            found.get(n).addProperty("position", n);
            a.add(found.get(n));
        }
        return a;
    }

    private static JsonObject poi(String name, double lat, double lng, double km) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("lat", lat);
        o.addProperty("lng", lng);
        o.addProperty("distance", String.valueOf(Math.round(km * 1000)));
        return o;
    }

    /** "浦东新区热销榜第1名" when the house is among the 3 best sellers of its region, else "". */
    public String rankText(JsonObject h) {
        if (i(h, "sale_num") <= 0) return "";
        int better = 0;
        for (JsonObject o : all("houses")) {
            if (s(o, "city").equals(s(h, "city")) && s(o, "region").equals(s(h, "region")) && i(o, "sale_num") > i(h, "sale_num")) better++;
        }
        return better < 3 ? s(h, "region") + "热销榜第" + (better + 1) + "名" : "";
    }

    /**
     * The houses that pass every filter the request carries, in the order it asks for. Filters
     * (all optional, 0 or empty = none): city; region and street (names, or ids); keyword (every
     * word in name, alias, address, region, street, developer, tags or type); subway_id and
     * subway_platform_id (a station of that line / that station within 1.5 km); nearby (1/2/3 km
     * from lat,lng if sent, else the city centre); min/max_average_price (unit price);
     * min/max_total_price (the house's total range overlaps, 万); search_roomnum_ids (any layout
     * with that room count, 5 = 5 or more); type_ids and developer_ids (any of them); tag_ids
     * (all of them); sale_state (1 在售, 2 售罄, 3 待售). sort: 0 default (weigh), 1 price up,
     * 2 popular (view_num), 3 price down, 4 newest opening, 5 best selling (sale_num).
     */
    public List<JsonObject> findHouses(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject h : all("houses")) if (houseMatches(h, r)) out.add(h);
        Comparator<JsonObject> order;
        switch (r.num("sort", 0)) {
            case 1: order = Comparator.comparingInt(h -> i(h, "price")); break;
            case 2: order = Comparator.comparingInt(h -> -i(h, "view_num")); break;
            case 3: order = Comparator.comparingInt(h -> -i(h, "price")); break;
            case 4: order = Comparator.comparingLong(h -> -epoch(s(h, "opentime"))); break;
            case 5: order = Comparator.comparingInt(h -> -i(h, "sale_num")); break;
            default: order = Comparator.comparingInt(h -> -i(h, "weigh"));
        }
        out.sort(order.thenComparingInt(h -> i(h, "id")));
        return out;
    }

    public boolean houseMatches(JsonObject h, Req r) {
        String city = r.str("city");
        if (r.has("city") && !s(h, "city").equals(city)) return false;
        String region = placeName(city, r.str("region"), "regions");
        if (!region.isEmpty() && !region.equals(s(h, "region"))) return false;
        String street = placeName(city, r.str("street"), "streets");
        if (!street.isEmpty() && !street.equals(s(h, "street"))) return false;
        if (r.has("keyword")) {
            String hay = String.join(" ", s(h, "name"), s(h, "alias_name"), s(h, "addr"), s(h, "region"), s(h, "street"),
                    optionName("developers", i(h, "house_developer_id")), optionName("types", i(h, "house_type_id")));
            for (int t : ints(h, "tag_ids")) hay += " " + optionName("tags", t);
            for (String w : r.str("keyword").trim().toLowerCase().split("\\s+")) if (!hay.toLowerCase().contains(w)) return false;
        }
        int line = r.num("subway_id", 0), station = r.num("subway_platform_id", 0);
        if (line > 0 || station > 0) {
            boolean found = false;
            for (JsonObject n : stationsNear(h, 1.5)) {
                if ((line <= 0 || i(n.getAsJsonObject("line"), "id") == line) && (station <= 0 || i(n.getAsJsonObject("station"), "id") == station)) found = true;
            }
            if (!found) return false;
        }
        int nearby = r.num("nearby", 0);
        if (nearby > 0) {
            JsonObject c = cityOrDefault(s(h, "city"));
            double lat = r.dbl("lat", d(c, "lat")), lng = r.dbl("lng", d(c, "lng"));
            if (km(lat, lng, d(h, "lat"), d(h, "lng")) > nearby) return false;
        }
        int price = i(h, "price");
        if (r.num("min_average_price", 0) > 0 && price < r.num("min_average_price", 0)) return false;
        if (r.num("max_average_price", 0) > 0 && price > r.num("max_average_price", 0)) return false;
        double[] total = range(h, "total");
        if (r.num("min_total_price", 0) > 0 && total[1] < r.num("min_total_price", 0)) return false;
        if (r.num("max_total_price", 0) > 0 && total[0] > r.num("max_total_price", 0)) return false;
        List<Integer> roomIds = r.ids("search_roomnum_ids");
        if (!roomIds.isEmpty()) {
            boolean found = false;
            for (JsonObject l : layoutsOf(i(h, "id"))) {
                int n = i(l, "room_num");
                for (int want : roomIds) if (n == want || (want >= 5 && n >= 5)) found = true;
            }
            if (!found) return false;
        }
        List<Integer> types = r.ids("type_ids");
        if (!types.isEmpty() && !types.contains(i(h, "house_type_id"))) return false;
        List<Integer> devs = r.ids("developer_ids");
        if (!devs.isEmpty() && !devs.contains(i(h, "house_developer_id"))) return false;
        if (!ints(h, "tag_ids").containsAll(r.ids("tag_ids"))) return false;
        int state = r.num("sale_state", 0);
        return state <= 0 || i(h, "sale_state") == state;
    }

    /** The region or street name a param means: "" for none ("", "0", "不限"), the name for an id, else the value. */
    private String placeName(String city, String v, String kind) {
        if (v == null || v.isEmpty() || "0".equals(v) || "不限".equals(v) || "null".equals(v)) return "";
        if (!v.matches("\\d+")) return v;
        int id = Integer.parseInt(v);
        for (JsonObject c : all("cities")) {
            if (!city.isEmpty() && !s(c, "name").equals(city)) continue;
            for (JsonElement re : c.getAsJsonArray("regions")) {
                JsonObject reg = re.getAsJsonObject();
                if ("regions".equals(kind) && i(reg, "id") == id) return s(reg, "name");
                for (JsonElement se : reg.getAsJsonArray("streets")) {
                    if ("streets".equals(kind) && i(se.getAsJsonObject(), "id") == id) return s(se.getAsJsonObject(), "name");
                }
            }
        }
        return v;
    }

    /**
     * A house as the list beans read it: the union of BuildingItemBean, HouseEntity.DataBean and
     * MapBuildingBean. Ranges come from the layouts, nearby counts from the points and stations,
     * is_collect from the viewer's favorites.
     */
    public JsonObject houseItem(JsonObject h, JsonObject viewer) {
        int id = i(h, "id");
        JsonObject o = new JsonObject();
        for (String k : new String[]{"name", "alias_name", "city", "region", "street", "addr", "lat", "lng", "discounts", "cosult_tel", "vr_url", "content"}) {
            o.addProperty(k, s(h, k));
        }
        o.addProperty("id", id);
        JsonObject c = city(s(h, "city"));
        o.addProperty("prov", c == null ? "" : s(c, "prov"));
        for (String k : new String[]{"sale_state", "is_low_price_protect", "house_type_id", "house_developer_id", "view_num", "sale_num", "receive_num", "weigh"}) {
            o.addProperty(k, i(h, k));
        }
        o.addProperty("price", String.valueOf(i(h, "price")));
        double[] space = range(h, "space"), rooms = range(h, "room_num"), total = range(h, "total");
        o.addProperty("min_space", num(space[0]));
        o.addProperty("max_space", num(space[1]));
        o.addProperty("min_room_num", (int) rooms[0]);
        o.addProperty("max_room_num", (int) rooms[1]);
        o.addProperty("min_total_price", num(total[0]));
        o.addProperty("max_total_price", num(total[1]));
        o.addProperty("first_price_msg", total[0] > 0 ? "首付约" + Math.round(total[0] * 0.3) + "万" : "");
        o.addProperty("hot_msg", i(h, "sale_num") > 0 ? "近期成交" + i(h, "sale_num") + "套" : "");
        o.addProperty("rank_json_text", rankText(h));
        o.addProperty("sale_state_text", optionName("sale_states", i(h, "sale_state")));
        o.addProperty("is_low_price_protect_text", i(h, "is_low_price_protect") == 2 ? "是" : "否");
        o.addProperty("image", s(h, "image"));
        o.addProperty("image_text", s(h, "image"));
        o.addProperty("build_image", s(h, "build_image"));
        o.addProperty("build_image_text", s(h, "build_image"));
        List<String> images = new ArrayList<>();
        for (String img : jsonStrings(h.get("images"))) images.add(img.startsWith("/") ? base + img : img);
        o.addProperty("images", String.join(",", images));
        o.add("images_arr", h.has("images") ? h.get("images") : new JsonArray());
        List<String> tags = new ArrayList<>();
        List<String> tagIds = new ArrayList<>();
        for (int t : ints(h, "tag_ids")) {
            tags.add(optionName("tags", t));
            tagIds.add(String.valueOf(t));
        }
        o.addProperty("house_tag_ids", String.join(",", tagIds));
        o.add("house_tag_ids_text_arr", strings(tags));
        o.addProperty("house_tag_ids_text1", tags.isEmpty() ? "" : tags.get(0));
        o.add("house_type_id_text", strings(List.of(optionName("types", i(h, "house_type_id")))));
        o.addProperty("house_developer_text", optionName("developers", i(h, "house_developer_id")));
        o.addProperty("opentime", epoch(s(h, "opentime")));
        o.addProperty("opentime_text", day(s(h, "opentime")));
        o.addProperty("deliverytime", epoch(s(h, "deliverytime")));
        o.addProperty("deliverytime_text", day(s(h, "deliverytime")));
        o.addProperty("createtime", epoch(s(h, "createtime")));
        o.addProperty("updatetime", epoch(s(h, "createtime")));
        List<JsonObject> near = stationsNear(h, 1.5);
        JsonArray lines = new JsonArray();
        for (JsonObject n : near) {
            int line = i(n.getAsJsonObject("line"), "id");
            if (!lines.contains(new com.google.gson.JsonPrimitive(line))) lines.add(line);
        }
        o.add("subway_ids", lines);
        if (near.isEmpty()) {
            o.addProperty("subway_platform_id", 0);
            o.addProperty("subway_distance", "");
            o.addProperty("subway_distance_text", "");
        } else {
            JsonObject n = near.get(0);
            long m = Math.round(d(n, "km") * 1000);
            o.addProperty("subway_platform_id", i(n.getAsJsonObject("station"), "id"));
            o.addProperty("subway_distance", String.valueOf(m));
            o.addProperty("subway_distance_text", "距" + s(n.getAsJsonObject("line"), "name") + s(n.getAsJsonObject("station"), "name") + "站约" + m + "米");
        }
        for (String t : new String[]{"bus", "subway", "school", "shop", "hospital"}) {
            JsonArray a = nearby(h, t);
            o.addProperty("nearby_" + t + "_num", a.size());
            o.addProperty("nearby_" + t + "_json", a.toString());
        }
        o.addProperty("building_descript", s(h, "building_descript"));
        o.addProperty("property_descript", s(h, "property_descript"));
        o.addProperty("collect_num", collectCount(id));
        o.addProperty("is_collect", collected(viewer, id));
        for (String t : new String[]{"viewtime", "collecttime", "saletime", "recievetime"}) {
            o.addProperty(t, 0);
            o.addProperty(t + "_text", "");
        }
        o.addProperty("status", "normal");
        o.addProperty("status_text", "正常");
        return o;
    }
}
