/*
 * Sets up process-wide state when the app starts. It keeps a static reference to itself for get(),
 * initialises shared preferences, the Blankj utilities with logging off, iOS-style light dialogs,
 * the RichText cache, JPush, and Umeng analytics with automatic page collection. A static block
 * runs when the class loads, before onCreate, and installs the default header, footer and
 * initializer factories that SmartRefreshLayout uses.
 */
package com.example.ymt;

import android.app.Application;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.example.ymt.util.SPTools;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.util.TextInfo;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.zzhoujay.richtext.RichText;

public class MyApplication extends Application {

    private static MyApplication myApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so get() returns this instance for everything that runs afterwards.
        myApplication = this;

        SPTools.initSharedPreferences(this);
        initBlankjUtil();
        initDialogStyle();
        RichText.initCacheDir(this);

        /*极光*/
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);

        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setLogEnabled(false);
    }

    public static MyApplication get() {
        // Returns null until onCreate has run.
        return myApplication;
    }

    private void initBlankjUtil() {
        Utils.init(this);
        LogUtils.getConfig().setLogSwitch(false);
    }

    private void initDialogStyle() {
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
        DialogSettings.theme = DialogSettings.THEME.LIGHT;
        TextInfo info = new TextInfo();
        // Dialog buttons get gray text, but the positive button gets a fresh TextInfo with its own
        // defaults.
        info.setFontColor(ContextCompat.getColor(this, R.color.color_898989));
        DialogSettings.buttonTextInfo = info;
        DialogSettings.buttonPositiveTextInfo = new TextInfo();
    }

    static {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            // Each layout that asks for a default header also gets overscroll drag and bounce
            // turned on here.
            layout.setEnableOverScrollDrag(true).setEnableOverScrollBounce(true);

            ClassicsHeader header = new ClassicsHeader(context);
            header.setSpinnerStyle(SpinnerStyle.Translate);
            header.setPrimaryColors(Color.parseColor("#FFF8F8F8"), Color.parseColor("#FF666666"));
            return header;
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            ClassicsFooter footer = new ClassicsFooter(context);
            footer.setSpinnerStyle(SpinnerStyle.Translate);
            // The footer takes a color resource id, while the header above takes parsed ARGB
            // values.
            footer.setAccentColorId(R.color.color_666666);
            return footer;
        });
        SmartRefreshLayout.setDefaultRefreshInitializer((context, layout) -> {
            layout.getLayout().setTag("close egg");
        });
    }

}
