/*
 * An OkHttp interceptor that adds token, platform and version headers to each outgoing request. It
 * also rewrites form-encoded bodies as a JSON object with the same fields. After the call it reads
 * a buffered copy of the response body and takes its JSON "code" field. When that code matches the
 * token-error value, it switches to the main thread, logs the user out, closes every activity
 * except MainActivity, broadcasts a go-home message and opens the login screen. The response
 * itself is passed back to the caller untouched.
 */
package server;

import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UiMessageUtils;
import com.example.ymt.MainActivity;
import com.example.ymt.MyApplication;
import com.example.ymt.constant.AppConstant;
import com.example.ymt.login.LoginActivity;
import com.example.ymt.util.UserUtils;
import com.google.gson.GsonBuilder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class CommonParamInterceptor implements Interceptor {
    private static final String REQUEST_METHOD_POST = "POST";
    private static final String REQUEST_METHOD_GET = "GET";


    @Override
    public Response intercept(Chain chain) throws IOException {
        // The request is rewritten before it proceeds, so the server and later interceptors see
        // the added headers and the JSON body.
        Response response = chain.proceed(addPostBaseParams(chain.request()));

        try {
            Charset UTF8 = Charset.forName("UTF-8");
            // peekBody buffers a separate copy, so the caller can still consume the real body;
            // Long.MAX_VALUE places no size limit on that copy.
            ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
            InputStreamReader inputStreamReader = new InputStreamReader(
                    responseBody.byteStream(), UTF8);
            BufferedReader reader = new BufferedReader(inputStreamReader);
            StringBuilder stringBuilder =new StringBuilder();

            String line =reader.readLine();
            do{
                stringBuilder.append(line);
                line =reader.readLine();
            } while(line!=null);
            // An empty or non-JSON body makes this constructor throw; the catch below only prints
            // the stack trace, so the request never fails because of it.
            JSONObject jsonObject =new JSONObject(stringBuilder.toString());
            // optString yields an empty string when "code" is absent, which never equals the
            // token-error text, so no logout happens.
            String code =jsonObject.optString("code");
            checkToken(code);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return response;
    }

    /**
     * 添加post公共请求参数
     */
    private Request addPostBaseParams(Request pOriginRequest) {
        String version =VersionUtils.getVersionName(MyApplication.get());
        String token =UserUtils.getToken();

        Request lFinalRequest = pOriginRequest;
        // Only form-encoded bodies are converted; GET requests, JSON or multipart bodies keep
        // their original body and just gain the headers.
        if (pOriginRequest.body() instanceof FormBody) {
            FormBody.Builder lBuilder = new FormBody.Builder();
            FormBody formBody = (FormBody) pOriginRequest.body();
            for (int i = 0; i < formBody.size(); i++) {
                // Fields with a null value are dropped before conversion.
                if (formBody.value(i) != null) {
                    lBuilder.add(formBody.name(i), formBody.value(i));
                }
            }
            // HashMap keeps only the last value for a repeated field name and does not preserve
            // field order.
            Map<String, Object> formFields = new HashMap<>();
            FormBody lFormBody = lBuilder.build();
            for (int i = 0; i < lFormBody.size(); i++) {
                formFields.put(lFormBody.name(i), lFormBody.value(i));
            }

            Log.d("retrofit params==", formFields.toString());
            // Every value is a string, so name=a&age=3 becomes {"name":"a","age":"3"};
            // disableHtmlEscaping keeps characters such as < and = literal.
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new GsonBuilder().disableHtmlEscaping().create().toJson(formFields));

            try {
                // addHeader appends rather than replaces, and post() forces the method to POST
                // while newBuilder keeps the URL and existing headers.
                lFinalRequest = pOriginRequest.newBuilder()
                        .addHeader("token",token)
                        .addHeader("platform","android")
                        .addHeader("version",version)
                        .post(body)
                        .build();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            lFinalRequest = pOriginRequest.newBuilder()
                    .addHeader("token",token)
                    .addHeader("platform","android")
                    .addHeader("version",version)
                    .build();
        }

        return lFinalRequest;
    }

    private void checkToken(String code){
        // The right side is "401", so a response whose code field is the string 401 emits true;
        // the work is moved to the main thread because it touches the UI.
        Observable.just((ResponseCode.HTTP_TOKEN_ERROR+"").equals(code))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    if (aBoolean.booleanValue()){
                        ToastUtils.showShort("您尚未登录或登录已过期");
                        UserUtils.logOut();
                        // Other activities are finished before login is started, so the back stack
                        // is left as MainActivity under LoginActivity.
                        ActivityUtils.finishOtherActivities(MainActivity.class);
                        UiMessageUtils.getInstance().send(AppConstant.GO_TO_HOME_ACTION);
                        ActivityUtils.startActivity(LoginActivity.class);
                    }

                });
    }

}
