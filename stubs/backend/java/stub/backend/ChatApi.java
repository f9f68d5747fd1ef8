// Stand-in for the app's backend (the real one can't be had), written for this project: the chat's
// HTTP paths (initialize, common words); the socket itself is ChatServer.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import static stub.backend.Backend.ok;
import static stub.backend.Db.i;
import static stub.backend.Db.s;

/** The chat's HTTP paths. */
final class ChatApi {

    private ChatApi() {
    }

    static void register(Backend b) {
        b.route("/addons/fastchat/index/initialize", r -> initialize(b, r));
        b.route("/addons/fastchat/index/common_words", r -> commonWords(b));
    }

    /**
     * Login required. FastChatBean: the socket's port, wss_switch "0" (plain ws), the user's chat
     * token and the user's info.
     */
    static Backend.Reply initialize(Backend b, Req r) {
        JsonObject u = r.requireUser();
        JsonObject o = b.chat.data.getAsJsonObject("config").deepCopy();
        o.addProperty("websocket_port", String.valueOf(b.chat.getPort()));
        o.addProperty("wss_switch", "0");
        JsonObject tokens = new JsonObject();
        tokens.addProperty("fastchat_token", b.chat.tokenFor("user:" + i(u, "id")));
        tokens.addProperty("fastchat_tourists_token", UUID.randomUUID().toString().replace("-", ""));
        o.add("token_list", tokens);
        JsonObject info = new JsonObject();
        info.addProperty("id", String.valueOf(i(u, "id")));
        for (String k : new String[]{"username", "nickname", "mobile", "avatar"}) info.addProperty(k, s(u, k));
        o.add("user_info", info);
        return ok(o);
    }

    /** CommonWords: the phrases of chat.json, heaviest first. */
    static Backend.Reply commonWords(Backend b) {
        List<JsonObject> words = new ArrayList<>();
        for (com.google.gson.JsonElement e : b.chat.data.getAsJsonArray("common_words")) words.add(e.getAsJsonObject());
        words.sort(Comparator.comparingInt(w -> -i(w, "weigh")));
        JsonArray a = new JsonArray();
        for (JsonObject w : words) {
            JsonObject o = Db.pick(w, "id", "name", "weigh");
            o.addProperty("status", "normal");
            o.addProperty("status_text", "正常");
            a.add(o);
        }
        return ok(a);
    }
}
