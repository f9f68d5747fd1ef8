package com.example.ymt.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.renlatro.wxpay.WeiXinShare;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * The WeChat SDK delivers its answers to <package>.wxapi.WXEntryActivity. This hands a sign-in
 * answer to WeiXinShare.onAuthResp and a share answer to onShareResp, then closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        // The API exists once the app has asked WeChat for something (WeiXinShare.init); without
        // it no request is waiting for this answer.
        IWXAPI api = WeiXinShare.getInstance(getApplicationContext()).getWXApi();
        if (api == null || !api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        WeiXinShare weiXinShare = WeiXinShare.getInstance(getApplicationContext());
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            weiXinShare.onAuthResp(((SendAuth.Resp) resp).code, resp.errCode, resp.errStr);
        } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            weiXinShare.onShareResp(resp.errCode, resp.errStr);
        }
        finish();
    }
}
