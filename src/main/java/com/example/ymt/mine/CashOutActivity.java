/*
 * Collects a withdrawal request on a form of five text fields and passes it to a presenter once
 * every field is non-empty. The presenter is created and subscribed in onCreate and unsubscribed
 * in onDestroy. The submit button runs validate, then either calls submit with the raw text of all
 * five fields or shows the first missing-field message as a toast. When the presenter reports
 * success through the View contract, a success tip appears and the screen closes after a short
 * timer.
 */
package com.example.ymt.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.example.ymt.R;
import com.example.ymt.base.BaseActivity;
import com.example.ymt.util.IntentUtils;
import com.example.ymt.util.RxTimerUtil;
import com.kongzue.dialog.v3.TipDialog;

import server.contract.CashOutContract;
import server.presenter.CashOutPresenter;

public class CashOutActivity extends BaseActivity implements CashOutContract.View {

    /**
     * Assigned in onCreate, so the click handler and onDestroy depend on onCreate having run
     * first.
     */
    private CashOutContract.Presenter mPresenter;

    @BindView(R.id.ed_name)
    EditText ed_name;
    @BindView(R.id.ed_phone)
    EditText ed_phone;
    @BindView(R.id.ed_bank)
    EditText ed_bank;
    @BindView(R.id.ed_bank_card_number)
    EditText ed_bank_card_number;
    @BindView(R.id.ed_amount)
    EditText ed_amount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("提现");
        mPresenter = new CashOutPresenter(this,this);
        mPresenter.subscribe();
    }

    @Override
    protected void onDestroy() {
        mPresenter.unSubscribe();
        super.onDestroy();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_cash_out;
    }
    @Override
    public void success() {
        TipDialog.show(this, "提现成功", TipDialog.TYPE.SUCCESS);
        // Closing is deferred through RxTimerUtil so the success tip is visible before finish
        // runs.
        RxTimerUtil.timer(777,l->{
            finish();
        });
    }

    @OnClick({R.id.tv_cash_log, R.id.btSubmit})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_cash_log) {
            IntentUtils.openCashOutLogActivity(this);
        }else if(view.getId() == R.id.btSubmit){
            // A null result means every field is filled; otherwise it is the prompt for the first
            // empty field.
            String s = validate();
            if(s==null){
                mPresenter.submit(ed_name.getText().toString(),ed_phone.getText().toString(),
                        ed_bank.getText().toString(),
                        ed_bank_card_number.getText().toString(),
                        ed_amount.getText().toString());
            }else {
                ToastUtils.showShort(s);
            }

        }
    }
    /**
     * Checks fields in form order and returns at the first empty one, so with name and bank both
     * empty only the name prompt comes back. Only emptiness is tested: whitespace counts as input
     * and the text reaches submit unchanged.
     */
    private String validate(){
        if (TextUtils.isEmpty(ed_name.getText())) {
            return "请输入姓名";
        }else if(TextUtils.isEmpty(ed_phone.getText())){
            return "请输入您的手机号码";
        }
        else if(TextUtils.isEmpty(ed_bank.getText())){
            return "请输入开户银行";
        }
        else if(TextUtils.isEmpty(ed_bank_card_number.getText())){
            return "请输入银行卡号";
        }
        else if(TextUtils.isEmpty(ed_amount.getText())){
            return "请输入金额";
        }
        return null;
    }
}
