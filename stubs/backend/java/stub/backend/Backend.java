// Stand-in for the app's backend (the real one can't be had), written for this project: a plain
// HTTP server on 127.0.0.1 that answers the app's paths from stubs/backend/data/ymt-data.json.
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * The server: routing (path → handler), the {code,msg,data} envelope, token sessions, and the
 * static files (placeholder images, uploads, the update package, simple h5 pages). Each area of
 * the API lives in its own class with a {@code static void register(Backend b)} that is called
 * from {@link #start}.
 */
public final class Backend {

    /** Answers one request. Throw {@link Halt} to answer early (e.g. {@link Req#requireUser}). */
    public interface Handler {
        Reply handle(Req r) throws Exception;
    }

    /** A finished answer: JSON (made absolute unless raw) or plain bytes. */
    public static final class Reply {
        final int status;
        final JsonElement json;
        final boolean rawUrls;
        final String type;
        final byte[] bytes;

        Reply(int status, JsonElement json, boolean rawUrls, String type, byte[] bytes) {
            this.status = status;
            this.json = json;
            this.rawUrls = rawUrls;
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** Ends a handler at once with the given reply. */
    public static final class Halt extends RuntimeException {
        final Reply reply;

        public Halt(Reply reply) {
            super(null, null, false, false);
            this.reply = reply;
        }
    }

    public static final int SUCCESS = 1, ERROR = 0, TOKEN_ERROR = 401;
    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** Strings that begin with one of these are paths on this server and are sent as full URLs. */
    static final String[] LOCAL_PREFIXES = {"/uploads/", "/downloads/", "/h5/", "/assets/"};

    public final Db db;
    /** The chat's WebSocket server (ChatServer), on its own free port. */
    public ChatServer chat;
    private final HttpServer server;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final Map<String, Integer> sessions = new ConcurrentHashMap<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final Map<String, byte[]> placeholders = new ConcurrentHashMap<>();
    private final boolean log = System.getProperty("stub.backend.log") != null;

    private Backend(int port) throws IOException {
        db = Db.load();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(pool);
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free one. */
    public static Backend start(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        Backend b = new Backend(port);
        b.db.base = b.url();
        StartApi.register(b);
        CommonApi.register(b);
        MapRentalApi.register(b);
        AccountApi.register(b);
        b.chat = ChatServer.start(b);
        ChatApi.register(b);
        ConsultantApi.register(b);
        MessageApi.register(b);
        InformationApi.register(b);
        BrokerApi.register(b);
        MineApi.register(b);
        HouseApi.register(b);
        b.server.start();
        return b;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        chat.close();
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(b.url());
        Thread.currentThread().join();
    }

    /** Registers (or replaces) the handler of an exact path, e.g. "/api/common/init_config". */
    public void route(String path, Handler h) {
        routes.put(path, h);
    }

    // ---- sessions ----

    /** Opens a session for the user and returns its token (for login handlers and tests). */
    public String login(int userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, userId);
        return token;
    }

    public void logout(String token) {
        if (token != null) sessions.remove(token);
    }

    /** The logged-in user of the request; answers code 401 ("您尚未登录或登录已过期") when there is none. */
    public static JsonObject requireUser(Req r) {
        return r.requireUser();
    }

    /** The user of a token, or null for a missing or unknown token. */
    public JsonObject userOf(String token) {
        Integer id = token == null ? null : sessions.get(token);
        return id == null ? null : db.byId("users", id);
    }

    // ---- envelope ----

    public static Reply ok(Object data) {
        return reply(SUCCESS, "ok", data);
    }

    public static Reply ok(Object data, String msg) {
        return reply(SUCCESS, msg, data);
    }

    public static Reply fail(String msg) {
        return reply(ERROR, msg, null);
    }

    public static Reply reply(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", tree(data));
        return new Reply(HttpURLConnection.HTTP_OK, o, false, null, null);
    }

    /** Like ok(data) but paths in the data are sent as they are (e.g. an upload's relative path). */
    public static Reply okRaw(Object data) {
        return new Reply(HttpURLConnection.HTTP_OK, ok(data).json, true, null, null);
    }

    /** A bare JSON document without the envelope (e.g. emotion.json). */
    public static Reply plainJson(Object data) {
        return new Reply(HttpURLConnection.HTTP_OK, tree(data), false, null, null);
    }

    public static Reply bytes(int status, String type, byte[] body) {
        return new Reply(status, null, false, type, body);
    }

    /** One page of items as {total, per_page, current_page, last_page, data}, paged as the request asks. */
    public static JsonObject pageOf(List<? extends JsonElement> items, Req r) {
        int size = r.pageSize(), page = r.page();
        int total = items.size(), last = Math.max(1, (total + size - 1) / size);
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < Math.min(total, page * size); i++) data.add(items.get(i));
        JsonObject o = new JsonObject();
        o.addProperty("total", total);
        o.addProperty("per_page", size);
        o.addProperty("current_page", page);
        o.addProperty("last_page", last);
        o.add("data", data);
        return o;
    }

    public static Reply page(List<? extends JsonElement> items, Req r) {
        return ok(pageOf(items, r));
    }

    static JsonElement tree(Object data) {
        if (data == null) return JsonNull.INSTANCE;
        if (data instanceof JsonElement) return (JsonElement) data;
        return GSON.toJsonTree(data);
    }

    /** A copy of the tree whose local paths ("/uploads/..") are full URLs on this server. */
    JsonElement absolute(JsonElement e) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            for (String p : LOCAL_PREFIXES) if (s.startsWith(p)) return new JsonPrimitive(url() + s);
            return e;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(absolute(x));
            return a;
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) o.add(x.getKey(), absolute(x.getValue()));
            return o;
        }
        return e;
    }

    /** The full URL of a local path ("/uploads/a.png"), or the value itself when it is not one. */
    public String abs(String path) {
        return absolute(new JsonPrimitive(path == null ? "" : path)).getAsString();
    }

    // ---- dispatch ----

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        String path = ex.getRequestURI().getPath();
        try {
            Handler h = routes.get(path);
            if (h != null) {
                Req r = new Req(this, ex);
                synchronized (db) {
                    reply = h.handle(r);
                }
                if (log) System.err.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " " + r.params);
            } else {
                reply = staticFile(path);
            }
        } catch (Halt halt) {
            reply = halt.reply;
        } catch (Exception e) {
            e.printStackTrace();
            reply = new Reply(HttpURLConnection.HTTP_INTERNAL_ERROR, fail("服务器错误: " + e).json, false, null, null);
        }
        send(ex, reply);
    }

    private void send(HttpExchange ex, Reply reply) throws IOException {
        byte[] body;
        String type;
        if (reply.json != null) {
            body = GSON.toJson(reply.rawUrls ? reply.json : absolute(reply.json)).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        } else {
            body = reply.bytes;
            type = reply.type;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(reply.status, head ? -1 : (body.length == 0 ? -1 : body.length));
        if (!head && body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
        ex.close();
    }

    // ---- static files ----

    /** Stores an uploaded file and returns its path on this server ("/uploads/u/<n>.<ext>"). */
    public String saveUpload(String filename, byte[] data) {
        String ext = "png";
        if (filename != null && filename.lastIndexOf('.') > 0) ext = filename.substring(filename.lastIndexOf('.') + 1).toLowerCase();
        String path = "/uploads/u/" + UUID.randomUUID().toString().replace("-", "").substring(0, 16) + "." + ext;
        uploads.put(path, data);
        return path;
    }

    private Reply staticFile(String path) throws IOException {
        byte[] up = uploads.get(path);
        if (up != null) return bytes(HttpURLConnection.HTTP_OK, mime(path), up);
        String lower = path.toLowerCase();
        boolean image = lower.endsWith(".png") || lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".gif");
        if ((path.startsWith("/uploads/") || path.startsWith("/assets/")) && image) {
            return bytes(HttpURLConnection.HTTP_OK, "image/png", placeholders.computeIfAbsent(path, Backend::placeholderPng));
        }
        if (path.startsWith("/downloads/") && lower.endsWith(".apk")) {
            return bytes(HttpURLConnection.HTTP_OK, "application/vnd.android.package-archive", apk(path));
        }
        if (path.startsWith("/h5/")) {
            JsonObject pages = db.obj("pages");
            String name = path.substring(4);
            JsonObject p = pages.has(name) ? pages.getAsJsonObject(name) : null;
            String title = p != null ? p.get("title").getAsString() : "易买通";
            String text = p != null ? p.get("body").getAsString() : name;
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                    + title + "</h1><p>" + text + "</p></body></html>";
            return bytes(HttpURLConnection.HTTP_OK, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
        return new Reply(HttpURLConnection.HTTP_NOT_FOUND, fail("接口不存在: " + path).json, false, null, null);
    }

    static String mime(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".gif")) return "image/gif";
        if (p.endsWith(".mp4")) return "video/mp4";
        return "application/octet-stream";
    }

    /** A 240x160 PNG of one colour picked from the name. */
    static byte[] placeholderPng(String name) {
        float hue = (name.hashCode() & 0xffff) / 65536f;
        BufferedImage img = new BufferedImage(240, 160, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB(hue, 0.45f, 0.85f);
        for (int y = 0; y < img.getHeight(); y++) for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return out.toByteArray();
    }

    /** A small zip standing for the update package named in check_version. */
    static byte[] apk(String path) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(out)) {
            z.putNextEntry(new ZipEntry("README.txt"));
            z.write(("Placeholder update package " + path + " from the stand-in backend.\n").getBytes(StandardCharsets.UTF_8));
            z.closeEntry();
        }
        return out.toByteArray();
    }

    static List<JsonElement> list(Iterable<? extends JsonElement> items) {
        List<JsonElement> l = new ArrayList<>();
        for (JsonElement e : items) l.add(e);
        return l;
    }
}
