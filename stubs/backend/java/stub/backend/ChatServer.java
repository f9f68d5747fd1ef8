// Stand-in for the app's chat server (a FastChat-style WebSocket server that can't be had), written
// for this project: a WebSocket server on 127.0.0.1 that takes the frames the app sends, keeps each
// session's history (data/chat.json, then in memory) and delivers messages to the other party.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static stub.backend.Db.i;
import static stub.backend.Db.s;

/**
 * The chat server. A client connects to {@code ws://127.0.0.1:PORT?modulename=api&token=T} with a
 * token T from {@code /addons/fastchat/index/initialize} (see {@link ChatApi}); the server answers
 * with a "config" frame. Frames in: {@code {"c":"Message","a":ACTION,"data":{..}}} with ACTION
 * ping, session_list, add_session {user_id: "2||user" | "1||service_user"}, chat_record
 * {session_id, page} and send_message {session_id, message, msg_type: 1 text | 2 image URL | 3 house
 * id}. Frames out: {@code {"code":1,"msgtype":T,"data":..}} with T config, message_list,
 * add_session, chat_record, send_message (to the sender's connections) and new_message (to the
 * other party's), or {@code {"code":0,"msgtype":"error","msg":..}} for a request it refuses.
 * Parties are "user:ID" (users of ymt-data.json) and "service:ID" (chat.json's service desks).
 */
public final class ChatServer extends WebSocketServer {

    /** Messages per chat_record page; page 1 holds the newest. */
    static final int PAGE_SIZE = 20;
    /** A new time group starts when a message comes more than this many seconds after the group's first. */
    static final long GROUP_GAP = 5 * 60;

    private final Backend b;
    /** The chat data: config, service_users, common_words, sessions and messages (changed as the parties talk). */
    public final JsonObject data;
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final CountDownLatch started = new CountDownLatch(1);
    private volatile Exception startError;
    /** Notified whenever a connection closes. */
    private final Object closed = new Object();

    private ChatServer(Backend b, JsonObject data) {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        this.b = b;
        this.data = data;
        setReuseAddr(true);
    }

    /** Starts a chat server on a free port of 127.0.0.1 with the data of chat.json. */
    static ChatServer start(Backend b) throws IOException {
        JsonObject data;
        try (InputStream in = ChatServer.class.getResourceAsStream("/chat.json")) {
            if (in == null) throw new IOException("chat.json is not on the class path");
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        ChatServer s = new ChatServer(b, data);
        s.start();
        try {
            if (!s.started.await(10, TimeUnit.SECONDS)) throw new IOException("the chat server did not start");
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
        if (s.startError != null) throw new IOException(s.startError);
        return s;
    }

    public String url() {
        return "ws://127.0.0.1:" + getPort();
    }

    /** Stops the server and closes every connection. */
    public void close() {
        try {
            stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** A new token for a party ("user:1", "service:1"); a connection that shows it speaks as that party. */
    public String tokenFor(String party) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, party);
        return t;
    }

    /** Closes every open connection and waits (up to 5 s) until they are closed. */
    public void disconnectAll() {
        List<WebSocket> open = new ArrayList<>(getConnections());
        for (WebSocket c : open) c.close(CloseFrame.GOING_AWAY, "服务器断开");
        long deadline = System.currentTimeMillis() + 5000;
        synchronized (closed) {
            for (WebSocket c : open) {
                while (!c.isClosed() && System.currentTimeMillis() < deadline) {
                    try {
                        closed.wait(Math.max(1, deadline - System.currentTimeMillis()));
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
        }
    }

    // ---- WebSocketServer ----

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String token = query(handshake.getResourceDescriptor(), "token");
        String party = token == null ? null : tokens.get(token);
        if (party == null) {
            conn.close(CloseFrame.POLICY_VALIDATION, "token无效，请重新初始化聊天");
            return;
        }
        conn.setAttachment(party);
        synchronized (b.db) {
            JsonObject cfg = data.getAsJsonObject("config").deepCopy();
            cfg.add("user_info", partyInfo(party));
            send(conn, frame("config", cfg));
        }
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        String party = conn.getAttachment();
        if (party == null) return;
        JsonObject req;
        try {
            req = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            send(conn, error("消息格式错误"));
            return;
        }
        JsonObject d = req.has("data") && req.get("data").isJsonObject() ? req.getAsJsonObject("data") : new JsonObject();
        String action = s(req, "a");
        synchronized (b.db) {
            try {
                if (!"Message".equals(s(req, "c"))) {
                    send(conn, error("未知操作: " + s(req, "c")));
                    return;
                }
                switch (action) {
                    case "ping":
                        break;
                    case "session_list":
                        send(conn, frame("message_list", sessionList(party)));
                        break;
                    case "add_session":
                        addSession(conn, party, s(d, "user_id"));
                        break;
                    case "chat_record":
                        chatRecord(conn, party, i(d, "session_id"), Math.max(1, i(d, "page")));
                        break;
                    case "send_message":
                        sendMessage(conn, party, d);
                        break;
                    default:
                        send(conn, error("未知操作: " + action));
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
                send(conn, error("服务器错误: " + e));
            }
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        synchronized (closed) {
            closed.notifyAll();
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            // The server itself failed (e.g. while binding).
            startError = ex;
            started.countDown();
        }
    }

    // ---- actions ----

    /** The party's sessions, each with the other party, the last message and the unread count. */
    private JsonArray sessionList(String party) {
        JsonArray a = new JsonArray();
        for (JsonObject s : rows("sessions")) {
            if (!member(s, party)) continue;
            String other = other(s, party);
            List<JsonObject> msgs = messagesOf(i(s, "id"));
            JsonObject last = msgs.isEmpty() ? null : msgs.get(msgs.size() - 1);
            int unread = 0;
            for (JsonObject m : msgs) if (!s(m, "from").equals(party) && !"true".equals(s(m, "read"))) unread++;
            JsonObject o = new JsonObject();
            o.addProperty("id", i(s, "id"));
            o.addProperty("user_id", idOf(party));
            o.addProperty("session_type", other.startsWith("service:") ? "1" : "0");
            o.addProperty("session_user_id", idOf(other));
            o.addProperty("session_user", idOf(other) + (other.startsWith("service:") ? "||service_user" : "||user"));
            o.addProperty("avatar", s(partyRow(other), "avatar"));
            o.addProperty("nickname", s(partyRow(other), "nickname"));
            o.addProperty("last_message", last == null ? "" : s(last, "message"));
            o.addProperty("msg_type", last == null ? "1" : s(last, "msg_type"));
            o.addProperty("online", isOnline(other) ? "1" : "0");
            o.addProperty("createtime", last == null ? Db.epoch(s(s, "createtime")) : time(last));
            o.addProperty("last_time", shortTime(last == null ? s(s, "createtime") : s(last, "createtime")));
            o.addProperty("unread_msg_count", unread);
            a.add(o);
        }
        return a;
    }

    /** Finds or opens the session with the party named "ID||user" or "ID||service_user". */
    private void addSession(WebSocket conn, String party, String userId) {
        String other = partyOf(userId);
        if (other == null || partyRow(other) == null) {
            send(conn, error("对方不存在"));
            return;
        }
        if (other.equals(party)) {
            send(conn, error("不能和自己聊天"));
            return;
        }
        JsonObject session = null;
        for (JsonObject s : rows("sessions")) if (member(s, party) && member(s, other)) session = s;
        if (session == null) {
            session = new JsonObject();
            session.addProperty("id", nextId("sessions"));
            JsonArray parties = new JsonArray();
            parties.add(party);
            parties.add(other);
            session.add("parties", parties);
            session.addProperty("createtime", Db.now());
            data.getAsJsonArray("sessions").add(session);
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", i(session, "id"));
        o.addProperty("nickname", s(partyRow(other), "nickname"));
        send(conn, frame("add_session", o));
    }

    /**
     * One page of a session's history in time groups, oldest first, with next_page "done" on the
     * last page. Page 1 (the newest) marks the other party's messages as read; for a session with
     * no messages it holds one empty group at the session's opening time.
     */
    private void chatRecord(WebSocket conn, String party, int sessionId, int page) {
        JsonObject session = session(sessionId);
        if (session == null || !member(session, party)) {
            send(conn, error("会话不存在"));
            return;
        }
        List<JsonObject> all = messagesOf(sessionId);
        if (page == 1) {
            for (JsonObject m : all) if (!s(m, "from").equals(party)) m.addProperty("read", true);
        }
        int end = Math.max(0, all.size() - (page - 1) * PAGE_SIZE), start = Math.max(0, end - PAGE_SIZE);
        JsonArray groups = new JsonArray();
        JsonArray current = null;
        long groupStart = 0;
        for (JsonObject m : all.subList(start, end)) {
            if (current == null || time(m) - groupStart > GROUP_GAP) {
                JsonObject g = new JsonObject();
                g.addProperty("datetime", s(m, "createtime"));
                current = new JsonArray();
                g.add("data", current);
                groups.add(g);
                groupStart = time(m);
            }
            JsonObject r = new JsonObject();
            r.addProperty("id", i(m, "id"));
            r.addProperty("sender", s(m, "from").equals(party) ? "me" : "he");
            r.addProperty("message", s(m, "message"));
            r.addProperty("msg_type", s(m, "msg_type"));
            if ("3".equals(s(m, "msg_type"))) r.add("house", houseCard(i(m, "message")));
            current.add(r);
        }
        if (all.isEmpty() && page == 1) {
            // A session with no messages yet: one time group (its opening) with nothing in it.
            JsonObject g = new JsonObject();
            g.addProperty("datetime", s(session, "createtime"));
            g.add("data", new JsonArray());
            groups.add(g);
        }
        String other = other(session, party);
        JsonObject info = new JsonObject();
        info.addProperty("id", sessionId);
        info.addProperty("avatar", s(partyRow(other), "avatar"));
        info.addProperty("nickname", s(partyRow(other), "nickname"));
        JsonObject o = new JsonObject();
        o.add("session_info", info);
        o.add("chat_record", groups);
        o.addProperty("next_page", start > 0 ? String.valueOf(page + 1) : "done");
        send(conn, frame("chat_record", o));
    }

    /** Stores a message of the session and sends it to both parties' connections. */
    private void sendMessage(WebSocket conn, String party, JsonObject d) {
        int sessionId = i(d, "session_id");
        JsonObject session = session(sessionId);
        if (session == null || !member(session, party)) {
            send(conn, error("会话不存在"));
            return;
        }
        String type = s(d, "msg_type"), message = s(d, "message");
        if (!"1".equals(type) && !"2".equals(type) && !"3".equals(type)) {
            send(conn, error("消息类型错误"));
            return;
        }
        if (message.trim().isEmpty()) {
            send(conn, error("消息不能为空"));
            return;
        }
        if ("3".equals(type) && b.db.byId("houses", i(d, "message")) == null) {
            send(conn, error("房源不存在"));
            return;
        }
        JsonObject m = new JsonObject();
        m.addProperty("id", nextId("messages"));
        m.addProperty("session_id", sessionId);
        m.addProperty("from", party);
        m.addProperty("message", message);
        m.addProperty("msg_type", type);
        m.addProperty("createtime", Db.now());
        m.addProperty("time", System.currentTimeMillis() / 1000);
        m.addProperty("read", false);
        data.getAsJsonArray("messages").add(m);

        JsonObject o = new JsonObject();
        o.addProperty("id", sessionId);
        o.addProperty("avatar", s(partyRow(party), "avatar"));
        o.addProperty("nickname", s(partyRow(party), "nickname"));
        o.addProperty("message", message);
        o.addProperty("msg_type", type);
        if ("3".equals(type)) o.add("house", houseCard(i(d, "message")));
        deliver(party, frame("send_message", o));
        deliver(other(session, party), frame("new_message", o));
    }

    // ---- parties, sessions, messages ----

    /** "2||user" → "user:2", "1||service_user" → "service:1"; null for anything else. */
    static String partyOf(String userId) {
        String[] p = userId == null ? new String[0] : userId.split("\\|\\|");
        if (p.length != 2 || !p[0].matches("\\d+")) return null;
        if ("user".equals(p[1])) return "user:" + p[0];
        if ("service_user".equals(p[1])) return "service:" + p[0];
        return null;
    }

    static int idOf(String party) {
        return Integer.parseInt(party.substring(party.indexOf(':') + 1));
    }

    /** The user row or service desk of a party; null when there is none. */
    private JsonObject partyRow(String party) {
        if (party.startsWith("user:")) return b.db.byId("users", idOf(party));
        for (JsonObject u : rows("service_users")) if (i(u, "id") == idOf(party)) return u;
        return null;
    }

    private JsonObject partyInfo(String party) {
        JsonObject row = partyRow(party), o = new JsonObject();
        o.addProperty("id", idOf(party));
        for (String k : new String[]{"username", "nickname", "mobile", "avatar"}) o.addProperty(k, s(row, k));
        return o;
    }

    /** True while the party has an open connection. */
    public boolean isOnline(String party) {
        for (WebSocket c : getConnections()) if (party.equals(c.getAttachment()) && c.isOpen()) return true;
        return false;
    }

    private void deliver(String party, JsonObject frame) {
        for (WebSocket c : getConnections()) if (party.equals(c.getAttachment()) && c.isOpen()) send(c, frame);
    }

    private List<JsonObject> rows(String key) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(key)) l.add(e.getAsJsonObject());
        return l;
    }

    private int nextId(String key) {
        int max = 0;
        for (JsonObject o : rows(key)) max = Math.max(max, i(o, "id"));
        return max + 1;
    }

    private JsonObject session(int id) {
        for (JsonObject s : rows("sessions")) if (i(s, "id") == id) return s;
        return null;
    }

    private static boolean member(JsonObject session, String party) {
        for (JsonElement p : session.getAsJsonArray("parties")) if (p.getAsString().equals(party)) return true;
        return false;
    }

    private static String other(JsonObject session, String party) {
        for (JsonElement p : session.getAsJsonArray("parties")) if (!p.getAsString().equals(party)) return p.getAsString();
        return party;
    }

    /** The session's messages in the order they were sent. */
    private List<JsonObject> messagesOf(int sessionId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject m : rows("messages")) if (i(m, "session_id") == sessionId) l.add(m);
        l.sort((x, y) -> Integer.compare(i(x, "id"), i(y, "id")));
        return l;
    }

    /** Seconds since 1970 of a message (exact for new ones, to the minute for the data's). */
    private static long time(JsonObject m) {
        return m.has("time") ? m.get("time").getAsLong() : Db.epoch(s(m, "createtime"));
    }

    /** "HH:mm" for today, else "MM-dd". */
    private static String shortTime(String t) {
        if (t.length() < 16) return t;
        return Db.day(t).equals(Db.today()) ? t.substring(11, 16) : t.substring(5, 10);
    }

    /** The house card of a msg_type 3 message, as ImResponeList.ChatHouseInfo reads it. */
    private JsonObject houseCard(int houseId) {
        JsonObject h = b.db.byId("houses", houseId);
        if (h == null) return null;
        return Db.pick(b.db.houseItem(h, null), "id", "name", "region", "street", "min_space", "max_space",
                "min_total_price", "first_price_msg", "image_text");
    }

    // ---- frames ----

    private static JsonObject frame(String msgtype, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", Backend.SUCCESS);
        o.addProperty("msgtype", msgtype);
        o.addProperty("msg", "ok");
        o.add("data", data);
        return o;
    }

    private static JsonObject error(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", Backend.ERROR);
        o.addProperty("msgtype", "error");
        o.addProperty("msg", msg);
        return o;
    }

    private void send(WebSocket conn, JsonObject frame) {
        if (conn.isOpen()) conn.send(Backend.GSON.toJson(b.absolute(frame)));
    }

    private static String query(String resource, String key) {
        int q = resource == null ? -1 : resource.indexOf('?');
        if (q < 0) return null;
        for (String pair : resource.substring(q + 1).split("&")) {
            int e = pair.indexOf('=');
            if (e > 0 && pair.substring(0, e).equals(key)) return URLDecoder.decode(pair.substring(e + 1), StandardCharsets.UTF_8);
        }
        return null;
    }
}
