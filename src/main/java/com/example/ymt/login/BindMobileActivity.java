/*
 * Screen that completes a QQ or WeChat login by linking a phone number. The social-account details
 * arrive as Intent extras written by start. The user first requests an SMS code and then submits
 * the phone and code, which the presenter sends together with those extras. The presenter is
 * created and subscribed in onCreate and unsubscribed in onDestroy. It reports back through
 * onSendSuccess, which starts a 60-second resend countdown, and through bindSuccess, which saves
 * the user, broadcasts LOGIN_SUCCESS, sets push tags and closes the screen.
 */
package com.example.ymt.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.UiMessageUtils;
import com.example.ymt.MyApplication;
import com.example.ymt.R;
import com.example.ymt.base.BaseActivity;
import com.example.ymt.constant.AppConstant;
import com.example.ymt.util.ToastUtils;
import com.example.ymt.util.UserUtils;
import com.google.gson.Gson;

import java.util.HashSet;
import java.util.Set;

import server.contract.BindMobileContract;
import server.entity.UserInfoEntity;
import server.presenter.BindMobilePresenter;

public class BindMobileActivity extends BaseActivity implements BindMobileContract.View {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_vfcode)
    TextView tvVfcode;

    private BindMobilePresenter mPresenter;
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideBaseToolBar();
        // The activity is passed both as Context and as the contract view that receives callbacks;
        // subscribe follows construction and is undone in onDestroy.
        mPresenter = new BindMobilePresenter(this, this);
        mPresenter.subscribe();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_bind_mobile;
    }

    @OnClick({R.id.tv_vfcode, R.id.bt_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_vfcode:
                sendCode();
                break;
            case R.id.bt_login:
                String phone = etPhone.getText().toString();
                String code = etCode.getText().toString();
                // Phone is checked before code, so with both fields empty only the phone prompt is
                // shown and no request is made.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast(this, "请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast(this, "请输入验证码");
                    return;
                }
                // The six extras are the ones put by start; any key that is absent comes back as
                // null and is forwarded as such.
                mPresenter.bindMobile(getIntent().getStringExtra("unionid"), getIntent().getStringExtra("app_openid"),
                        getIntent().getStringExtra("qq_openid"), getIntent().getStringExtra("nickname"),
                        getIntent().getStringExtra("gender"), getIntent().getStringExtra("avatar"), phone, code);
                break;
        }
    }


    private void sendCode() {
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(this, "请输入手机号");
            return;
        }
        mPresenter.sendSms(phone);
    }


    @Override
    public void onSendSuccess() {
        ToastUtils.showToast(this, "发送成功");
        showTimer();
    }

    @Override
    public void bindSuccess(UserInfoEntity userInfoEntity) {
        com.blankj.utilcode.util.ToastUtils.showShort("登录成功");
        UserUtils.saveUserInfo(new Gson().toJson(userInfoEntity));
        UiMessageUtils.getInstance().send(AppConstant.LOGIN_SUCCESS);
        // The push tags are the user id as text plus msg_on or msg_off from the stored switch; for
        // example, user 42 with push enabled gives {"42", "msg_on"}.
        Set<String> tags = new HashSet<>();
        tags.add(userInfoEntity.getUserinfo().getUser_id() + "");
        tags.add(UserUtils.isPushSwitchOn() ? "msg_on" : "msg_off");
        JPushInterface.setTags(MyApplication.get(), 0, tags);
        finish();
    }

    private void showTimer() {
        // The first call builds a 60 000 ms timer that ticks every 1000 ms. Later calls cancel and
        // restart the same instance, so each successful send resets the countdown to 60 s.
        if (timer == null)
            timer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division floors the seconds, so with 59 500 ms left the label reads
                    // 59s.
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
        // The label stays unclickable until onFinish re-enables it, which blocks a new send
        // request during the countdown.
        tvVfcode.setClickable(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) mPresenter.unSubscribe();
        // Cancelling here stops further onTick and onFinish calls from touching the label after
        // the screen is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public static void start(Context context, String unionid, String app_openid, String qq_openid, String nickname, String gender, String avatar) {
        Intent intent = new Intent(context, BindMobileActivity.class);
        intent.putExtra("unionid", unionid);
        intent.putExtra("app_openid", app_openid);
        intent.putExtra("qq_openid", qq_openid);
        intent.putExtra("nickname", nickname);
        intent.putExtra("gender", gender);
        intent.putExtra("avatar", avatar);
        ActivityUtils.startActivity(intent);
    }
}
