/*
 * Wraps every subclass screen in a shared shell layout with a toolbar and a content frame. It
 * binds views with ButterKnife, styles the status bar, reports resume and pause to analytics, and
 * answers the BaseView calls with toasts and a wait dialog. onCreate keeps a fixed order: it
 * installs the shell, finds its views and configures the toolbar, then inflates the subclass
 * layout through the overridden setContentView. It then looks for a tagged toolbar and calls
 * initStatusBar last, because that method reads mToolbar. The unbinder is created in
 * setContentView and released in onDestroy.
 */
package com.example.ymt.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.example.ymt.R;
import com.example.ymt.util.ToolbarHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.v3.WaitDialog;
import com.umeng.analytics.MobclickAgent;

import server.BaseView;

@SuppressWarnings("unchecked")
public abstract class BaseActivity extends AppCompatActivity implements BaseView {
    protected LinearLayoutCompat mBaseActivityRoot;
    protected Toolbar mBaseToolbar;
    protected View mToolbar;
    public Unbinder unbinder;
    private FrameLayout mBaseRootView;
    public static final String LOGINOUT_ACTION = "com.example.ymt.loginout";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The super call is needed here because the overridden setContentView adds to
        // mBaseRootView, which is still null at this point.
        super.setContentView(R.layout.activity_base);
        mBaseRootView = findViewById(R.id.contentView);
        mBaseToolbar = findViewById(R.id.mBaseTooBar);
        mBaseActivityRoot = findViewById(R.id.baseActivityRoot);
        setSupportActionBar(mBaseToolbar);//给toolbar 设置为系统toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//是否在Toolbar上显示回退箭头
        getSupportActionBar().setDisplayShowTitleEnabled(false);//Toolbar不显示标题
        mBaseToolbar.setNavigationOnClickListener(view -> onBackPressed());
        // This goes through the override below, so the subclass layout lands inside the content
        // frame and is bound, rather than replacing the shell.
        setContentView(getContentView());//子Activity的View
        // A subclass layout can supply its own title bar by tagging a view "toolbar". The lookup
        // works only after the layout is added, and a non-null result makes initStatusBar pad that
        // view instead of the shell toolbar.
        mToolbar = mBaseRootView.findViewWithTag("toolbar");
        initStatusBar();
    }

    /**
     * StatusBar 相关参数的设置
     */
    protected void initStatusBar() {
        ImmersionBar
                .with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true) // 状态栏字体是深色，不写默认为亮色
                .flymeOSStatusBarFontColor(R.color.black)//系统为魅族，设置状态栏字体深色
                .titleBar(mToolbar == null ? mBaseToolbar : mToolbar)
                .init();
    }


    @Override
    public void setContentView(int layoutResId) {
        // attachToRoot is false so the view is added by hand at index 0, placing it below any
        // views already in the frame.
        View view = getLayoutInflater().inflate(layoutResId, mBaseRootView, false);
        mBaseRootView.addView(view, 0);
        // Each call rebinds and overwrites unbinder, so only the last layout set is unbound in
        // onDestroy.
        unbinder = ButterKnife.bind(this, view);
    }

    protected abstract int getContentView();

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        //强制设置app字体的大小不跟随系统变化
        Configuration config = new Configuration();
        // setToDefaults puts fontScale at 1.0. Every call to getResources therefore pushes that
        // value back, even if the system font is larger.
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null guard covers the case where setContentView never ran, because unbinder is only
        // assigned there.
        if (null != unbinder) unbinder.unbind();
    }

    /**
     * 设置当前页面title颜色
     */
    protected void setActivityTitle(String title) {
        // The one-argument form always uses color_030303.
        setActivityTitle(title, R.color.color_030303);

    }

    /**
     * 设置当前页面title颜色
     */
    protected void setActivityTitle(String title, int color) {
        ToolbarHelper.addMiddleTitle(this, title, ContextCompat.getColor(BaseActivity.this, color), mBaseToolbar);
    }

    protected void hideBaseToolBar(){
        // Only the shell toolbar is hidden; a "toolbar"-tagged view from the subclass layout stays
        // visible.
        mBaseToolbar.setVisibility(View.GONE);
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtils.showShort(errorMsg);
    }

    @Override
    public void showLoading(String msg) {
        WaitDialog.show(this,msg);
    }

    @Override
    public void stopLoading() {
        WaitDialog.dismiss();
    }


}
