/*
 * Retrofit declarations for the fastchat add-on; each returns an Observable of ResponseBean, with
 * Origin passed per call.
 */
package server;

import com.example.ymt.bean.CommonWords;
import com.example.ymt.bean.FastChatBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;

public interface IMRetrofitService {

    @GET("/addons/fastchat/index/initialize?modulename=api")
    Observable<ResponseBean<FastChatBean>> doInitial(@Header("Origin") String origin);


    /**
     * HTTP header names are case-insensitive, so this TOKEN travels beside the interceptor's own
     * token header.
     */
    @GET("/addons/fastchat/index/common_words?modulename=api")
    Observable<ResponseBean<List<CommonWords>>> getCommomWords(@Header("TOKEN") String token, @Header("Origin") String origin);


}
