// Stand-in for the app's backend (the real one can't be had), written for this project: the
// messages — system messages and the daily pushes.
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
import static stub.backend.Db.i;
import static stub.backend.Db.s;

/** The message paths: message_list (system messages, daily pushes) and message_detail. */
final class MessageApi {

    private MessageApi() {
    }

    static void register(Backend b) {
        Db db = b.db;
        b.route("/api/chat/message_list", r -> messageList(db, r));
        b.route("/api/chat/message_detail", r -> messageDetail(db, r));
    }

    /** True when the message is for everyone (user_id 0) or for this user. */
    static boolean mine(JsonObject m, JsonObject u) {
        return i(m, "user_id") == 0 || i(m, "user_id") == i(u, "id");
    }

    /** A system message as SystemMessage reads it: content is the plain summary, content_text the rich body. */
    static JsonObject systemMessage(JsonObject m) {
        JsonObject o = Db.pick(m, "id", "title");
        o.addProperty("content", s(m, "content").replaceAll("<[^>]*>", "").trim());
        o.addProperty("content_text", s(m, "content"));
        o.addProperty("createtime_text", s(m, "createtime"));
        return o;
    }

    /**
     * Login required. classify 1 (the default): the user's system messages. classify 2: the daily
     * pushes of the user's city, each as EverydayPushBean with its houses. Newest first, paged.
     */
    static Backend.Reply messageList(Db db, Req r) {
        JsonObject u = r.requireUser();
        int classify = r.num("classify", 1);
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject m : db.all("messages")) {
            if (i(m, "classify") != classify || !mine(m, u)) continue;
            if (classify == 2 && !s(m, "city").isEmpty() && !s(m, "city").equals(s(u, "city"))) continue;
            l.add(m);
        }
        l.sort(Comparator.comparingLong((JsonObject m) -> -Db.epoch(s(m, "createtime"))).thenComparingInt(m -> -i(m, "id")));
        List<JsonElement> items = new ArrayList<>();
        for (JsonObject m : l) {
            if (classify != 2) {
                items.add(systemMessage(m));
                continue;
            }
            JsonArray houses = new JsonArray();
            for (int id : Db.ints(m, "house_ids")) {
                JsonObject h = db.byId("houses", id);
                if (h != null) houses.add(db.houseItem(h, u));
            }
            if (houses.size() == 0) continue;
            JsonObject o = Db.pick(m, "id", "title");
            o.addProperty("createtime_text", s(m, "createtime"));
            o.add("houseData", houses);
            items.add(o);
        }
        return page(items, r);
    }

    /** Login required. One system message of this user (or for everyone), else code 0. */
    static Backend.Reply messageDetail(Db db, Req r) {
        JsonObject u = r.requireUser();
        JsonObject m = db.byId("messages", r.num("id", 0));
        if (m == null || i(m, "classify") != 1 || !mine(m, u)) return fail("消息不存在");
        return ok(systemMessage(m));
    }
}
