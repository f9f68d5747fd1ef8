/*
 * Lets the user rate and review a housing project. onCreate fills a header from a HouseInfo extra,
 * sets up a three-column photo grid capped at nine photos, and subscribes a presenter. Tapping one
 * of four identity options stores 1 to 4 in identity_type, and the rating bar stores star. Commit
 * either posts the review straight away or first uploads the chosen photos. The presenter answers
 * through the upload and comment callbacks: a successful upload passes its URL string to doCommit,
 * and a successful comment returns RESULT_OK to the caller.
 */
package com.example.ymt.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.ymt.R;
import com.example.ymt.adapter.PhotoSelectAdapter;
import com.example.ymt.base.BaseActivity;
import com.example.ymt.bean.ImageEntity;
import com.example.ymt.util.PhotoSelectHelper;
import com.example.ymt.util.ToastUtils;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;
import com.luck.picture.lib.config.PictureConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.contract.HouseCommentContract;
import server.entity.HouseInfo;
import server.presenter.HouseCommentPresenter;

public class HouseCommentActivity extends BaseActivity implements HouseCommentContract.HouseCommentView {


    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_loc)
    TextView tvLoc;
    @BindView(R.id.tv_sf_1)
    TextView tvSf1;
    @BindView(R.id.tv_sf_2)
    TextView tvSf2;
    @BindView(R.id.tv_sf_3)
    TextView tvSf3;
    @BindView(R.id.tv_sf_4)
    TextView tvSf4;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_jm)
    TextView tvJm;
    @BindView(R.id.tv_sell_type)
    TextView tvSellType;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.recyclerView)
    RecyclerView mPhotoSelectRV;
    @BindView(R.id.mRatingBar)
    AppCompatRatingBar mRatingBar;

    private PhotoSelectAdapter selectAdapter;

    private HouseInfo houseInfo;
    private HouseCommentPresenter houseCommentPresenter;

    /**
     * Both stay 0 until the user picks an identity or moves the rating bar, and 0 is what gets
     * sent in that case.
     */
    private int star,identity_type;

    /**
     * The context must be an Activity because it is cast for startActivityForResult; code is the
     * request code the caller gets back.
     */
    public static void start(Context context, HouseInfo houseInfo, int code) {
        Intent intent = new Intent(context, HouseCommentActivity.class);
        intent.putExtra("houseInfo", houseInfo);
        ((Activity) context).startActivityForResult(intent, code);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setActivityTitle("楼盘点评");
        if (getIntent() != null && getIntent().hasExtra("houseInfo")) {
            // houseInfo stays null when the extra is missing, and the header lines below
            // dereference it.
            houseInfo = getIntent().getParcelableExtra("houseInfo");
        }
        tvName.setText(houseInfo.getName());
        // Shown as city and region joined by a vertical bar, e.g. "City | Region".
        tvLoc.setText(houseInfo.getCity() + " | " + houseInfo.getRegion());
        tvPrice.setText("￥" + houseInfo.getPrice() + "/㎡");
        // Area range built from the two bounds, e.g. 80 and 120 give "80㎡ - 120㎡".
        tvJm.setText(houseInfo.getMin_space() + "㎡ - " + houseInfo.getMax_space() + "㎡");
        Glide.with(this).load(houseInfo.getImageUrl()).into(ivImg);

        mPhotoSelectRV.setLayoutManager(new GridLayoutManager(this, 3));
        // Spacing of 8 dp is converted to pixels for three columns; false adds no spacing at the
        // outer edges.
        mPhotoSelectRV.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(this, 8), false));
        selectAdapter = new PhotoSelectAdapter();
        selectAdapter.setShowAdd(true);
        selectAdapter.setSelectMax(9);
        mPhotoSelectRV.setAdapter(selectAdapter);
        selectAdapter.setOnItemClickListener((adapter, view, position) -> {
            // view type 1 is the "add photo" item
            if (adapter.getItemViewType(position) == PhotoSelectAdapter.TYPE_CAMERA) {
                // The current selection is passed in so the picker returns the full set.
                PhotoSelectHelper.selectPhoto(HouseCommentActivity.this, selectAdapter.assembleSelectedPhotosIntoLocalMedia(), PictureConfig.CHOOSE_REQUEST);
            }
        });

        houseCommentPresenter = new HouseCommentPresenter(this, this);
        houseCommentPresenter.subscribe();
        mRatingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            // The float rating is truncated, so 3.5 is stored as 3.
            star = (int) rating;
        });
    }

    /**
     * Records the chosen identity and highlights the one of tvSf1 to tvSf4 whose number equals
     * index, resetting the other three; e.g. index 3 gives only tvSf3 the chosen color and
     * background.
     */
    private void changeChoose(int index) {
        identity_type = index;
        tvSf1.setTextColor(index == 1 ? ContextCompat.getColor(this, R.color.color_choose) : ContextCompat.getColor(this, R.color.color_unchoose));
        tvSf1.setBackground(index == 1 ? getDrawable(R.drawable.shape_choose) : getDrawable(R.drawable.shape_unchoose));

        tvSf2.setTextColor(index == 2 ? ContextCompat.getColor(this, R.color.color_choose) : ContextCompat.getColor(this, R.color.color_unchoose));
        tvSf2.setBackground(index == 2 ? getDrawable(R.drawable.shape_choose) : getDrawable(R.drawable.shape_unchoose));

        tvSf3.setTextColor(index == 3 ? ContextCompat.getColor(this, R.color.color_choose) : ContextCompat.getColor(this, R.color.color_unchoose));
        tvSf3.setBackground(index == 3 ? getDrawable(R.drawable.shape_choose) : getDrawable(R.drawable.shape_unchoose));

        tvSf4.setTextColor(index == 4 ? ContextCompat.getColor(this, R.color.color_choose) : ContextCompat.getColor(this, R.color.color_unchoose));
        tvSf4.setBackground(index == 4 ? getDrawable(R.drawable.shape_choose) : getDrawable(R.drawable.shape_unchoose));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_house_comment;
    }

    @OnClick({R.id.tv_sf_1, R.id.tv_sf_2, R.id.tv_sf_3, R.id.tv_sf_4, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sf_1:
                changeChoose(1);
                break;
            case R.id.tv_sf_2:
                changeChoose(2);
                break;
            case R.id.tv_sf_3:
                changeChoose(3);
                break;
            case R.id.tv_sf_4:
                changeChoose(4);
                break;
            case R.id.tv_commit:
                // Without photos the review is posted at once with no images.
                if (selectAdapter.getData().isEmpty()) {
                    doCommit(null);
                } else {
                    // The wait dialog stays up until one of the upload callbacks dismisses it.
                    WaitDialog.show(this, "请稍候...");
                    houseCommentPresenter.uploadImages(selectAdapter.getData());
                }
                break;
        }
    }
    /**
     * Posts the review built from the form; an empty text stops here with a toast and nothing is
     * sent.
     */
    private void doCommit(String url){
        String content = et.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(this, "请输入评价内容");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // Keys are the request fields: house id, identity 1–4 or 0, star, text, and optionally
        // images.
        map.put("house_id", houseInfo.getId());
        map.put("identity_type", identity_type);
        map.put("star", star);
        map.put("content", content);
        // The images key is left out entirely when there is no uploaded URL.
        if (url!=null){
            map.put("images", url);
        }
        houseCommentPresenter.houseComment(map);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picker results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // The picker was given the current selection, so this list is the full set and
                    // replaces the adapter contents rather than adding to them.
                    List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                    if (localMedia != null) {
                        List<ImageEntity> list = new ArrayList<>();
                        for (LocalMedia media : localMedia) {
                            ImageEntity imageEntity = new ImageEntity(media);
                            list.add(imageEntity);
                        }
                        selectAdapter.setList(list);
                    }
                    break;
            }
        }
    }

    @Override
    public void onCommentSuccess() {
        TipDialog.show(this, "评论成功", TipDialog.TYPE.SUCCESS);
        // The result is set before finish so the caller's onActivityResult sees RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onCommentFailed(String msg) {
        // Closes the dialog in case it is still showing from a photo upload.
        WaitDialog.dismiss();
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void onCommentError(String err) {
        WaitDialog.dismiss();
        ToastUtils.showToast(this, err);
    }

    @Override
    public void upLoadSuccess(String urls) {
        WaitDialog.dismiss();
        // The URL string goes unchanged into the images field; if the text is empty by now the
        // upload has already happened but nothing is posted.
        doCommit(urls);
    }

    @Override
    public void upLoadError(String err) {
        WaitDialog.dismiss();
        // Upload errors and failures both close the wait dialog and go through BaseActivity's
        // showError.
        showError(err);
    }

    @Override
    public void upLoadFailed(String msg) {
        WaitDialog.dismiss();
        showError(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null-checked because the presenter is only created partway through onCreate.
        if (houseCommentPresenter!=null){
            houseCommentPresenter.unSubscribe();
        }
    }
}
