/*
 * A lazily created singleton that owns one Retrofit instance for the app. The Retrofit instance
 * runs on an OkHttp client where CommonParamInterceptor runs first and then a full-body logger.
 * Requests and responses are handled by Gson without HTML escaping, and calls are returned as
 * RxJava 2 Observables. The two service getters each build a typed proxy from that shared
 * Retrofit.
 */
package server;

import android.content.Context;

import com.example.ymt.util.LogcatUtils;
import com.google.gson.GsonBuilder;

import java.net.Proxy;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHelper {


    private Retrofit mRetrofit = null;
    private Context mContext;
    private  static RetrofitHelper instance;
    /**
     * Gson without HTML escaping, matching the JSON bodies built by the interceptor.
     */
    GsonConverterFactory factory = GsonConverterFactory.create(
            new GsonBuilder().disableHtmlEscaping().create());

    /**
     * The context from the first call decides the stored application context; contexts passed on
     * later calls are ignored.
     */
    public static synchronized RetrofitHelper getInstance(Context context){
        if (instance == null){
            synchronized (RetrofitHelper.class){
                if (instance == null){
                    instance=new RetrofitHelper(context);
                }
            }
        }
        return instance;
    }

    private RetrofitHelper(Context context) {
        // Keeping the application context rather than the caller's avoids holding an activity for
        // the singleton's lifetime.
        this.mContext = context.getApplicationContext();

        init();

    }

    private void init() {
        resetApp();
    }

    private void resetApp() {


        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                ;
        // Added before the logger, so logs show the rewritten JSON body and the added headers.
        builder.addInterceptor(new CommonParamInterceptor());
        // NO_PROXY makes every call bypass any system-configured proxy.
        builder.proxy(Proxy.NO_PROXY);

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(LogcatUtils::d);
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        // keep the session token out of the request log
        logging.redactHeader("token");
        builder.addInterceptor(logging);


        //创建OkHttpClient，并将拦截器与OkHttpClient相关联
        OkHttpClient client = builder.build();

        // Paths in the service interfaces that begin with a slash resolve against the host root,
        // dropping any path part of the base URL.
        mRetrofit = new Retrofit.Builder()
                // The system property "ymt.server" points the app at another host (a stand-in on this machine).
                .baseUrl(System.getProperty("ymt.server", "https://www.service.example"))
                .client(client)
                .addConverterFactory(factory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }




    public RetrofitService getService(){
        // Each call builds a new proxy over the same client and interceptors.
        return mRetrofit.create(RetrofitService.class);
    }



    public IMRetrofitService getImService(){
        return mRetrofit.create(IMRetrofitService.class);
    }

}
