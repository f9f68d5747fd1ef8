/*
 * Shows and edits the signed-in user's profile: avatar, nickname, gender, phone number, and
 * whether a WeChat account is bound. The presenter loads the profile into setUserInfo and reports
 * uploads, edits, binding and logout through the callbacks here. Tapping the avatar picks a photo
 * whose compressed path is uploaded, and tapping the gender label sends the opposite value. A
 * nickname edit is saved once the soft keyboard closes, which a global layout listener detects by
 * comparing the window height with the visible frame.
 */
package com.example.ymt.mine;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.StringUtils;
import com.example.ymt.MainActivity;
import com.example.ymt.R;
import com.example.ymt.base.BaseActivity;
import com.example.ymt.util.GlideUtils;
import com.example.ymt.util.PhotoSelectHelper;
import com.example.ymt.util.ToastUtils;
import com.example.ymt.util.UserUtils;
import com.kongzue.dialog.v3.TipDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.config.PictureConfig;

import java.util.List;

import server.contract.PersionalContract;
import server.entity.UserInfoBean;
import server.presenter.PersionalPresenter;

public class PersionalActivity extends BaseActivity implements PersionalContract.View, ViewTreeObserver.OnGlobalLayoutListener {

    @BindView(R.id.persional_head)
    ImageView mHead;
    @BindView(R.id.edt_userName)
    EditText mNickName;
    @BindView(R.id.tv_gender)
    TextView mGender;
    @BindView(R.id.tv_phone)
    TextView mPhone;
    @BindView(R.id.tvWechatStatus)
    TextView tvWechatStatus;

    private PersionalContract.Presenter mPresenter;
    /**
     * The last nickname received from the server; saving is skipped when the field still holds
     * this text.
     */
    private String nick_name;
    /**
     * The current gender code: 0 is shown as female, any other value as male.
     */
    private int sex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("基本信息");
        mPresenter = new PersionalPresenter(this, this);
        mPresenter.subscribe();
        // The profile is fetched only for a logged-in user; otherwise the fields keep their layout
        // defaults.
        if (UserUtils.isLogin()) {
            mPresenter.getUserInfo();
        }
    }

    @OnClick({R.id.persional_head, R.id.tv_gender, R.id.login_out, R.id.tvWechatStatus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.persional_head:
                // Opens the picker for a single image; the result comes back to onActivityResult
                // under CHOOSE_REQUEST.
                PhotoSelectHelper.selectPhoto(this, null, 1, PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.tv_gender:
                // Toggles the gender: 0 is sent as "1", any other value as "0".
                mPresenter.editUserInfo(null, null, sex == 0 ? "1" : "0", null);
                break;
            case R.id.login_out:
                mPresenter.logout();
                break;
            case R.id.tvWechatStatus:
                mPresenter.pullWx();
                break;
        }
    }

    @Override
    public void setUserInfo(UserInfoBean data) {
        setAvatar(data.getAvatar());
        setNickName(data.getNickname());
        setGender(data.getGender() + "");
        mPhone.setText(data.getMobile());
        // An empty union id means no WeChat binding. When an account is bound, the label's
        // compound drawables are removed and it stops being clickable, so pullWx cannot be started
        // again.
        if (!TextUtils.isEmpty(data.getUnionid())) {
            tvWechatStatus.setText("已绑定");
            tvWechatStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tvWechatStatus.setClickable(false);
        } else {
            tvWechatStatus.setText("未绑定");
        }
        // The layout listener is attached only after the profile is shown, so the check in
        // onGlobalLayout compares against a loaded nick_name.
        mBaseActivityRoot.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void setAvatar(String url) {
        GlideUtils.loadCircleImage(this, url, mHead);
    }

    @Override
    public void setNickName(String nickName) {
        nick_name = nickName;
        mNickName.setText(nickName);
        // Moves the cursor to the end of the nickname.
        mNickName.setSelection(mNickName.getText().toString().length());
    }

    @Override
    public void setGender(String gender) {
        // parseInt throws NumberFormatException if the gender text is not numeric.
        sex = Integer.parseInt(gender);
        mGender.setText(gender.equals("0") ? "女" : "男");
    }

    @Override
    public void onBindSuccess() {
        tvWechatStatus.setText("已绑定");
        tvWechatStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        tvWechatStatus.setClickable(false);
    }

    @Override
    public void logoutSuccess() {
        // Push tags and the local login state are cleared before returning to the main screen. A
        // broadcast with action com.example.ymt.loginout notifies any registered receiver of the
        // logout.
        JPushInterface.cleanTags(this, 0);
        UserUtils.logOut();
        TipDialog.show(PersionalActivity.this, "退出成功", TipDialog.TYPE.SUCCESS);
        MainActivity.start(this, 0);
        Intent intent = new Intent();
        intent.setAction("com.example.ymt.loginout");
        sendBroadcast(intent);
        finish();
    }

    @Override
    public void logoutFailed() {
        // When logout fails, the local session is still cleared the same way, but no tip dialog or
        // broadcast is shown.
        JPushInterface.cleanTags(this, 0);
        UserUtils.logOut();
        MainActivity.start(this, 0);
        finish();
    }

    @Override
    public void editSuccess() {
        ToastUtils.showToast(this, "修改成功");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
            if (localMediaList != null) {
                // Only the first picked item is used; the loop breaks after it whether or not it
                // has a compressed path.
                for (LocalMedia localMedia : localMediaList) {
                    if (!TextUtils.isEmpty(localMedia.getCompressPath())) {
                        mPresenter.uploadImage(localMedia.getCompressPath());
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void onGlobalLayout() {
        final Rect r = new Rect();
        mBaseActivityRoot.getWindowVisibleDisplayFrame(r);
        int screenHeight = mBaseActivityRoot.getRootView().getHeight();
        // The difference is the root view height minus the bottom of the visible frame. Above 250
        // px the keyboard counts as open, at 250 or less as closed; for example, a 1920 screen
        // with a visible bottom of 1920 gives 0, so the save step runs.
        int heightDifference = screenHeight - r.bottom;
        if (heightDifference <= 250) {
            // After 100 ms, a non-empty nickname that differs from nick_name is sent trimmed to
            // the presenter, and the field loses focus either way.
            mNickName.postDelayed(() -> {
                if (!mNickName.getText().toString().equals(nick_name) && !StringUtils.isEmpty(mNickName.getText().toString())) {
                    mNickName.setSelection(mNickName.getText().toString().length());
                    mPresenter.editUserInfo(null, mNickName.getText().toString().trim(), null, null);
                }
                mNickName.clearFocus();
            }, 100);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_persional;
    }
}
