/*
 * Signs the user in by SMS code, by QQ profile or by WeChat authorization, all of which end in a
 * login result on the view. WeChat runs as a chain: pullWx obtains an auth code, getWxAccessToken
 * exchanges it for a token, getWxUserInfo reads the profile, and doThirdLogin sends it to the
 * server. QQ joins at doThirdLogin after getQQUserInfo. The loading indicator is started by
 * sendSms, doMobileLogin or pullWx and is stopped in each branch that ends a flow. subscribe()
 * must run first because it creates the ServiceManager and CompositeDisposable every request uses.
 */
package server.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.example.ymt.R;
import com.renlatro.wxpay.JShare;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import server.ResponseCode;
import server.ServiceManager;
import server.contract.LoginContract;
import server.entity.LoginRequest;
import server.entity.WxAuthBean;

public class LoginPresenter implements LoginContract.LoginPresenter {
    private Context mContext;
    private LoginContract.LoginView mLoginView;
    private ServiceManager serviceManager;
    private CompositeDisposable compositeDisposable;

    public LoginPresenter(Context mContext, LoginContract.LoginView mLoginView) {
        this.mContext = mContext;
        this.mLoginView = mLoginView;
    }

    /**
     * stopLoading runs first in both callbacks, so the indicator closes whether the send
     * succeeded, was rejected or threw.
     */
    @Override
    public void sendSms(Map<String, Object> params) {
        mLoginView.showLoading("验证码发送中");
        compositeDisposable.add(serviceManager.sendSms(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    mLoginView.stopLoading();
                    if (response == null) {
                        mLoginView.onSendFailed(mContext.getString(R.string.request_fail));
                        return;
                    }
                    if (response.getCode() == ResponseCode.CODE_SUCCESS) {
                        mLoginView.onSendSuccess();
                    } else {
                        mLoginView.onSendFailed(response.getMsg());
                    }
                }, throwable -> {
                    mLoginView.stopLoading();
                    mLoginView.onSendError(mContext.getString(R.string.request_fail));
                }));
    }

    /**
     * A ret of 0 means the profile was read. Only the QQ openId is then sent as an identifier,
     * with the union and app ids null, so doThirdLogin goes ahead only if openId is non-empty.
     */
    @Override
    public void getQQUserInfo(String token, String openId) {
        compositeDisposable.add(serviceManager.getQQUserInfo(token, "YOUR_QQ_APP_ID", openId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (data.getRet() == 0) {
                        doThirdLogin(null, null, openId, data.getNickname(), data.getGender(), data.getAvatar());
                    } else {
                        mLoginView.showError(data.getMsg());
                    }
                }, throwable -> {
                    mLoginView.showError(throwable.getMessage());
                }));
    }

    /**
     * Login succeeds only when the code is CODE_SUCCESS and the payload is non-null. A success
     * code with no data is shown as an error using the response message.
     */
    @Override
    public void doMobileLogin(String phone, String code) {
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setMobile(phone);
        loginRequest.setCaptcha(code);
        mLoginView.showLoading("登录中");
        compositeDisposable.add(serviceManager.mobileLogin(loginRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    mLoginView.stopLoading();
                    if (response == null) {
                        mLoginView.showError(mContext.getString(R.string.request_fail));
                        return;
                    }
                    if (response.getCode() == ResponseCode.CODE_SUCCESS && response.getData() != null) {
                        mLoginView.doLoginSuccess(response.getData());
                    } else {
                        mLoginView.showError(response.getMsg());
                    }
                }, throwable -> {
                    mLoginView.showError(mContext.getString(R.string.request_fail));
                    mLoginView.stopLoading();
                }));
    }

    /**
     * mContext is cast to Activity, so this presenter must be built with an Activity context for
     * WeChat login. On auth success, loading is deliberately left running, because the chain
     * continues in getWxAccessToken.
     */
    @Override
    public void pullWx() {
        mLoginView.showLoading("登录中...");
        JShare.getInstance((Activity) mContext).pullUpWeChatAuth("YOUR_WECHAT_APP_ID", new JShare.WxLoginListener() {
            @Override
            public void onAuthSuccess(String code) {
                getWxAccessToken(code);
            }

            @Override
            public void onLoginError(int errCode, String message) {
                mLoginView.stopLoading();
                mLoginView.showError(message);
            }

            @Override
            public void onLoginCancel() {
                mLoginView.stopLoading();
                mLoginView.showError("取消登录");
            }
        });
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

    /**
     * 获取微信的accessToken
     */
    private void getWxAccessToken(String code) {
        // The "authorization_code" grant exchanges the one-time auth code for an access token and
        // openid. Any non-zero errcode ends the flow with a fixed failure message.
        compositeDisposable.add(serviceManager.getWxAccessToken("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET", code, "authorization_code")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getErrcode() == 0) {
                        getWxUserInfo(response);
                    } else {
                        mLoginView.showError("微信登录失败");
                        mLoginView.stopLoading();
                    }
                }, throwable -> {
                    mLoginView.stopLoading();
                    mLoginView.showError("微信登录失败");
                }));
    }

    /**
     * 获取微信用户的个人信息
     */
    private void getWxUserInfo(WxAuthBean response) {
        // The profile's numeric sex is turned into text by string concatenation, for example 1
        // becomes "1". The openid goes in as the app openid, and the QQ id stays null.
        compositeDisposable.add(serviceManager.getWxUserInfo(response.getAccess_token(), response.getOpenid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userInfo -> {
                    if (userInfo.getErrcode() == 0) {
                        doThirdLogin(userInfo.getUnionid(), userInfo.getOpenid(), null, userInfo.getNickname(), userInfo.getSex() + "", userInfo.getHeadimgurl());
                    } else {
                        mLoginView.showError("微信登录失败");
                        mLoginView.stopLoading();
                    }
                }, throwable -> {
                    mLoginView.stopLoading();
                    mLoginView.showError("微信登录失败");
                }));
    }

    /**
     * 第三方登录
     */
    private void doThirdLogin(String unionId, String appOpenID, String qqOpenId, String nickname, String gender, String avatar) {
        // When all three identifiers are empty, the flow ends quietly: loading stops and no error
        // is shown.
        if (TextUtils.isEmpty(unionId) && TextUtils.isEmpty(appOpenID) && TextUtils.isEmpty(qqOpenId)) {
            mLoginView.stopLoading();
            return;
        }
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setUnionid(unionId);
        loginRequest.setApp_openid(appOpenID);
        loginRequest.setQq_openid(qqOpenId);
        loginRequest.setNickname(nickname);
        loginRequest.setGender(gender);
        loginRequest.setAvatar(avatar);
        compositeDisposable.add(serviceManager.thirdLogin(loginRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    mLoginView.stopLoading();
                    if (data == null) {
                        mLoginView.showError(mContext.getString(R.string.request_fail));
                        return;
                    }

                    // 405: account not yet bound to a mobile number
                    if (data.getData().getCode() == ResponseCode.NEED_BIND_PHONE) {
                        // This bind check reads the code nested in the payload and runs before the
                        // outer success check. All six third-party values are handed to the bind
                        // step, so it can submit them again together with a phone number.
                        mLoginView.toBindMobile(unionId, appOpenID, qqOpenId, nickname, gender, avatar);
                        return;
                    }
                    if (data.getCode() == ResponseCode.CODE_SUCCESS) {
                        mLoginView.doLoginSuccess(data.getData());
                    } else {
                        mLoginView.showError(data.getMsg());
                    }
                }, throwable -> {
                    mLoginView.stopLoading();
                    mLoginView.showError("登录失败");
                }));
    }
}
