/*
 * Lets a logged-in user either ask for a callback from the broker whose id came in the intent, or
 * submit a typed question to that broker. Both go through a presenter that is created and
 * subscribed in onCreate and unsubscribed in onDestroy. The presenter reports back through
 * subscribeSuccess, which marks the result OK and shows a dialog, or through submitSuccess, which
 * shows a toast and closes the screen.
 */
package com.example.ymt.information;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.ymt.R;
import com.example.ymt.base.BaseActivity;
import com.example.ymt.login.LoginActivity;
import com.example.ymt.util.UserUtils;
import com.example.ymt.weight.SubscribeSuccessDialog;

import server.contract.WantAskContract;
import server.presenter.WantAskPresenter;

public class WantAskActivity extends BaseActivity implements WantAskContract.View {

    @BindView(R.id.etQuestion)
    TextView etQuestion;

    private WantAskContract.Presenter mPresenter;
    /**
     * Broker user id taken from the "id" extra, 0 when absent; it is sent with both kinds of
     * request.
     */
    private int mBrokerUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("我要提问");
        mBrokerUserId = getIntent().getIntExtra("id", 0);

        mPresenter = new WantAskPresenter(this, this);
        mPresenter.subscribe();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
    }

    @OnClick({R.id.btSubscribe, R.id.btSubmit})
    public void onViewClicked(View view) {
        // The login check comes before the switch, so both buttons need a logged-in user and
        // neither sends a request otherwise.
        if (!UserUtils.isLogin()){
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }
        switch (view.getId()) {
            case R.id.btSubscribe:
                String mobile = UserUtils.getUserInfo().getUserinfo().getMobile();
                // Request type 2, carrying the broker id and the user's mobile number.
                mPresenter.subscribeConsultant(2, 0, 0,mBrokerUserId,mobile);
                break;
            case R.id.btSubmit:
                // The trimmed text is passed on even when empty; this screen does no checking of
                // its own.
                String question = etQuestion.getText().toString().trim();
                mPresenter.submitQuestion(question, mBrokerUserId);
                break;
        }
    }

    public static void start(Context context, int id) {
        Intent intent = new Intent(context, WantAskActivity.class);
        intent.putExtra("id", id);
        ActivityUtils.startActivity(intent);
    }

    /**
     * Variant for callers that need a result back; see subscribeSuccess for when RESULT_OK is set.
     */
    public static void start(FragmentActivity activity, int id, int requestCode) {
        Intent intent = new Intent(activity, WantAskActivity.class);    //"我要提问"界面
        intent.putExtra("id", id);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void subscribeSuccess(String message) {
        // Setting the result before the dialog means a caller that used startActivityForResult
        // receives RESULT_OK whenever this screen later closes.
        setResult(Activity.RESULT_OK);
        new SubscribeSuccessDialog(this,0, mBrokerUserId, message).show();
    }

    @Override
    public void submitSuccess() {
        ToastUtils.showShort("提交成功");
        // Closes the screen once the question has been accepted.
        onBackPressed();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_want_ask;
    }
}
