/*
 * Shows a web page inside the app, keeping the toolbar title in step with the page. start() writes
 * the URL and share texts as extras, and onCreate reads them into fields that onCreateOptionsMenu
 * and share() use later. A back press moves through the page history before it closes the screen.
 * onDestroy detaches and destroys the WebView before the activity itself is torn down.
 */
package com.example.ymt.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.ymt.R;
import com.example.ymt.base.BaseActivity;
import com.kongzue.dialog.v3.ShareDialog;
import com.renlatro.wxpay.JShare;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads a URL in a WebView, with the page title in the toolbar. When a share title is given, a
 * toolbar action shares the URL as a web page to WeChat.
 */
public class WebViewActivity extends BaseActivity {

    private static final String EXTRA_URL = "url";
    private static final String EXTRA_SHARE_TITLE = "shareTitle";
    private static final String EXTRA_SHARE_DESC = "shareDesc";
    /**
     * Menu.FIRST is the first item id the platform leaves for app menus; onOptionsItemSelected
     * matches on this same value.
     */
    private static final int MENU_SHARE = Menu.FIRST;

    private WebView mWebView;
    /**
     * Read once in onCreate. Any of these three may be null when the caller left it out.
     */
    private String mUrl;
    private String mShareTitle;
    private String mShareDesc;

    @Override
    protected int getContentView() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUrl = getIntent().getStringExtra(EXTRA_URL);
        mShareTitle = getIntent().getStringExtra(EXTRA_SHARE_TITLE);
        mShareDesc = getIntent().getStringExtra(EXTRA_SHARE_DESC);

        mWebView = findViewById(R.id.webView);
        WebSettings settings = mWebView.getSettings();
        // JavaScript and DOM storage let script-driven pages run. Wide viewport plus overview mode
        // zooms out so the page's width fits the screen.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Links open inside this WebView instead of an outside browser.
        mWebView.setWebViewClient(new WebViewClient());
        // Each title the page reports replaces the toolbar title, so it changes as the user
        // follows links.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                setActivityTitle(title == null ? "" : title);
            }
        });
        // A null or empty URL loads nothing and leaves a blank view.
        if (!TextUtils.isEmpty(mUrl)) {
            mWebView.loadUrl(mUrl);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The share action exists only when a share title was passed in.
        if (!TextUtils.isEmpty(mShareTitle)) {
            menu.add(Menu.NONE, MENU_SHARE, Menu.NONE, "分享")
                    .setIcon(R.mipmap.ic_home_share)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        // The base class's result decides whether the menu is shown.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any other item, such as the toolbar's home button, goes to the base handler.
        if (item.getItemId() == MENU_SHARE) {
            share();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Item 0 is 微信 and item 1 is 朋友圈, so position == 1 selects the timeline.
     */
    private void share() {
        List<ShareDialog.Item> items = new ArrayList<>();
        items.add(new ShareDialog.Item(this, R.mipmap.ic_wechat_share, "微信"));
        items.add(new ShareDialog.Item(this, R.mipmap.ic_friend_circle_share, "朋友圈"));
        ShareDialog.show(this, items, (dialog, position, text) -> {
            // The launcher icon is decoded on each tap and sent as the share thumbnail.
            Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
            // mShareDesc may still be null here when a caller gave a share title but no
            // description.
            JShare.getInstance(WebViewActivity.this).shareWeb("YOUR_WECHAT_APP_ID", position == 1,
                    mUrl, mShareTitle, mShareDesc, thumb, null);
            return false;
        });
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first and leaves the screen only on the first page.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // The view is taken out of its parent before destroy(), so the layout no longer holds
            // a destroyed WebView.
            if (mWebView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            }
            mWebView.destroy();
            // Nulling the field is what the null check in onBackPressed allows for.
            mWebView = null;
        }
        // super.onDestroy runs last, after the WebView is gone.
        super.onDestroy();
    }

    public static void start(Context context, String url) {
        // Passes null share texts, so onCreateOptionsMenu adds no share action.
        start(context, url, null, null);
    }

    public static void start(Context context, String url, String shareTitle, String shareDesc) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_SHARE_TITLE, shareTitle);
        intent.putExtra(EXTRA_SHARE_DESC, shareDesc);
        // Callers may pass a non-activity context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Without FLAG_ACTIVITY_NEW_TASK, starting from an application or service context would
        // fail.
        context.startActivity(intent);
    }
}
