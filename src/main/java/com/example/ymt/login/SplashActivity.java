/*
 * Shows the launch screen. It loads config through SplashPresenter and may draw an advert image.
 * It then either runs a short skip countdown or first asks the user to accept an agreement dialog,
 * and after that it opens MainActivity. The presenter is subscribed in onCreate and unsubscribed
 * in onDestroy, and setConfig is the View callback that leads into startLoad, which branches on
 * the stored acceptance flag. Both the countdown and the skip button end in toMian, and each
 * cancels the shared RxTimerUtil timer and disables tvSkip so navigation happens once.
 */
package com.example.ymt.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.ymt.MainActivity;
import com.example.ymt.R;
import com.example.ymt.base.BaseActivity;
import com.example.ymt.bean.Config;
import com.example.ymt.mine.ConfigActivity;
import com.example.ymt.util.DataUtils;
import com.example.ymt.util.RxTimerUtil;
import com.example.ymt.util.UserUtils;
import com.kongzue.dialog.v3.CustomDialog;

import server.contract.SplashContract;
import server.presenter.SplashPresenter;

public class SplashActivity extends BaseActivity implements SplashContract.View {

    @BindView(R.id.tvSkip)
    TextView tvSkip;
    @BindView(R.id.iv_bg)
    ImageView ivBg;

    private SplashPresenter splashPresenter;

    @Override
    protected int getContentView() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When this activity is not the root of its task, a launcher (MAIN plus LAUNCHER) intent
        // or a VIEW intent finishes it at once. Returning to an app that is already running then
        // shows the existing task rather than starting a second splash.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
                if ((intent.hasCategory(Intent.CATEGORY_DEFAULT) || intent.hasCategory(Intent.CATEGORY_BROWSABLE)) && Intent.ACTION_VIEW.equals(action)) {
                    finish();
                    return;
                }
            }
        }
        hideBaseToolBar();
        // The presenter is created only after the early-return checks, which is why onDestroy
        // tests it for null.
        splashPresenter = new SplashPresenter(this,this);
        splashPresenter.subscribe();
        splashPresenter.initConfig();
    }

    @OnClick(R.id.tvSkip)
    public void onViewClicked() {
        // Disabling the button and cancelling the timer first keep the countdown's own zero branch
        // from calling toMian a second time.
        tvSkip.setClickable(false);
        RxTimerUtil.cancel();
        toMian();
    }

    @Override
    public void setConfig(Config config) {
        // A null config or an empty advert URL goes straight to startLoad. With an advert,
        // startLoad waits until the image is shown or fails to load.
        if (config != null){
            // Config is saved through DataUtils before any advert loading, so it is stored even
            // when the image later fails.
            DataUtils.saveConfig(config);
            if (!TextUtils.isEmpty(config.getApp_advert())){
                Glide.with(this).asBitmap().load(config.getApp_advert()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        ivBg.setImageBitmap(resource);
                        startLoad();
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        startLoad();
                    }
                });
                return;
            }
        }
        startLoad();
    }

    private void startLoad(){
        // The acceptance flag lives in UserUtils; once the dialog sets it, later launches go
        // straight to the countdown.
        if (UserUtils.isAcceptAgreement()){
            showCountdown();
        }else{
            showAgreementDialog();
        }
    }

    private void showAgreementDialog(){
        // The dialog is not cancelable, so the accept and refuse buttons are the only ways out of
        // it.
        CustomDialog.show(this, R.layout.dialog_accept_agreement, (dialog, v) -> {
            TextView tvContent = v.findViewById(R.id.tvContent);
            // The two bracketed titles get click spans that open ConfigActivity with 2 and 3
            // respectively, while the dialog stays open behind it.
            SpanUtils.with(tvContent)
                    .append("在您使用之前，请您认真阅读并了解")
                    .append("《用户协议》")
                    .setClickSpan(Color.parseColor("#FF0091ff"), false, v1 -> {
                        ConfigActivity.start(SplashActivity.this, 2);
                    }).append("与").append("《隐私政策》")
                    .setClickSpan(Color.parseColor("#FF0091ff"), false, v1 -> {
                        ConfigActivity.start(SplashActivity.this, 3);
                    }).append("，点击同意即表示您已阅读并同意全部条款。")
                    .create();
            v.findViewById(R.id.tvAccept).setOnClickListener(v1 -> {
                dialog.doDismiss();
                // The flag is stored before the countdown starts, so the dialog does not appear on
                // later launches.
                UserUtils.setAcceptAgreement(true);
                showCountdown();
            });
            v.findViewById(R.id.tvRefuse).setOnClickListener(v1 -> {
                dialog.doDismiss();
                // Refusing finishes the activity and then kills the whole process, so nothing
                // continues without acceptance.
                finish();
                Process.killProcess(Process.myPid());
            });
        }).setCancelable(false);
    }

    private void showCountdown(){
        tvSkip.setVisibility(View.VISIBLE);
        // Worked example: with number 0, 1 and 2 the label reads 3, 2 and 1 seconds. At number 3,
        // second becomes 0, the button is disabled and MainActivity opens.
        RxTimerUtil.interval(0, 1000, number -> {
            long second = 3 - number;
            if (second <= 0){
                tvSkip.setClickable(false);
                toMian();
                // Cancelling in this branch stops further ticks once navigation has started.
                RxTimerUtil.cancel();
                return;
            }
            tvSkip.setText(String.format("%ss跳过", second));
        });
    }


    private void toMian() {
        // The splash is finished right after starting MainActivity, so back does not return to it.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // The shared timer is cancelled here too, so a countdown still running at destruction
        // cannot reach toMian afterward.
        RxTimerUtil.cancel();
        // splashPresenter stays null when onCreate returned early for a duplicate launch.
        if (splashPresenter != null){
            splashPresenter.unSubscribe();
        }
        super.onDestroy();
    }
}
