/*
 * Runs the follow-up form for one customer, whose id arrives as the "id" extra from start.
 * onCreate sets up a three-column photo grid capped at nine, subscribes the presenter and requests
 * the customer detail. That detail fills stateMap, which the state picker needs. Submitting checks
 * the three text fields. With no photos it posts at once; otherwise it uploads the photos first,
 * and imageUploadSuccess then posts with the returned image string. postSuccess shows a tip and
 * closes the activity shortly after.
 */
package com.example.ymt.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.example.ymt.R;
import com.example.ymt.adapter.PhotoSelectAdapter;
import com.example.ymt.base.BaseActivity;
import com.example.ymt.bean.Customer;
import com.example.ymt.bean.ImageEntity;
import com.example.ymt.util.PhotoSelectHelper;
import com.example.ymt.util.RxTimerUtil;
import com.kongzue.dialog.v3.BottomMenu;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;
import com.luck.picture.lib.config.PictureConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.contract.WriteUpdateContract;
import server.presenter.WriteUpdatePresenter;

/**
 * 跟进
 */
public class MineFollowingActivity extends BaseActivity implements WriteUpdateContract.View {

    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.etTitle)
    EditText etTitle;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.etReason)
    EditText etReason;
    @BindView(R.id.mPhotoSelectRV)
    RecyclerView mPhotoSelectRV;
    private PhotoSelectAdapter selectAdapter;
    private WriteUpdateContract.Presenter presenter;
    /**
     * Maps state keys (parsed as integers when picked) to display names. It stays null until
     * detailGot, and the picker refuses to open until then.
     */
    private Map<String, String> stateMap;

    @Override
    protected int getContentView() {
        return R.layout.activity_follow;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("跟进");
        mPhotoSelectRV.setLayoutManager(new GridLayoutManager(this, 3));
        //设置均匀间距
        mPhotoSelectRV.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(this, 8), false));
        selectAdapter = new PhotoSelectAdapter();
        selectAdapter.setShowAdd(true);
        selectAdapter.setSelectMax(9);
        mPhotoSelectRV.setAdapter(selectAdapter);
        selectAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Only the add tile opens the picker. The current photos are passed in so the picker
            // starts with them already selected.
            if (adapter.getItemViewType(position) == PhotoSelectAdapter.TYPE_CAMERA) {
                //添加
                PhotoSelectHelper.selectPhoto(MineFollowingActivity.this, selectAdapter.assembleSelectedPhotosIntoLocalMedia(), PictureConfig.CHOOSE_REQUEST);
            }
        });
        presenter = new WriteUpdatePresenter(this, this);
        presenter.subscribe();
        // Falls back to 0 when the intent has no id extra.
        presenter.getDetail(getIntent().getIntExtra("id", 0));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            if (localMedia != null) {
                List<ImageEntity> entities = new ArrayList<>();
                for (LocalMedia item : localMedia) {
                    entities.add(new ImageEntity(item));
                }
                // Replaces the whole list instead of appending, because the picker already started
                // from the existing selection.
                selectAdapter.setList(entities);
            }
        }
    }

    @Override
    public void postSuccess() {
        TipDialog.show(this, "提交成功", TipDialog.TYPE.SUCCESS);
        // Waits 777 ms so the success tip stays visible before the activity finishes.
        RxTimerUtil.timer(777, l -> finish());
    }

    @Override
    public void detailGot(Customer customer) {
        // Stores only the selectable states; after this the state picker can open.
        this.stateMap = customer.getCanHouseStateArr();
    }

    public static void start(Context context, int id) {
        Intent intent = new Intent(context, MineFollowingActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public void imageUploadSuccess(String images) {
        // Second step of the photo path: posts the form with the image string the upload returned.
        submit(images);
    }

    @OnClick({R.id.stateParent, R.id.btSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.stateParent: {
                if (stateMap == null) {
                    ToastUtils.showShort("数据加载中，稍后再试");
                    return;
                }
                List<String> stateName = new ArrayList<>();
                // Menu entries follow the map's iteration order.
                stateMap.forEach((k, v) -> {
                    stateName.add(v);
                });
                BottomMenu.show(this, stateName.toArray(new String[]{}), (text, index) -> {
                    // Reverse lookup from the chosen name to its key, stored as an Integer tag. If
                    // two keys share a name, the last match wins. A non-numeric key makes parseInt
                    // throw NumberFormatException.
                    stateMap.forEach((k, v) -> {
                        if (v.equals(text)) {
                            tvState.setTag(Integer.parseInt(k));
                        }
                    });
                    tvState.setText(text);
                });
                break;
            }
            case R.id.btSubmit: {
                String error = validate();
                if (error == null) {
                    // Without photos, the upload step is skipped and null is posted as the images.
                    if (selectAdapter.getData().isEmpty()) {
                        submit(null);
                    } else {
                        WaitDialog.show(this, "请稍候...");
                        presenter.uploadImages(selectAdapter.getData());
                    }
                } else {
                    ToastUtils.showShort(error);
                }
                break;
            }
        }
    }

    private void submit(String images) {
        // The state comes from the tag the picker set; if no state was picked, the tag and the
        // value passed are null.
        presenter.post(getIntent().getIntExtra("id", 0), (Integer) tvState.getTag(), etTitle.getText().toString(), etContent.getText().toString(), etReason.getText().toString(), images);
    }

    /**
     * Checks title, content and reason in that order and returns the message for the first empty
     * one. null means all three are filled.
     */
    private String validate() {
        if (TextUtils.isEmpty(etTitle.getText())) {
            return "请输入跟进简述";
        } else if (TextUtils.isEmpty(etContent.getText())) {
            return "请填写详细内容";
        } else if (TextUtils.isEmpty(etReason.getText())) {
            return "请填写不满意原因";
        } else {
            return null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.unSubscribe();
        }
    }
}
