/*
 * Sends help feedback text together with a phone number. A submit click checks both fields
 * locally, then either shows the first problem as a toast or passes the raw texts to the
 * presenter. On success it shows a toast and closes the screen once RxTimerUtil's timer fires. The
 * presenter is subscribed in onCreate and unsubscribed in onDestroy before the superclass
 * teardown.
 */
package com.example.ymt.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.example.ymt.R;
import com.example.ymt.base.BaseActivity;
import com.example.ymt.util.RxTimerUtil;

import server.contract.FeedbackContract;
import server.presenter.FeedbackPresenter;

public class ManagerHelpActivity extends BaseActivity implements FeedbackContract.View {
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.etMobile)
    EditText etMobile;
    private FeedbackContract.Presenter mPresenter;

    @Override
    protected int getContentView() {
        return R.layout.activity_manager_help;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("帮助与反馈");
        mPresenter = new FeedbackPresenter(this, this);
        mPresenter.subscribe();
    }

    @Override
    protected void onDestroy() {
        mPresenter.unSubscribe();
        super.onDestroy();
    }

    @OnClick(R.id.btnSubmit)
    public void onViewClicked(View view) {
        // A non-null result is the message to show; null means both fields have text.
        String validate = validate();
        if (validate != null) {
            ToastUtils.showShort(validate);
        } else {
            // The texts are sent untrimmed, so input made only of spaces passes validation.
            mPresenter.submit(etContent.getText().toString(), etMobile.getText().toString());
        }
    }

    @Override
    public void success() {
        ToastUtils.showShort("提交成功");

        RxTimerUtil.timer(777L, aLong -> {
            finish();
        });
    }

    /**
     * 校验输入信息
     */
    private String validate() {
        // Content is checked first, so when both fields are empty only the content message is
        // returned.
        String msg = null;
        if (TextUtils.isEmpty(etContent.getText())) {
            msg = "请输入您的反馈";
        } else if (TextUtils.isEmpty(etMobile.getText())) {
            msg = "请输入您的手机号码";
        }
        return msg;
    }
}
