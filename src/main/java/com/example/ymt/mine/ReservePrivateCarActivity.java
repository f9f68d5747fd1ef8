/*
 * Shows a form for booking a car for a house viewing, tied to a house id and a broker uid read
 * from the intent. It shows how many bookings exist and fills in the user's stored mobile number,
 * and a bottom date picker chooses a day from today on. Submit checks that date and mobile are
 * present, then sends gender, date, mobile and both ids through the presenter. On success the
 * activity sets RESULT_OK and shows a success dialog with the broker name; it does not close
 * itself.
 */
package com.example.ymt.mine;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.ymt.R;
import com.example.ymt.base.BaseActivity;
import com.example.ymt.util.UserUtils;
import com.example.ymt.weight.SubscribeSuccessDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import server.contract.PrivateCarContract;
import server.presenter.PrivateCarPresenter;

public class ReservePrivateCarActivity extends BaseActivity implements PrivateCarContract.View, OnTimeSelectListener {

    @BindView(R.id.tvHowManyReserved)
    TextView tvHowManyReserved;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.etMobile)
    EditText etMobile;
    @BindView(R.id.rbSir)
    RadioButton rbSir;


    private TimePickerView timePickerView;
    /**
     * Gives the date string that is shown in tvDate and later sent to the server.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    private PrivateCarContract.Presenter mPresenter;
    /**
     * Both ids are 0 when the intent has no such extra.
     */
    private int mHouseId;
    private int mBrokerUid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("预约专车");
        initTimePicker();
        // Prefilled from the stored profile; the user can still edit it before submitting.
        etMobile.setText(UserUtils.getUserInfo().getUserinfo().getMobile());
        mHouseId = getIntent().getIntExtra("houseId", 0);
        mBrokerUid = getIntent().getIntExtra("brokerUid", 0);

        mPresenter = new PrivateCarPresenter(this, this);
        mPresenter.subscribe();
        // The count comes back through setHowManyReserved.
        mPresenter.getHomManyReserved();
    }

    @Override
    public void setHowManyReserved(int total) {
        tvHowManyReserved.setText(String.format(Locale.getDefault(), "已有%d人预约专车看房", total));
    }

    @Override
    public void submitSuccess(String brokername) {
        // The result is set before the dialog is shown, and the activity stays open behind it.
        setResult(RESULT_OK);
        new SubscribeSuccessDialog(this, mHouseId, mBrokerUid, brokername).show();
    }


    /**
     * Returns the first missing-field message or null; the date is checked before the mobile
     * number.
     */
    private String validate() {
        if (TextUtils.isEmpty(tvDate.getText())) {
            return "请选择时间";
        }
        if (TextUtils.isEmpty(etMobile.getText())) {
            return "请输入您的手机号码";
        }
        return null;
    }

    @OnClick({R.id.tvDate, R.id.btnSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvDate:
                timePickerView.show();
                break;
            case R.id.btnSubmit:
                String err = validate();
                if (err == null) {
                    // Gender is 1 when the first radio button is checked and 2 otherwise.
                    int sex = 2;
                    if (rbSir.isChecked()) {
                        sex = 1;
                    }
                    mPresenter.submit(sex, tvDate.getText().toString(), etMobile.getText().toString(), mHouseId, mBrokerUid);
                } else {
                    ToastUtils.showShort(err);
                }
                break;
        }
    }


    @Override
    public void onTimeSelect(Date date, View v) {
        tvDate.setText(sdf.format(date));
        tvDate.setTag(date.getTime());
    }


    private void initTimePicker() {
        // The range starts now, so past days cannot be picked; the end bound is a fixed far-future
        // day.
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        Calendar endDate = Calendar.getInstance();
        endDate.set(2200, Calendar.DECEMBER, 31);
        //时间选择器
        timePickerView = new TimePickerBuilder(this, this)
                .isDialog(true)
                .setDate(calendar)
                .setRangDate(calendar, endDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(getResources().getColor(R.color.color_f3f5f8))
                .build();
        // The picker only has a dialog in dialog mode; the null checks guard its window changes.
        Dialog mDialog = timePickerView.getDialog();
        if (mDialog != null) {
            // The picker content fills the width and sits at the bottom of the dialog.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            timePickerView.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                // Only a light dim is drawn behind the picker.
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_reserve_private_car;
    }

    /**
     * Both ids go under the keys that onCreate reads.
     */
    public static void start(Context context, int houseId, int brokerUid) {
        Intent intent = new Intent(context, ReservePrivateCarActivity.class);
        intent.putExtra("houseId", houseId);
        intent.putExtra("brokerUid", brokerUid);
        ActivityUtils.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
    }
}
