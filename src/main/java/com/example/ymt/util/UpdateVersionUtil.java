/*
 * Walks the user from an update prompt to installing a downloaded APK. updateVersion stores the
 * version, URL, text and mandatory flag, then shows a dialog. Confirming asks for storage
 * permission, and a granted request enqueues the file with the system DownloadManager. A
 * completion broadcast then triggers installation, but only once the downloaded package passes a
 * package-name and signature comparison with the running app. isDownloading, downloadId and
 * fileName carry state from the enqueue step to the receiver, so one instance must handle a
 * download from start to finish, and the context must be an AppCompatActivity because the dialogs
 * cast it.
 */
package com.example.ymt.util;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.ymt.R;
import com.kongzue.dialog.v3.CustomDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.io.File;
import java.util.Arrays;

public class UpdateVersionUtil {
    private Context mContext;
    private DownloadManager mDownloadManager;
    private String mVersionCode;
    private String mUpdateContent;
    private boolean isMandatory;
    private String mApkUrl;
    /**
     * Id returned by enqueue; the receiver ignores completion broadcasts for any other download.
     */
    private long downloadId;
    /**
     * True from enqueue until the matching completion broadcast arrives; both updateVersion and
     * downloadApk refuse to start again while it is set.
     */
    private boolean isDownloading;
    private DownloadReceiver mDownloadReceiver;

    /**
     * Request code passed when opening the app's permission settings screen after storage access
     * was permanently denied.
     */
    public static final int REQUEST_SETTING_PERMISSION = 1111;

    /**
     * Name under the public Downloads folder chosen at enqueue time and reused to locate the file
     * for installation.
     */
    private String fileName;

    public UpdateVersionUtil(Context context) {
        this.mContext = context;
        this.mDownloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    public void updateVersion(String versionCode, String apkUrl, String content, boolean isMandatory) {
        // A second prompt while a download runs only shows a toast, so the stored fields of the
        // running download stay intact.
        if (isDownloading) {
            ToastUtils.showShort("正在下载更新");
            return;
        }
        this.mVersionCode = versionCode;
        this.mUpdateContent = content;
        this.mApkUrl = apkUrl;
        this.isMandatory = isMandatory;

        showUpdateDialog();
    }

    /**
     * 显示更新版本对话框
     */
    private void showUpdateDialog() {
        CustomDialog.show((AppCompatActivity) mContext, R.layout.dialog_update_version, (dialog, v) -> {
            TextView tvContent = (TextView) v.findViewById(R.id.tvContent);
            TextView tvConfirm = (TextView) v.findViewById(R.id.tvConfirm);
            TextView tvCancel = (TextView) v.findViewById(R.id.tvCancel);

            tvContent.setText(mUpdateContent);
            // A mandatory update hides the cancel button, and confirm does not dismiss, so the
            // dialog stays on screen after the download starts.
            tvCancel.setVisibility(isMandatory ? View.GONE : View.VISIBLE);

            tvConfirm.setOnClickListener(v1 -> {
                checkPermission();
                if (!isMandatory) {
                    dialog.doDismiss();
                }
            });

            tvCancel.setOnClickListener(v1 -> dialog.doDismiss());
        });
    }

    /**
     * 校验权限
     */
    private void checkPermission() {
        AndPermission.with(mContext)
                .runtime()
                .permission(Permission.Group.STORAGE)
                .onGranted(permissions -> downloadApk())
                .onDenied(permissions -> {
                    // Only a permanent denial offers the settings shortcut; a plain denial shows
                    // nothing, and the user can tap confirm again to be asked once more.
                    if (AndPermission.hasAlwaysDeniedPermission(mContext, permissions)) {
                        MessageDialog.show((AppCompatActivity) mContext,
                                "温馨提示", "存储权限已关闭，请前往设置界面打开权限", "前往", "取消")
                                .setOnOkButtonClickListener((baseDialog, v) -> {
                                    AndPermission.with(mContext)
                                            .runtime()
                                            .setting()
                                            .start(REQUEST_SETTING_PERMISSION);
                                    return false;
                                });
                    }
                })
                .start();
    }

    /**
     * 下载apk
     */
    private void downloadApk() {
        if (isDownloading) {
            ToastUtils.showShort("正在下载更新");
            return;
        }
        // A fresh receiver is registered on the application context for each download and
        // unregisters itself on completion, so it outlives the activity that showed the dialog.
        mDownloadReceiver = new DownloadReceiver();
        mContext.getApplicationContext().registerReceiver(mDownloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(mApkUrl));
        //设置是否允许漫游时下载
        request.setAllowedOverRoaming(false);
        // The version's dots are stripped and a millisecond timestamp is appended, e.g. version
        // 1.2.3 gives the package name, then 123, then the time, then .apk, so repeated downloads
        // of the same version get distinct files.
        fileName = AppUtils.getAppPackageName() + mVersionCode.replaceAll("\\.", "") + System.currentTimeMillis() + ".apk";
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        request.setMimeType("application/vnd.android.package-archive");
        // 下载中及完成后都显示通知
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDescription("正在下载更新");
        request.setVisibleInDownloadsUi(true);

        downloadId = mDownloadManager.enqueue(request);

        isDownloading = true;

        ToastUtils.showShort("正在下载更新，下拉通知栏可查看下载进度");
    }

    private class DownloadReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The -1 default never matches a real id, so broadcasts without an id are ignored as
            // well.
            if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
                return;
            }
            installAPK();
            // The flag is cleared even when installation is refused or throws, since installAPK
            // catches everything, which lets the user retry.
            isDownloading = false;
            if (null != mDownloadReceiver) {
                mContext.getApplicationContext().unregisterReceiver(mDownloadReceiver);
            }
        }
    }

    /**
     * 安装apk
     */
    private void installAPK() {
        try {

            File apkFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);

            // An APK that does not parse, names another package or differs in signatures is not
            // handed to the installer.
            if (!isSignedLikeInstalledApp(apkFile)) {
                ToastUtils.showShort("安装包校验失败");
                return;
            }

            AndPermission.with(mContext).install().file(apkFile).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when the archive parses, has the running app's package name, and carries
     * signatures whose array equals the installed one element by element in the same order; throws
     * NameNotFoundException if the package is not installed, which installAPK catches.
     */
    private boolean isSignedLikeInstalledApp(File apkFile) throws PackageManager.NameNotFoundException {
        PackageManager pm = mContext.getPackageManager();
        String packageName = mContext.getPackageName();
        PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || !packageName.equals(archive.packageName) || archive.signatures == null) {
            return false;
        }
        PackageInfo installed = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        return Arrays.equals(installed.signatures, archive.signatures);
    }
}
