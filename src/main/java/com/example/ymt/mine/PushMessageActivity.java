/*
 * Shows a switch for push notifications, keeps its state in the local user settings and sends each
 * user change to the server through the presenter. When the presenter reports a failure through
 * the LiveData, the switch is flipped back and only the local setting follows the reverted value.
 */
package com.example.ymt.mine;

import android.os.Bundle;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.MutableLiveData;

import butterknife.BindView;

import com.example.ymt.R;
import com.example.ymt.base.BaseActivity;
import com.example.ymt.util.UserUtils;

import server.contract.NotificationContract;
import server.presenter.NotificationPresenter;

public class PushMessageActivity extends BaseActivity implements NotificationContract.View {

    @BindView(R.id.iv_notice)
    SwitchCompat ivNotice;

    private NotificationPresenter mPresenter;

    /**
     * True only while the observer flips the switch back, so that revert is not sent to the server
     * as a new change.
     */
    private boolean mReverting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("消息推送");
        mPresenter = new NotificationPresenter(this, this);
        mPresenter.subscribe();
        // The initial state is set before the listener is attached, so showing the saved value
        // sends no request.
        ivNotice.setChecked(UserUtils.isPushSwitchOn());
        // The presenter posts false here when the change fails. The observer then flips the switch
        // back, which runs the listener again with the reverted value; then only the local setting is saved.
        MutableLiveData<Boolean> changeResult = new MutableLiveData<>();
        changeResult.observe(this, it -> {
            if (!it) {
                mReverting = true;
                ivNotice.toggle();
                mReverting = false;
            }
        });
        ivNotice.setOnCheckedChangeListener((buttonView, isChecked) -> {
            UserUtils.setPushSwitch(isChecked);
            if (!mReverting) {
                // The server value is 1 for on and 2 for off.
                mPresenter.changeNotificationStatus(changeResult, isChecked ? 1 : 2);
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_push_message;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
    }
}
