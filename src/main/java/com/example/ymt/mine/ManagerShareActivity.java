/*
 * Shows a share page with a QR code image and rules text, and lets the user save that image to the
 * gallery or share it to WeChat. SharePresenter supplies the QR code URL as observable data, which
 * Glide loads into ivQrCode. It supplies the rules text through setConfig, where it is rendered as
 * rich text. Both buttons first turn the current ivQrCode view into a Bitmap. Saving runs on a
 * background thread after a storage permission request, while sharing opens a two-item dialog and
 * hands the bitmap to JShare.
 */
package com.example.ymt.mine;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.example.ymt.R;
import com.example.ymt.base.BaseActivity;
import com.renlatro.wxpay.JShare;
import com.kongzue.dialog.v3.ShareDialog;
import com.zzhoujay.richtext.RichText;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import server.contract.ShareContract;
import server.presenter.SharePresenter;

/**
 * Instructions: 分享好友
 */
public class ManagerShareActivity extends BaseActivity implements ShareContract.View{

    @BindView(R.id.ivQrCode)
    ImageView ivQrCode;
    @BindView(R.id.snapshotArea)
    View snapshotArea;
    @BindView(R.id.tvRules)
    TextView tvRules;

    private ShareContract.Presenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideBaseToolBar();

        mPresenter = new SharePresenter(this,this);
        // Observed with this activity as lifecycle owner; each emitted URL is loaded into
        // ivQrCode.
        mPresenter.init().observe(this, url -> Glide.with(this).load(url).into(ivQrCode));
        // Requests the rules text, which arrives later through setConfig.
        mPresenter.initConfig();
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_share_friend;
    }

    @OnClick({R.id.iv_back, R.id.btnSaveImage, R.id.btnShare})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btnSaveImage:
                saveOrShare(true, ivQrCode);
                break;
            case R.id.btnShare:
                saveOrShare(false,ivQrCode);
                break;
            default:
                break;
        }
    }

    @Override
    public void setConfig(String value) {
        // The value is rendered by RichText as formatted markup, not as plain text.
        RichText.from(value).into(tvRules);
    }

    private void saveOrShare(boolean isSave,View view){
        // The bitmap reflects whatever the view shows at the moment of the click.
        Bitmap bitmap = ImageUtils.view2Bitmap(view);
        if (isSave) {
            saveBitmap2Gallery(this, bitmap);
        } else {
            List<ShareDialog.Item> itemList = new ArrayList<>();
            // Item order matters: index 0 is the WeChat chat entry and index 1 is the Moments
            // entry.
            itemList.add(new ShareDialog.Item(this, R.mipmap.ic_wechat_share, "微信"));
            itemList.add(new ShareDialog.Item(this, R.mipmap.ic_friend_circle_share, "朋友圈"));
            ShareDialog.show(this, itemList, (dialog, position, item) -> {
                // The boolean passed is true only for position 1, the Moments entry, and false for
                // the chat entry.
                JShare.getInstance(ManagerShareActivity.this)
                        .shareImage("YOUR_WECHAT_APP_ID",position == 1,bitmap,null);
                return false;
            });
        }
    }


    private void saveBitmap2Gallery(Context context, Bitmap bitmap) {

        // When any storage permission is denied, nothing happens and no message is shown.
        PermissionUtils.permission("STORAGE").callback((isAllGranted, granted, deniedForever, denied) -> {
            if (isAllGranted) {
                // JPEG compression and the file write run off the main thread. onSuccess runs back
                // on the main thread and shows a toast only when save2Album returned a file.
                ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<File>() {
                    @Override
                    public File doInBackground() throws Throwable {
                        return ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG);
                    }

                    @Override
                    public void onSuccess(File result) {
                        if (null != result) {
                            ToastUtils.showShort("保存成功");
                        }
                    }
                });
            }
        }).request();
    }

}
