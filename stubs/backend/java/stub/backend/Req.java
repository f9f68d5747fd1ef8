// Stand-in for the app's backend (the real one can't be had), written for this project: one
// request as the app sends it, parsed into merged params, uploaded files and the token.
package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's requests: GET params in the query string; form methods re-sent by
 * CommonParamInterceptor as a JSON object of strings; @Body methods as plain JSON (numbers stay
 * numbers); uploads as multipart. All of these end up in {@link #params} as strings (query first,
 * body over it). The token comes from the "token" header (or a "token" param).
 */
public final class Req {

    /** One uploaded file of a multipart body. */
    public static final class Upload {
        public final String field, filename, contentType;
        public final byte[] data;

        Upload(String field, String filename, String contentType, byte[] data) {
            this.field = field;
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
        }
    }

    public final Backend b;
    public final HttpExchange ex;
    public final String method, path, token;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final Map<String, Upload> files = new LinkedHashMap<>();

    private Req(Backend b, Map<String, String> params) {
        this.b = b;
        this.ex = null;
        this.method = "GET";
        this.path = "";
        this.token = params.get("token");
        this.params.putAll(params);
    }

    /** A request made up inside the server (e.g. to reuse a list filter with other params). */
    public static Req of(Backend b, Map<String, String> params) {
        return new Req(b, params);
    }

    Req(Backend b, HttpExchange ex) throws IOException {
        this.b = b;
        this.ex = ex;
        this.method = ex.getRequestMethod();
        this.path = ex.getRequestURI().getPath();
        parseForm(ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        if (type.startsWith("multipart/")) {
            parseMultipart(body, type);
        } else if (type.contains("x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        } else if (body.length > 0) {
            parseJson(new String(body, StandardCharsets.UTF_8));
        }
        String t = null;
        List<String> hs = ex.getRequestHeaders().get("token");
        if (hs != null) for (String h : hs) if (h != null && !h.isEmpty()) { t = h; break; }
        this.token = t != null ? t : params.get("token");
    }

    // ---- params ----

    /** The value, or "" when absent. */
    public String str(String key) {
        return str(key, "");
    }

    public String str(String key, String def) {
        String v = params.get(key);
        return v == null ? def : v;
    }

    /** True when the param is present and neither empty nor "null". */
    public boolean has(String key) {
        String v = params.get(key);
        return v != null && !v.isEmpty() && !"null".equals(v);
    }

    public int num(String key, int def) {
        try {
            return has(key) ? (int) Double.parseDouble(str(key).trim()) : def;
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public double dbl(String key, double def) {
        try {
            return has(key) ? Double.parseDouble(str(key).trim()) : def;
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A comma list of ids ("1,3" or "[1,3]"); empty when absent. Zeros are dropped. */
    public List<Integer> ids(String key) {
        List<Integer> out = new ArrayList<>();
        for (String s : str(key).replace("[", "").replace("]", "").split(",")) {
            try {
                int v = (int) Double.parseDouble(s.trim());
                if (v != 0) out.add(v);
            } catch (NumberFormatException ignored) {
            }
        }
        return out;
    }

    /** The page asked for (1 when absent or below 1). */
    public int page() {
        return Math.max(1, num("page", 1));
    }

    /** The page size asked for by any of the usual names, else 10. */
    public int pageSize() {
        for (String k : new String[]{"limit", "page_size", "pagesize", "per_page", "list_rows", "size"}) {
            int v = num(k, 0);
            if (v > 0) return Math.min(v, 100);
        }
        return 10;
    }

    // ---- user ----

    /** The logged-in user, or null. */
    public JsonObject user() {
        return b.userOf(token);
    }

    /** The logged-in user; answers code 401 (the app then logs out) when there is none. */
    public JsonObject requireUser() {
        JsonObject u = user();
        if (u == null) throw new Backend.Halt(Backend.reply(Backend.TOKEN_ERROR, "您尚未登录或登录已过期，请重新登录", null));
        return u;
    }

    // ---- parsing ----

    private void parseForm(String s) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private void parseJson(String s) {
        JsonElement e;
        try {
            e = JsonParser.parseString(s);
        } catch (RuntimeException bad) {
            return;
        }
        if (!e.isJsonObject()) return;
        for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
            JsonElement v = x.getValue();
            if (v.isJsonNull()) continue;
            if (v.isJsonPrimitive()) {
                String str = v.getAsString();
                // Gson writes whole doubles as "1.0"; keep ids and pages plain.
                if (v.getAsJsonPrimitive().isNumber() && str.endsWith(".0")) str = str.substring(0, str.length() - 2);
                params.put(x.getKey(), str);
            } else {
                params.put(x.getKey(), v.toString());
            }
        }
    }

    private void parseMultipart(byte[] body, String type) {
        int bi = type.indexOf("boundary=");
        if (bi < 0) return;
        String boundary = type.substring(bi + 9).split(";")[0].trim().replace("\"", "");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataStart = headerEnd + 4, dataEnd = next - 2;
            byte[] data = new byte[Math.max(0, dataEnd - dataStart)];
            System.arraycopy(body, dataStart, data, 0, data.length);
            String name = headerParam(headers, "name"), filename = headerParam(headers, "filename");
            String ctype = "application/octet-stream";
            for (String line : headers.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-type:")) ctype = line.substring(13).trim();
            }
            if (filename != null) {
                files.put(name, new Upload(name, filename, ctype, data));
            } else if (name != null) {
                params.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String headerParam(String headers, String key) {
        for (String part : headers.split(";")) {
            String p = part.trim();
            if (p.startsWith(key + "=")) return p.substring(key.length() + 1).replace("\"", "").split("\r\n")[0];
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
