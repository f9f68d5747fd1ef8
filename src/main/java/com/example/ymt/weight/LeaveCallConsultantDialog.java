/*
 * Lets a user leave their phone number for a consultant, or open a chat with them about a house.
 * The base constructor inflates and binds the layout and creates and subscribes a
 * SubscribeConsultantPresenter. Only after that does this constructor store the consultant and
 * house id and fill the views. Confirming sends the trimmed number through the presenter and
 * leaves the dialog open; the success callback closes it and opens SubscribeSuccessDialog.
 */
package com.example.ymt.weight;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.example.ymt.ChatActivity;
import com.example.ymt.R;
import com.example.ymt.util.GlideUtils;
import com.example.ymt.util.UserUtils;

import server.contract.SubscribeConsultantContract;
import server.entity.UserInfoBean;
import server.presenter.SubscribeConsultantPresenter;

/**
 * 留电给顾问
 */
public class LeaveCallConsultantDialog extends BaseCustomDialog<SubscribeConsultantContract.Presenter> implements SubscribeConsultantContract.View {

    @BindView(R.id.ivHeader)
    ImageView ivHeader;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.etMobile)
    EditText etMobile;
    @BindView(R.id.tvServiceNum)
    TextView tvServiceNum;

    private UserInfoBean mUserBean;
    private int mHouseId;

    public LeaveCallConsultantDialog(Context context, UserInfoBean userBean, int houseId) {
        super(context);
        mUserBean = userBean;
        mHouseId = houseId;
        initData();
    }

    private void initData() {
        if (mUserBean != null) {
            GlideUtils.loadCircleImage(mContext, mUserBean.getAvatar(), ivHeader);
            tvName.setText(mUserBean.getNickname());
            // Builds "已为 N人 解答过问题" with only the "N人" part in color_f8532f, so service_num 12
            // gives a colored "12人".
            SpanUtils.with(tvServiceNum)
                    .append("已为")
                    .append(mUserBean.getService_num() + "人")
                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.color_f8532f))
                    .append("解答过问题")
                    .create();
        }
        // Pre-fills the stored user's number. Any failure while reading the stored user info is
        // caught and logged, which leaves the field empty. The cursor stays hidden until the field
        // itself is tapped.
        try {
            etMobile.setText(UserUtils.getUserInfo().getUserinfo().getMobile());
            etMobile.setSelection(etMobile.length());
            etMobile.setCursorVisible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected SubscribeConsultantContract.Presenter createPresenter() {
        return new SubscribeConsultantPresenter(mContext, this);
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_leave_call_consultant;
    }

    @OnClick({R.id.ivClose, R.id.btChat, R.id.btConfirm, R.id.etMobile})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.btChat:
                //开启聊天
                ChatActivity.startAction(mContext, mUserBean.getUsername(),
                        mUserBean.getId() + "", "", mHouseId + "");
                dismiss();
                break;
            case R.id.btConfirm:

                //发布留电信息
                String mobile = etMobile.getText().toString().trim();
                // The dialog is not dismissed here; it stays open until subscribeSuccess is
                // called.
                mPresenter.subscribeConsultant(2, 0, mHouseId, mUserBean.getId(), mobile);
                break;
            case R.id.etMobile:
                etMobile.setCursorVisible(true);
                break;

        }
    }

    @Override
    public void subscribeSuccess(String msg) {
        dismiss();
        new SubscribeSuccessDialog(mContext, mHouseId, mUserBean.getId(), msg).show();
    }
}
