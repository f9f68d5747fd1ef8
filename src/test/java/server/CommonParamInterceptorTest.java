package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.example.ymt.util.UserUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The interceptor every backend call goes through: common headers and form bodies as JSON (its 401 logout: PersionalActivityTest). */
@RunWith(RobolectricTestRunner.class)
public class CommonParamInterceptorTest {

    private HttpServer server;
    /**
     * Written on the server's thread inside the handler; the handler finishes before the response
     * is sent, so the values are in place once execute returns.
     */
    private final Map<String, String> seen = new HashMap<>();
    /**
     * A success code (1), so the interceptor has no reason to log out, which isLogin checks at the
     * end.
     */
    private final String answer = "{\"code\":1,\"msg\":\"ok\",\"data\":null}";
    private OkHttpClient client;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which post reads back through getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            seen.put("body", new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            seen.put("type", ex.getRequestHeaders().getFirst("Content-Type"));
            seen.put("token", ex.getRequestHeaders().getFirst("token"));
            seen.put("platform", ex.getRequestHeaders().getFirst("platform"));
            seen.put("version", ex.getRequestHeaders().getFirst("version"));
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(HttpURLConnection.HTTP_OK, body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        });
        server.start();
        client = new OkHttpClient.Builder().addInterceptor(new CommonParamInterceptor()).build();
        // The saved token tok-7 is what the token header must carry.
        UserUtils.saveUserInfo("{\"userinfo\":{\"user_id\":7,\"token\":\"tok-7\",\"is_broker\":1}}");
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void post(FormBody body) throws Exception {
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/x";
        try (Response r = client.newCall(new Request.Builder().url(url).post(body).build()).execute()) {
            // Reads the body fully so the call completes before the response is closed.
            r.body().string();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void formBodyIsSentAsJsonWithTokenPlatformAndVersion() throws Exception {
        post(new FormBody.Builder().add("city", "上海市").add("page", "2").build());

        // Compared with startsWith because a charset parameter may follow the media type.
        assertTrue(seen.get("type").startsWith("application/json"));
        JsonObject json = JsonParser.parseString(seen.get("body")).getAsJsonObject();
        assertEquals("上海市", json.get("city").getAsString());
        // Form fields are strings, so "2" stays a JSON string rather than becoming a number.
        assertEquals("2", json.get("page").getAsString());
        assertEquals("tok-7", seen.get("token"));
        assertEquals("android", seen.get("platform"));
        assertEquals("1.2.8", seen.get("version"));
        assertTrue(UserUtils.isLogin());
    }
}
