/*
 * Login screen offering three paths: phone plus SMS code, WeChat, and QQ. sendCode builds a signed
 * SMS request for the presenter, and the LoginView callbacks report the results back. A successful
 * send starts a reusable 60-second countdown. A completed login saves the user, sets push tags and
 * finishes the screen. When a third-party account has no phone yet, toBindMobile hands its details
 * to BindMobileActivity. QQ authorization returns through onActivityResult into mIUiListener,
 * which passes the token and openid to the presenter.
 */
package com.example.ymt.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.UiMessageUtils;
import com.example.ymt.MyApplication;
import com.example.ymt.R;
import com.example.ymt.base.BaseActivity;
import com.example.ymt.constant.AppConstant;
import com.example.ymt.mine.ConfigActivity;
import com.example.ymt.util.ThirdUtil;
import com.example.ymt.util.ToastUtils;
import com.example.ymt.util.UserUtils;
import com.google.gson.Gson;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import server.contract.LoginContract;
import server.entity.UserInfoEntity;
import server.presenter.LoginPresenter;

public class LoginActivity extends BaseActivity implements LoginContract.LoginView {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_vfcode)
    TextView tvVfcode;
    @BindView(R.id.bt_login)
    Button btLogin;
    @BindView(R.id.login_wx)
    TextView loginWx;
    @BindView(R.id.login_qq)
    TextView loginQq;

    private LoginPresenter mLoginPresenter;
    private CountDownTimer timer;

    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideBaseToolBar();
        // The presenter receives this activity as both Context and LoginView; subscribe follows
        // construction and onDestroy calls unSubscribe.
        mLoginPresenter = new LoginPresenter(this, this);
        mLoginPresenter.subscribe();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_login;
    }

    private void sendCode() {
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(this, "请输入手机号");
            return;
        }
        // The request carries mobile, event, uniqueId and sign. Only the sign depends on the fixed
        // order uniqueId, mobile, event in the formatted string.
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("event", "mobilelogin");
        String uniqueDeviceId = DeviceUtils.getUniqueDeviceId();
        params.put("uniqueId", uniqueDeviceId);
        // The whole string is lowercased before hashing, so uppercase letters in the device id are
        // lowered in the sign while the uniqueId parameter keeps its original case. For example,
        // id "AB" and phone 138 are hashed as "uniqueid=ab&mobile=138&event=mobilelogin".
        String sign = EncryptUtils.encryptMD5ToString(String.format("uniqueId=%s&mobile=%s&event=%s", uniqueDeviceId, phone, "mobilelogin").toLowerCase());
        // The hex digest is lowercased again, so the sign is always sent in lower case.
        params.put("sign", sign.toLowerCase());
        mLoginPresenter.sendSms(params);
    }

    private void showTimer() {
        // The first call creates and starts a 60 s timer with 1 s ticks; later calls cancel and
        // restart the same instance, resetting the countdown.
        if (timer == null)
            timer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvVfcode.setText("重新发送" + (millisUntilFinished / 1000) + "s");
                }

                @Override
                public void onFinish() {
                    tvVfcode.setText("重发验证码");
                    tvVfcode.setClickable(true);
                }
            }.start();
        else {
            timer.cancel();
            timer.start();
        }
        // The label stays unclickable until onFinish, which prevents repeat sends while the
        // countdown runs.
        tvVfcode.setClickable(false);
    }

    private void mobileLogin() {
        String phone = etPhone.getText().toString();
        String code = etCode.getText().toString();
        // The phone is checked first, then the code; either one empty shows a toast and sends
        // nothing.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(this, "请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast(this, "请输入验证码");
            return;
        }
        mLoginPresenter.doMobileLogin(phone, code);
    }

    @OnClick({R.id.tv_vfcode, R.id.bt_login, R.id.iv_back, R.id.login_wx, R.id.login_qq, R.id.tv_privacy_agreement, R.id.tv_user_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_vfcode:
                sendCode();
                break;
            case R.id.bt_login:
                mobileLogin();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.login_wx:
                mLoginPresenter.pullWx();
                break;
            case R.id.login_qq://点击qq登录
                // The loading indicator is shown before authorization starts, and each
                // mIUiListener callback stops it.
                showLoading("登录中...");
                ThirdUtil.pullUpQQAuth(mIUiListener);
                break;
            case R.id.tv_user_agreement:
                // ConfigActivity receives 2 for the user agreement and 3 for the privacy
                // agreement.
                ConfigActivity.start(this, 2);
                break;
            case R.id.tv_privacy_agreement:
                ConfigActivity.start(this, 3);
                break;
        }
    }

    @Override
    public void onSendSuccess() {
        ToastUtils.showToast(this, "发送成功");
        showTimer();
    }

    @Override
    public void onSendFailed(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void onSendError(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void doLoginSuccess(UserInfoEntity userInfoEntity) {
        com.blankj.utilcode.util.ToastUtils.showShort("登录成功");
        UserUtils.saveUserInfo(new Gson().toJson(userInfoEntity));
        UiMessageUtils.getInstance().send(AppConstant.LOGIN_SUCCESS);
        Set<String> tags = new HashSet<>();
        // The tags are the user id as text plus msg_on or msg_off from the stored push switch, for
        // example {"42", "msg_off"}.
        tags.add(userInfoEntity.getUserinfo().getUser_id() + "");
        tags.add(UserUtils.isPushSwitchOn() ? "msg_on" : "msg_off");
        JPushInterface.setTags(MyApplication.get(), 0, tags);
        finish();
    }

    @Override
    public void toBindMobile(String unionid, String app_openid, String qq_openid, String nickname, String gender, String avatar_url) {
        // Finishing here closes the login screen, and binding continues in BindMobileActivity.
        BindMobileActivity.start(this, unionid, app_openid, qq_openid, nickname, gender, avatar_url);
        finish();
    }

    //----------登录授权回调----------

    private static final int REQUEST_FOR_QQ_LOGIN = 18;

    private static final int REQUEST_FOR_WX_LOGIN = 17;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 11101: QQ 登录授权的请求码
        if (requestCode == 11101) {
            // Tencent.onActivityResultData parses the QQ result and calls back into mIUiListener;
            // super still runs for every request code.
            Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private IUiListener mIUiListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            //授权回调，获取 openid 和 access_token
            stopLoading();
            // Only a non-empty response with ret equal to 0 leads to getQQUserInfo. A missing ret
            // makes getInt throw, which shows the failure message.
            if (ObjectUtils.isNotEmpty(response)) {
                JSONObject referJson = (JSONObject) response;
                try {
                    int ret = referJson.getInt("ret");
                    if (0 == ret) {
                        String tk = referJson.optString("access_token");
                        String openId = referJson.optString("openid");
                        mLoginPresenter.getQQUserInfo(tk, openId);
                    }
                } catch (JSONException e) {
                    showError("QQ授权失败，请重试");
                    e.printStackTrace();
                }
            } else {
                showError("QQ授权失败，请重试");
            }
        }

        @Override
        public void onError(UiError error) {
            // Errors show a message, while onCancel only clears the loading indicator.
            showError("QQ授权出错，请重试");
            stopLoading();
        }

        @Override
        public void onCancel() {
            stopLoading();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLoginPresenter != null) mLoginPresenter.unSubscribe();
        // Cancelling the timer stops further ticks from updating the label once the activity is
        // gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
