package com.example.ymt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.robolectric.RuntimeEnvironment;

/**
 * The far side of WeChat sign-in, which is not rebuilt: its API hosts and the WeChat app. Every
 * app request to a host other than 127.0.0.1 is recorded and stopped here (none leaves the
 * machine); a test may answer it in WeChat's shape instead. A sign-in answer is delivered to the
 * app the way WeChat does, through the SDK's own message channel.
 */
public final class WeChatSide implements Interceptor {

    private static final WeChatSide GUARD = new WeChatSide();
    /** The requests the app made to hosts that are not on this machine. */
    public static final List<HttpUrl> requests = new CopyOnWriteArrayList<>();
    private static volatile Function<HttpUrl, String> answers;

    private WeChatSide() {
    }

    /** Puts the guard on the app's HTTP client for this test (before any screen builds its ServiceManager); nothing answers yet. */
    public static void keepRequestsHere() {
        requests.clear();
        answers = null;
        AppTest.addToAppClient(GUARD);
    }

    /** Answers requests to other hosts with this JSON (as WeChat's API would) instead of stopping them. */
    public static void answerWith(Function<HttpUrl, String> json) {
        answers = json;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if ("127.0.0.1".equals(request.url().host())) {
            return chain.proceed(request);
        }
        requests.add(request.url());
        Function<HttpUrl, String> a = answers;
        if (a == null) {
            throw new IOException(request.url().host() + " is not reachable from this machine");
        }
        return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1)
                .code(HttpURLConnection.HTTP_OK).message("OK")
                .body(ResponseBody.create(MediaType.parse("application/json"), a.apply(request.url()))).build();
    }

    /**
     * WeChat's answer to a sign-in request (SendAuth.Resp), sent as WeChat sends it: a bundle
     * through the SDK's MMessageActV2 to <package>.wxapi.WXEntryActivity. Returns the intent
     * Android was asked to start.
     */
    public static Intent deliverAuth(int errCode, String code) {
        Application app = RuntimeEnvironment.getApplication();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "wechat_sdk_fth";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        return shadowOf(app).getNextStartedActivity();
    }
}
