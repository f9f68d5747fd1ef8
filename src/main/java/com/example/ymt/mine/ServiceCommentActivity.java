/*
 * Lets the user rate and comment on a service. The Service passed in the intent by start fills in
 * the broker's avatar, name and days of service. The submit button sends the house id, broker user
 * id, rating and text through the presenter. On commentSuccess a success tip appears and the
 * screen closes after a short timer.
 */
package com.example.ymt.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.ymt.R;
import com.example.ymt.base.BaseActivity;
import com.example.ymt.util.DateUtil;
import com.example.ymt.util.RxTimerUtil;
import com.kongzue.dialog.v3.TipDialog;

import java.util.Locale;

import server.contract.ServiceCommentContract;
import server.entity.Service;
import server.presenter.ServiceCommentPresenter;

public class ServiceCommentActivity extends BaseActivity implements ServiceCommentContract.View {

    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvServiceDay)
    TextView tvServiceDay;
    @BindView(R.id.mRatingBar)
    AppCompatRatingBar mRatingBar;
    @BindView(R.id.etComment)
    EditText etComment;
    private ServiceCommentContract.Presenter mPresenter;
    private Service service;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle(getString(R.string.comment));
        initPresenter();
        initBrokerInfo();
    }

    private void initBrokerInfo() {
        service = (Service) getIntent().getSerializableExtra("service");
        if (service != null && service.getBroker() != null) {
            Glide.with(this)
                    .load(service.getBroker().getAvatar())
                    .into(avatar);
            tvName.setText(service.getBroker().getNickname());
            // jointime is multiplied by 1000 to put it in milliseconds like currentTimeMillis; for
            // example, a broker who joined ten days ago shows 10.
            tvServiceDay.setText(String.format(Locale.SIMPLIFIED_CHINESE, "已为你服务%d天", DateUtil.getOffsetDay(
                    System.currentTimeMillis(), service.getBroker().getJointime() * 1000L)));
        }
    }

    @Override
    public void commentSuccess() {
        TipDialog.show(this, "评价成功", TipDialog.TYPE.SUCCESS);
        // The screen finishes 777 milliseconds after the tip appears.
        RxTimerUtil.timer(777L, aLong -> finish());
    }

    private void initPresenter() {
        mPresenter = new ServiceCommentPresenter(this, this);
        mPresenter.subscribe();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_service_comment;
    }

    @OnClick(R.id.btSubmit)
    public void onViewClicked(View view) {
        // An empty comment only shows an error and posts nothing; any non-empty text, even spaces,
        // is sent.
        if (TextUtils.isEmpty(etComment.getText())) {
            showError("请输入您的评价");
        } else {
            mPresenter.postComment(service.getHouseId(), service.getBrokerUserId(), mRatingBar.getProgress(), etComment.getText().toString());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
    }

    /**
     * Puts the service in the intent as a Serializable extra under "service", which initBrokerInfo
     * reads back.
     */
    public static void start(Context context, Service service) {
        Intent starter = new Intent(context, ServiceCommentActivity.class);
        starter.putExtra("service", service);
        context.startActivity(starter);
    }
}
