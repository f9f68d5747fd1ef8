/*
 * Shows the withdrawal form, with name, mobile, bank name, card number and amount fields plus a
 * rules text, under the title set in onCreate. The withdrawal record link opens
 * ManagerWithdrawDetailActivity through the shared click handler.
 */
package com.example.ymt.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.example.ymt.R;
import com.example.ymt.base.BaseActivity;

/**
 * Instructions: 提现
 */
public class ManagerWithdrawActivity extends BaseActivity {
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etMobile)
    EditText etMobile;
    @BindView(R.id.etBankName)
    EditText etBankName;
    @BindView(R.id.etBankCard)
    EditText etBankCard;
    @BindView(R.id.etAmount)
    EditText etAmount;
    @BindView(R.id.tvRules)
    TextView tvRules;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("提现");
    }



    @Override
    protected int getContentView() {
        return R.layout.activity_manager_withdraw;
    }

    @OnClick({R.id.btnSubmit, R.id.tvWithdrawRecord})
    public void onViewClicked(View view) {
        // Clicks are told apart by view id; the record link opens the withdrawal detail list.
        if (view.getId() == R.id.tvWithdrawRecord) {
            ActivityUtils.startActivity(ManagerWithdrawDetailActivity.class);
        }
    }

}
