/*
 * Bottom bar for detail pages that shows one of two footers, either a general contact bar or a
 * broker card. Its buttons route to dialing, the help-search screen, chat or a consultant
 * subscription request. The presenter is created and subscribed in the constructor, and
 * subscription outcomes come back through the contract's view callbacks as a wait dialog, a toast
 * or a success dialog. mHouseId and mBrokerId are set by the load methods and read at click time,
 * so a load method must run first. The context must be an activity because several paths cast it.
 */
package com.example.ymt.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.ymt.ChatActivity;
import com.example.ymt.R;
import com.example.ymt.util.DataUtils;
import com.example.ymt.util.GlideUtils;
import com.example.ymt.util.IntentUtils;
import com.example.ymt.util.LoginFilter;
import com.example.ymt.util.UserUtils;
import com.example.ymt.weight.SubscribeSuccessDialog;
import com.kongzue.dialog.v3.WaitDialog;

import server.contract.SubscribeConsultantContract;
import server.presenter.SubscribeConsultantPresenter;

/**
 * 详情页面底部控件
 */
public class DetailBottomView extends LinearLayout implements SubscribeConsultantContract.View, View.OnClickListener {
    private Context mContext;
    /**
     * Kept as the string given; getHouseId turns it into the int that the presenter and the dialog
     * need.
     */
    private String mHouseId ;
    /**
     * Set only by loadBroker; after loadDefault it keeps the last broker id, or 0 if none was ever
     * loaded.
     */
    private int mBrokerId;
    private SubscribeConsultantContract.Presenter mPresenter;

    public DetailBottomView(Context context) {
        this(context,null);
    }

    public DetailBottomView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public DetailBottomView(Context context,AttributeSet attrs,int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mPresenter = new SubscribeConsultantPresenter(context,this);
        mPresenter.subscribe();
    }

    public void loadDefault() {
        loadDefault(null);
    }

    /**
     * 主打选择性电话联系
     */
    public void loadDefault(String houseId) {
        // Clears the previous footer so only one layout is attached, whichever load method ran
        // last.
        removeAllViews();
        mHouseId = houseId;
        // Inflated without a parent, so the layout params come from the addView call below.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_want_consultant_footer, null);

        view.findViewById(R.id.tvHotLine).setOnClickListener(this);
        view.findViewById(R.id.tvHelpFind).setOnClickListener(this);
        view.findViewById(R.id.btLookHouse).setOnClickListener(this);
        view.findViewById(R.id.btChatService).setOnClickListener(this);

        addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void loadBroker(int brokerId, String name, String avatarURL, String serviceNum) {
        loadBroker(brokerId, name, avatarURL, serviceNum, null);
    }

    /**
     * 经纪人
     */
    public void loadBroker(int brokerId, String name, String avatarURL, String serviceNum, String houseId ) {
        removeAllViews();
        mBrokerId = brokerId;
        mHouseId = houseId;
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_leave_call_consultant_footer, null);

        ImageView ivConsultantHeader = view.findViewById(R.id.ivConsultantHeader);
        TextView tvConsultantName = view.findViewById(R.id.tvConsultantName);
        TextView tvConsultantServiceNum = view.findViewById(R.id.tvConsultantServiceNum);
        view.findViewById(R.id.btLeaveCall).setOnClickListener(this);
        view.findViewById(R.id.btChatBroker).setOnClickListener(this);
        addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        GlideUtils.loadCircleImage(mContext, avatarURL, ivConsultantHeader);
        tvConsultantName.setText(name);

        // Renders as 服务, then the count in the highlight color, then 人.
        SpanUtils.with(tvConsultantServiceNum)
                .append("服务")
                .append("" + serviceNum).setForegroundColor(ContextCompat.getColor(mContext, R.color.color_f8532f))
                .append("人")
                .create();
    }

    @Override
    public void subscribeSuccess(String brokerName) {
        // Uses the broker id from the last load, which stays 0 for the default footer.
        new SubscribeSuccessDialog(mContext,getHouseId(),mBrokerId,brokerName).show();
    }

    @Override
    public void showLoading(String msg) {
        // The cast requires an AppCompatActivity context.
        WaitDialog.show((AppCompatActivity)mContext,msg);
    }

    @Override
    public void stopLoading() {
        WaitDialog.dismiss();
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onClick(View v) {
        // No button does anything unless LoginFilter.filter returns true.
        if(LoginFilter.filter(getContext())){//登录过滤
            switch (v.getId()){
                case R.id.tvHotLine:
                    PhoneUtils.dial(DataUtils.getTel());
                    break;
                case R.id.tvHelpFind:
                    IntentUtils.openHelpYouSearchHouseActivity((Activity)mContext);
                    break;
                case R.id.btLeaveCall:
                    // This call and the look-house one differ only in the first argument, 2 here
                    // and 4 there; the phone number is empty when no user is stored.
                    mPresenter.subscribeConsultant(2,0,getHouseId(),mBrokerId,getMobile());
                    break;
                case R.id.btLookHouse:
                    mPresenter.subscribeConsultant(4,0,getHouseId(),mBrokerId,getMobile());
                    break;
                case R.id.btChatService:
                    // The service chat opens with target id "0", while the broker chat uses the
                    // broker's id as a string.
                    ChatActivity.startAction(mContext,null,"0",null,mHouseId);
                    break;
                case R.id.btChatBroker:
                    ChatActivity.startAction(mContext,null,""+mBrokerId,null,mHouseId);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 获取 houseId
     */
    private int getHouseId(){
        // Null or empty gives 0, and so does a non-numeric string once the NumberFormatException
        // is logged; "15" gives 15.
        int houseId = 0;
        try{
            if(!TextUtils.isEmpty(mHouseId)){
                houseId = Integer.parseInt(mHouseId);
            }
        }catch (NumberFormatException e){
            e.printStackTrace();
        }
        return houseId;
    }

    /**
     * 获取电话
     */
    private String getMobile(){
        // Any failure reading the stored user, including a missing record, falls back to an empty
        // string.
        String mobile = "";
        try{
            mobile = UserUtils.getUserInfo().getUserinfo().getMobile();
        }catch (Exception e){
            e.printStackTrace();
        }
        return mobile;
    }
}
