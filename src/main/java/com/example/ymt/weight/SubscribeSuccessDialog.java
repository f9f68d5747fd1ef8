/*
 * Appointment-success dialog that keeps a house id and a broker uid and can show the phone number
 * used, with its middle digits masked. It offers chat, confirm and close actions. Chat opens
 * ChatActivity with both ids as strings and then dismisses the dialog; confirm and close only
 * dismiss it.
 */
package com.example.ymt.weight;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.ymt.ChatActivity;
import com.example.ymt.R;

/**
 * <p>describe： 预约成功 弹窗
 */

public class SubscribeSuccessDialog extends BaseCustomDialog {
    @BindView(R.id.tvContent)
    TextView tvContent;
    /**
     * Both are stored only so the chat action can pass them to ChatActivity.
     */
    private int mHouseId, mBrokerUid;

    public SubscribeSuccessDialog(Context context, int houseId, int brokerUid, String phone) {
        super(context);
        mHouseId = houseId;
        mBrokerUid = brokerUid;
        // Only 11-character numbers are masked and shown. For example, 13812345678 keeps indexes
        // 0–2 and 7–10 and becomes 138****5678. Any other value leaves the text from the layout in
        // place.
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            phone = phone.substring(0, 3) + "****" + phone.substring(7);
            tvContent.setText(String.format("您已用手机号码%s预约了\n咨询服务，稍后咨询师将为您\n解答疑问，请注意接听电话", phone));
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_subscribe_success;
    }


    @OnClick({R.id.btChat, R.id.btConfirm, R.id.ivClose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btChat://咨询客服

                // Each id becomes a string by appending an empty string, so 42 is passed as "42".
                ChatActivity.startAction(mContext, null, mBrokerUid + "", null, mHouseId + "");
                dismiss();
                break;
            case R.id.btConfirm://确定
            case R.id.ivClose:
                dismiss();
                break;

        }
    }


}
