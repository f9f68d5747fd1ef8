/*
 * Sign-in success dialog that gives BaseCustomDialog the dialog_sign_success layout and sends
 * clicks on btn_draw to draw through ButterKnife.
 */
package com.example.ymt.weight;

import android.content.Context;

import butterknife.OnClick;

import com.example.ymt.R;

/**
 * <p>describe： 签到成功弹窗
 */

public class SignSuccessDialog extends BaseCustomDialog {


    public SignSuccessDialog(Context context) {
        super(context);
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_sign_success;
    }
    @OnClick(R.id.btn_draw)
    public void draw(){}
}
