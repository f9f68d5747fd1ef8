/*
 * Handles two network steps: sending an SMS code for a mobile number, then submitting a mobile
 * login that carries that code with the third-party ids and profile fields. Both calls need
 * subscribe() to have created the ServiceManager and CompositeDisposable, and both show a loading
 * indicator before the request and stop it on success, on a failed code and on a thrown error.
 * Results arrive on the main thread, where a success code calls the view's matching success method
 * and any other code or error goes to showError.
 */
package server.presenter;

import android.content.Context;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.EncryptUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import server.ServiceManager;
import server.contract.BindMobileContract;
import server.entity.LoginRequest;

public class BindMobilePresenter implements BindMobileContract.Presenter {

    private Context mContext;
    private BindMobileContract.View mView;
    private ServiceManager serviceManager;
    private CompositeDisposable compositeDisposable;

    public BindMobilePresenter(Context context, BindMobileContract.View view) {
        this.mContext = context;
        this.mView = view;
    }

    @Override
    public void subscribe() {
        serviceManager = new ServiceManager(mContext);
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void unSubscribe() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    @Override
    public void sendSms(String mobile) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        // The event name is both sent as a field and included in the signed string below, so the
        // two must use the same value.
        map.put("event", "mobilelogin");

        final String deviceId = DeviceUtils.getUniqueDeviceId();
        map.put("uniqueId", deviceId);
        // 设备ID+手机号码+事件类型的MD5签名
        final String encrypt = String.format("uniqueId=%s&mobile=%s&event=%s", deviceId, mobile, "mobilelogin");
        // The string is lower-cased before hashing and the hex digest lower-cased after, so
        // changing the field order, names or separators changes the sign.
        final String sign = EncryptUtils.encryptMD5ToString(encrypt.toLowerCase()).toLowerCase();
        map.put("sign", sign);
        mView.showLoading("");
        compositeDisposable.add(serviceManager.sendSms(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    mView.stopLoading();
                    if (bean.isCodeSuccess()) {
                        mView.onSendSuccess();
                    } else {
                        mView.showError(bean.getMsg());
                    }
                }, throwable -> {
                    // The error path stops loading just like the success path, so the indicator is
                    // cleared whichever way the request ends.
                    mView.showError(throwable.getMessage());
                    mView.stopLoading();
                }));
    }

    @Override
    public void bindMobile(String unionid, String app_openid, String qq_openid, String nickname, String gender, String avatar, String mobile, String captcha) {
        // The parameters are set one to one on the login request sent to mobileLogin, and
        // bindSuccess receives the response data on a success code.
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setUnionid(unionid);
        loginRequest.setApp_openid(app_openid);
        loginRequest.setQq_openid(qq_openid);
        loginRequest.setNickname(nickname);
        loginRequest.setGender(gender);
        loginRequest.setAvatar(avatar);
        loginRequest.setMobile(mobile);
        loginRequest.setCaptcha(captcha);
        mView.showLoading("");
        compositeDisposable.add(serviceManager.mobileLogin(loginRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    mView.stopLoading();
                    if (bean.isCodeSuccess()) {
                        mView.bindSuccess(bean.getData());
                    } else {
                        mView.showError(bean.getMsg());
                    }
                }, throwable -> {
                    mView.stopLoading();
                    mView.showError(throwable.getMessage());
                }));
    }
}
