/*
 * Shows one article fetched by id through a presenter, and lets the user go home, go back, ask for
 * a consultant callback, or open a share card that can be saved to the album or shared as an
 * image. onCreate creates and subscribes the presenter before it requests the details. The
 * presenter answers through setInfoDetails, which caches the bean that the share path later reads.
 * onDestroy unsubscribes the presenter. A promotional banner appears only when the global config
 * says activities are enabled.
 */
package com.example.ymt.information;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UiMessageUtils;
import com.bumptech.glide.Glide;
import com.example.ymt.MainActivity;
import com.example.ymt.R;
import com.example.ymt.base.BaseActivity;
import com.example.ymt.bean.Config;
import com.example.ymt.constant.AppConstant;
import com.example.ymt.login.LoginActivity;
import com.example.ymt.mine.WebViewActivity;
import com.example.ymt.util.DataUtils;
import com.example.ymt.util.GlideUtils;
import com.example.ymt.util.UserUtils;
import com.example.ymt.weight.SubscribeSuccessDialog;
import com.renlatro.wxpay.JShare;
import com.kongzue.dialog.v3.CustomDialog;
import com.kongzue.dialog.v3.ShareDialog;
import com.zzhoujay.richtext.RichText;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import server.contract.InformationDetailsContract;
import server.entity.InformationBean;
import server.presenter.InformationDetailsPresenter;

public class InformationDetailsActivity extends BaseActivity implements InformationDetailsContract.View {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvWriterName)
    TextView tvWriterName;
    @BindView(R.id.tvPublishTime)
    TextView tvPublishTime;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.ivActivity)
    ImageView ivActivity;

    /**
     * Null until setInfoDetails runs; the share button ignores taps while it is null, so the share
     * card is never filled from a missing article.
     */
    private InformationBean mBean;
    private InformationDetailsContract.Presenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("资讯");

        // The presenter is subscribed before the first request, so it is ready to deliver results
        // back to this view.
        mPresenter = new InformationDetailsPresenter(this, this);
        mPresenter.subscribe();

        // A missing extra falls back to 0, and that value is still passed to the presenter
        // unchanged.
        int id = getIntent().getIntExtra("id", 0);
        mPresenter.getInfoDetails(id);

        // The banner image and its click target both come from the global config. The click
        // handler rereads the config at tap time instead of capturing this instance.
        if (DataUtils.isActivityEnable()){
            GlideUtils.loadImage(this , DataUtils.getConfig().getActivity_image(), ivActivity,R.color.transparent);
            ivActivity.setOnClickListener(view -> {
                Config config = DataUtils.getConfig();
                WebViewActivity.start(this, config.getActivity_url(), config.getActivity_share_title(), config.getActivity_share_desc());
            });
            ivActivity.setVisibility(View.VISIBLE);
        }else {
            ivActivity.setVisibility(View.GONE);
        }
    }

    @Override
    public void setInfoDetails(InformationBean bean) {
        tvTitle.setText(bean.getName());
        mBean = bean;

        RichText.from(bean.getContent()).into(tvContent);

        tvWriterName.setText(bean.getAuthor());
        tvPublishTime.setText(bean.getCreatetime_text());
    }

    @Override
    public void subscribeSuccess(String message) {
        // Shows the presenter's confirmation message in a dialog after a consultant request
        // succeeds.
        new SubscribeSuccessDialog(this,0, 0, message).show();
    }

    @OnClick({R.id.tvBackHome, R.id.tvShare, R.id.tvMore, R.id.tvConsult})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBackHome:
                // Finishes every activity except MainActivity, then broadcasts the go-home action
                // so the remaining main screen can react and show its home page.
                ActivityUtils.finishOtherActivities(MainActivity.class);
                UiMessageUtils.getInstance().send(AppConstant.GO_TO_HOME_ACTION);//跳转到主页
                break;
            case R.id.tvShare:
                // Sharing needs the loaded article, so a tap before the details arrive does
                // nothing.
                if (mBean == null) break;
                CustomDialog.show(this, R.layout.dialog_share_building_info, (dialog, view1) -> initShareDialog(dialog, view1, mBean));
                break;
            case R.id.tvMore:
                onBackPressed();
                break;
            case R.id.tvConsult:
                // A consultant request carries the user's mobile number, so a logged-out user is
                // sent to login and the request is skipped.
                if (!UserUtils.isLogin()){
                    ActivityUtils.startActivity(LoginActivity.class);
                    return;
                }
                String mobile = UserUtils.getUserInfo().getUserinfo().getMobile();
                // Request type 5 with all ids 0, unlike the question screen, which passes type 2
                // and its broker id.
                mPresenter.subscribeConsultant(5, 0, 0,0,mobile);
                break;
        }
    }

    /**
     * Fills the share card layout from the article and wires its buttons. Share and Save both
     * snapshot the view with id parent, so the image contains whatever the card shows at tap time,
     * including the QR code only if it has loaded by then.
     */
    private void initShareDialog(CustomDialog dialog, View view, InformationBean bean) {
        view.findViewById(R.id.ivClose).setOnClickListener(v -> dialog.doDismiss());

        view.findViewById(R.id.tvShare).setOnClickListener(v -> saveOrShare(false, view.findViewById(R.id.parent)));
        view.findViewById(R.id.tvSave).setOnClickListener(v -> saveOrShare(true, view.findViewById(R.id.parent)));
        view.findViewById(R.id.ivClose).setOnClickListener(v -> dialog.doDismiss());
        Glide.with(this)
                .load(bean.getImage_text())
                .into((ImageView) view.findViewById(R.id.ivImage));
        GlideUtils.loadCircleImage(this ,bean.getAuthor_avatar_text(), view.findViewById(R.id.ivHeader));
        ((TextView) view.findViewById(R.id.tvTitle)).setText(bean.getName());
        ((TextView) view.findViewById(R.id.tvContent)).setText(bean.getDescription());
        ((TextView) view.findViewById(R.id.tvUsername)).setText(bean.getAuthor());
        ((TextView) view.findViewById(R.id.tvTime)).setText(bean.getCreatetime_text());
        // The QR code image address arrives asynchronously and is observed with this activity as
        // owner, so the ImageView is updated only while that observation is active.
        mPresenter.getQRCodeForArticle(bean.getId())
                .observe(this, s -> GlideUtils.loadImage(this,
                        s,
                        view.findViewById(R.id.ivQrCode),
                        android.R.color.transparent));
    }

    /**
     * The view is turned into one bitmap first, so saving and sharing use the same pixels.
     */
    private void saveOrShare(boolean saveToGallery, View view) {
        Bitmap bitmap = ImageUtils.view2Bitmap(view);
        if (saveToGallery) saveBitmap2Gallery(this, bitmap);
        else {
            List<ShareDialog.Item> listItem = new ArrayList<>();
            listItem.add(new ShareDialog.Item(this, R.mipmap.ic_wechat_share, "微信"));
            listItem.add(new ShareDialog.Item(this, R.mipmap.ic_friend_circle_share, "朋友圈"));
            // The tapped index picks the target: index 0, the first item, passes false to
            // shareImage, and index 1, the second item, passes true.
            ShareDialog.show(InformationDetailsActivity.this, listItem, (customDialog, i, item) -> {
                JShare.getInstance(InformationDetailsActivity.this)
                        .shareImage("YOUR_WECHAT_APP_ID", i == 1, bitmap, null);
                return false;
            });
        }
    }

    /**
     * The album write runs only when every requested permission is granted. It then encodes the
     * bitmap as JPEG on a single background thread, and a toast confirms only when a file comes
     * back. A denial shows nothing.
     */
    private void saveBitmap2Gallery(Context context, Bitmap bitmap) {
        PermissionUtils
                .permission("STORAGE")
                .callback((isAllGranted, granted, deniedForever, denied) -> {
                    if (isAllGranted) {
                        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<File>() {
                            @Override
                            public File doInBackground() throws Throwable {
                                return ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG);
                            }

                            @Override
                            public void onSuccess(File result) {
                                if (result != null)
                                    ToastUtils.showShort("保存成功");
                            }
                        });
                    }
                })
                .request();
    }

    /**
     * Puts the id into the "id" extra that onCreate reads; a missing extra becomes 0 there.
     */
    public static void start(Context context, int id) {
        Intent intent = new Intent(context, InformationDetailsActivity.class);

        intent.putExtra("id", id);
        ActivityUtils.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check avoids a crash if the activity is destroyed before onCreate assigned the
        // presenter.
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_information_details;
    }
}
