// Stand-in for the app's backend (the real one can't be had), written for this project: the map
// search (regions with their house counts, and the houses with their coordinates) and the rentals
// (list with its filters, filter options, detail).
package stub.backend;

import static stub.backend.Backend.fail;
import static stub.backend.Backend.ok;
import static stub.backend.Backend.page;
import static stub.backend.Db.d;
import static stub.backend.Db.i;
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

/**
 * Paths: /api/house/region_latlng_house_data, /api/house/region_house_data,
 * /api/universal/search_field_data2, /api/rental/house_list, /api/rental/house_detail. Rentals are
 * ymt-data.json's "rentals"; rental.json adds their filter options and, per rental, its type and
 * facilities.
 */
final class MapRentalApi {

    private MapRentalApi() {
    }

    static void register(Backend b) {
        Db db = b.db;
        JsonObject rentalData = load("/rental.json");
        b.route("/api/house/region_latlng_house_data", r -> {
            JsonObject viewer = r.user();
            JsonArray a = new JsonArray();
            for (JsonObject h : db.findHouses(r)) a.add(db.houseItem(h, viewer));
            return ok(a);
        });
        b.route("/api/house/region_house_data", r -> ok(regions(db, r)));
        b.route("/api/universal/search_field_data2", r -> {
            JsonObject s = rentalData.getAsJsonObject("search");
            JsonObject o = new JsonObject();
            o.add("priceData", s.get("prices"));
            o.add("roomnumData", db.obj("search").get("roomnums"));
            o.add("tagData", s.get("tags"));
            o.add("typeData", s.get("types"));
            o.add("developerData", new JsonArray());
            return ok(o);
        });
        b.route("/api/rental/house_list", r -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject row : db.all("rentals")) if (matches(db, rentalData, row, r)) found.add(row);
            found.sort(Comparator.comparingLong((JsonObject row) -> -Db.epoch(s(row, "createtime"))).thenComparingInt(row -> i(row, "id")));
            List<JsonElement> items = new ArrayList<>();
            for (JsonObject row : found) items.add(item(db, row));
            return page(items, r);
        });
        b.route("/api/rental/house_detail", r -> {
            JsonObject row = db.byId("rentals", r.num("id", 0));
            if (row == null) return fail("房源不存在或已下架");
            row.addProperty("view_num", i(row, "view_num") + 1);
            return ok(detail(db, rentalData, row));
        });
    }

    static JsonObject load(String name) {
        try (InputStream in = MapRentalApi.class.getResourceAsStream(name)) {
            if (in == null) throw new IOException(name + " is not on the class path");
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ---- map search ----

    /**
     * MapRegionBean per region of the city that has houses passing the request's filters (the
     * house_list ones): its name, how many, and the middle of their coordinates. In the order of
     * the city's regions.
     */
    static JsonArray regions(Db db, Req r) {
        Map<String, List<JsonObject>> byRegion = new LinkedHashMap<>();
        for (JsonElement e : db.cityOrDefault(r.str("city")).getAsJsonArray("regions")) {
            byRegion.put(s(e.getAsJsonObject(), "name"), new ArrayList<>());
        }
        for (JsonObject h : db.findHouses(r)) byRegion.computeIfAbsent(s(h, "region"), k -> new ArrayList<>()).add(h);
        JsonArray a = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> e : byRegion.entrySet()) {
            List<JsonObject> houses = e.getValue();
            if (houses.isEmpty()) continue;
            double lat = 0, lng = 0;
            for (JsonObject h : houses) {
                lat += d(h, "lat");
                lng += d(h, "lng");
            }
            JsonObject o = new JsonObject();
            o.addProperty("region", e.getKey());
            o.addProperty("count", houses.size());
            o.addProperty("lat", lat / houses.size());
            o.addProperty("lng", lng / houses.size());
            a.add(o);
        }
        return a;
    }

    // ---- rentals ----

    static JsonObject extra(JsonObject rentalData, JsonObject row) {
        for (JsonElement e : rentalData.getAsJsonArray("rentals")) {
            if (i(e.getAsJsonObject(), "id") == i(row, "id")) return e.getAsJsonObject();
        }
        return new JsonObject();
    }

    static String optionName(JsonObject rentalData, String kind, int id) {
        for (JsonElement e : rentalData.getAsJsonObject("search").getAsJsonArray(kind)) {
            if (i(e.getAsJsonObject(), "id") == id) return s(e.getAsJsonObject(), "name");
        }
        return "";
    }

    static boolean none(String v) {
        return v.isEmpty() || "0".equals(v) || "不限".equals(v) || "null".equals(v);
    }

    /**
     * The filters RentingActivity sends, each optional (0 or empty = none): city; region and
     * street (names); keyword (every word in name, address, region, street or tags); subway_id,
     * subway_platform_id (a station of that line / that station within 1.5 km); nearby (km from
     * lat,lng if sent, else the city centre); min_average_price, max_average_price (the monthly
     * rent; -1 or 0 = no upper bound); search_roomnum_ids (room count, 5 = 5 or more); type_ids
     * (any of them); tag_ids (all of them, by rental.json's tag names).
     */
    static boolean matches(Db db, JsonObject rentalData, JsonObject row, Req r) {
        if (r.has("city") && !s(row, "city").equals(r.str("city"))) return false;
        if (!none(r.str("region")) && !r.str("region").equals(s(row, "region"))) return false;
        if (!none(r.str("street")) && !r.str("street").equals(s(row, "street"))) return false;
        List<String> tags = Db.jsonStrings(row.get("tags"));
        if (r.has("keyword")) {
            String hay = String.join(" ", s(row, "name"), s(row, "addr"), s(row, "region"), s(row, "street"), String.join(" ", tags)).toLowerCase();
            for (String w : r.str("keyword").trim().toLowerCase().split("\\s+")) if (!hay.contains(w)) return false;
        }
        int line = r.num("subway_id", 0), station = r.num("subway_platform_id", 0);
        if (line > 0 || station > 0) {
            boolean found = false;
            for (JsonObject n : db.stationsNear(row, 1.5)) {
                if ((line <= 0 || i(n.getAsJsonObject("line"), "id") == line) && (station <= 0 || i(n.getAsJsonObject("station"), "id") == station)) found = true;
            }
            if (!found) return false;
        }
        int nearby = r.num("nearby", 0);
        if (nearby > 0) {
            JsonObject c = db.cityOrDefault(s(row, "city"));
            if (Db.km(r.dbl("lat", d(c, "lat")), r.dbl("lng", d(c, "lng")), d(row, "lat"), d(row, "lng")) > nearby) return false;
        }
        int price = i(row, "price"), min = r.num("min_average_price", 0), max = r.num("max_average_price", 0);
        if (min > 0 && price < min) return false;
        if (max > 0 && price > max) return false;
        List<Integer> rooms = r.ids("search_roomnum_ids");
        int n = i(row, "room_num");
        if (!rooms.isEmpty() && !rooms.contains(n) && !(n >= 5 && rooms.contains(5))) return false;
        List<Integer> types = r.ids("type_ids");
        if (!types.isEmpty() && !types.contains(i(extra(rentalData, row), "type_id"))) return false;
        for (int t : r.ids("tag_ids")) if (!tags.contains(optionName(rentalData, "tags", t))) return false;
        return true;
    }

    /** RentalEntity.DataBean, and RentalDetail.RecommendDataBean. */
    static JsonObject item(Db db, JsonObject row) {
        JsonObject o = Db.pick(row, "id", "name", "prov", "city", "region", "street", "space", "room_num", "ting_num", "view_num", "lat", "lng");
        o.addProperty("price", String.valueOf(i(row, "price")));
        List<String> images = Db.jsonStrings(row.get("images"));
        o.addProperty("image_text", images.isEmpty() ? "" : images.get(0));
        o.add("house_tag_ids_text_arr", row.has("tags") ? row.get("tags") : new JsonArray());
        return o;
    }

    /** RentalDetail: house_info, and the other rentals of its city, nearest first (at most 4). */
    static JsonObject detail(Db db, JsonObject rentalData, JsonObject row) {
        JsonObject info = item(db, row);
        for (String k : new String[]{"face", "floor_num", "content", "addr"}) info.add(k, row.get(k));
        info.add("images_arr", row.has("images") ? row.get("images") : new JsonArray());
        JsonObject extra = extra(rentalData, row);
        info.addProperty("type_text", optionName(rentalData, "types", i(extra, "type_id")));
        info.add("building_descript_arr", extra.has("facilities") ? extra.get("facilities") : new JsonArray());
        for (String t : new String[]{"bus", "subway", "school", "shop", "hospital"}) info.add("nearby_" + t + "_json_arr", db.nearby(row, t));
        info.addProperty("platform_contact_tel", s(db.obj("config"), "platform_contact_tel"));
        JsonObject broker = db.byId("users", i(row, "broker_user_id"));
        if (broker != null) info.add("broker", db.userBrief(broker));

        List<JsonObject> others = new ArrayList<>();
        for (JsonObject o : db.all("rentals")) if (i(o, "id") != i(row, "id") && s(o, "city").equals(s(row, "city"))) others.add(o);
        others.sort(Comparator.comparingDouble(o -> Db.km(d(row, "lat"), d(row, "lng"), d(o, "lat"), d(o, "lng"))));
        JsonArray recommend = new JsonArray();
        for (JsonObject o : others.subList(0, Math.min(4, others.size()))) recommend.add(item(db, o));

        JsonObject out = new JsonObject();
        out.add("house_info", info);
        out.add("recommend_data", recommend);
        return out;
    }
}
