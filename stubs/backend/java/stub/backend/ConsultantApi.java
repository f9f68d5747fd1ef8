// Stand-in for the app's backend (the real one can't be had), written for this project: the
// consultants (brokers) — their list and their profile.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stub.backend.Backend.fail;
import static stub.backend.Backend.ok;
import static stub.backend.Backend.page;
import static stub.backend.Db.day;
import static stub.backend.Db.i;
import static stub.backend.Db.pick;
import static stub.backend.Db.s;

/** The consultant paths: broker_list and broker_detail. */
final class ConsultantApi {

    /** How many items of each kind the profile shows before its "展开更多" row. */
    static final int SHOWN = 3;

    private ConsultantApi() {
    }

    static void register(Backend b) {
        Db db = b.db;
        b.route("/api/user/broker_list", r -> brokerList(db, r));
        b.route("/api/user/broker_detail", r -> brokerDetail(db, r));
    }

    /** A broker as UserInfoBean reads it; satisfaction_degree is the bare number the screens put "%" after. */
    static JsonObject broker(JsonObject u) {
        JsonObject o = pick(u, "id", "username", "nickname", "avatar", "mobile", "gender", "city", "college", "bio", "is_broker",
                "service_num", "take_look_num", "activity_degree", "workday_viewhouse", "holiday_viewhouse");
        o.addProperty("satisfaction_degree", s(u, "satisfaction_degree").replace("%", ""));
        o.add("tags_arr", u.has("tags") ? u.get("tags") : new JsonArray());
        o.add("prefer_json_arr", u.has("prefer") ? u.get("prefer") : new JsonArray());
        return o;
    }

    /** The brokers of `city` (上海市 when none is sent), most served first, paged. */
    static Backend.Reply brokerList(Db db, Req r) {
        String city = db.cityOrDefault(r.str("city")).get("name").getAsString();
        List<JsonObject> brokers = new ArrayList<>();
        for (JsonObject u : db.all("users")) if (i(u, "is_broker") == 2 && s(u, "city").equals(city)) brokers.add(u);
        brokers.sort(Comparator.comparingInt((JsonObject u) -> -i(u, "service_num")).thenComparingInt(u -> i(u, "id")));
        List<JsonElement> items = new ArrayList<>();
        for (JsonObject u : brokers) items.add(broker(u));
        return page(items, r);
    }

    /**
     * ConsultantDetailsBean of broker `id`: the profile, the service introduction, and the counts
     * and newest few of the users' reviews of the broker (comments of type 3), the questions the
     * broker answered, and the broker's building interpretations (comments of type 2).
     */
    static Backend.Reply brokerDetail(Db db, Req r) {
        JsonObject u = db.byId("users", r.num("id", 0));
        if (u == null || i(u, "is_broker") != 2) return fail("咨询师不存在");
        int id = i(u, "id");
        JsonObject o = new JsonObject();
        o.add("broker_info", broker(u));
        o.addProperty("broker_sevice_introduce", s(u, "service_introduce"));

        List<JsonObject> reviews = newest(db, "comments", 3, id), answers = new ArrayList<>(), readings = newest(db, "comments", 2, id);
        for (JsonObject q : db.all("questions")) if (i(q, "state") == 2 && i(q, "broker_user_id") == id) answers.add(q);
        answers.sort(Comparator.comparingLong(q -> -Db.epoch(s(q, "createtime"))));

        JsonArray reviewData = new JsonArray();
        for (JsonObject c : head(reviews)) {
            JsonObject x = pick(c, "id", "content", "star");
            x.addProperty("star_text", CommonApi.starText(i(c, "star")));
            x.addProperty("createtime_text", day(s(c, "createtime")));
            x.add("user", pick(db.byId("users", i(c, "user_id")), "nickname", "avatar"));
            reviewData.add(x);
        }
        JsonArray answerData = new JsonArray();
        for (JsonObject q : head(answers)) {
            JsonObject x = pick(q, "id", "question", "answer");
            x.addProperty("createtime_text", day(s(q, "createtime")));
            x.add("user", pick(db.byId("users", i(q, "user_id")), "nickname"));
            answerData.add(x);
        }
        JsonArray readingData = new JsonArray();
        for (JsonObject c : head(readings)) {
            JsonObject x = pick(c, "id", "house_id", "content");
            x.addProperty("createtime_text", day(s(c, "createtime")));
            x.add("house", pick(db.byId("houses", i(c, "house_id")), "id", "name"));
            readingData.add(x);
        }
        o.addProperty("user_comment_count", reviews.size());
        o.add("user_comment_data", reviewData);
        o.addProperty("question_count", answers.size());
        o.add("question_data", answerData);
        o.addProperty("borker_comment_count", readings.size());
        o.add("borker_comment_data", readingData);
        return ok(o);
    }

    /** The comments of a type about a broker, newest first. */
    private static List<JsonObject> newest(Db db, String key, int type, int brokerId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : db.all(key)) if (i(c, "type") == type && i(c, "broker_user_id") == brokerId) l.add(c);
        l.sort(Comparator.comparingLong(c -> -Db.epoch(s(c, "createtime"))));
        return l;
    }

    private static List<JsonObject> head(List<JsonObject> l) {
        return l.subList(0, Math.min(SHOWN, l.size()));
    }
}
