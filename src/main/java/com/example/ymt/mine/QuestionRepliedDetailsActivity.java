/*
 * Shows one question passed in the intent and either its existing answer or a form to answer it. A
 * question with state 2 is shown read-only with its answer, answer time and any images. Otherwise
 * the user types an answer, may attach up to 9 photos, and taps confirm. With photos, the
 * presenter uploads them first and calls imageUploadSuccess with a string that submit passes to
 * answer. answerSuccess shows a tip and closes the screen, while showError dismisses the wait
 * dialog.
 */
package com.example.ymt.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.ymt.R;
import com.example.ymt.adapter.PhotoSelectAdapter;
import com.example.ymt.base.BaseActivity;
import com.example.ymt.bean.ImageEntity;
import com.example.ymt.entity.QuestionBean;
import com.example.ymt.util.ListUtil;
import com.example.ymt.util.PhotoSelectHelper;
import com.example.ymt.util.RxTimerUtil;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;
import com.luck.picture.lib.config.PictureConfig;

import java.util.ArrayList;
import java.util.List;

import server.contract.QuestionReplyContract;
import server.presenter.QuestionReplyPresenter;

public class QuestionRepliedDetailsActivity extends BaseActivity implements QuestionReplyContract.View {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvReplied)
    TextView tvReplied;
    @BindView(R.id.etAnswer)
    EditText etAnswer;
    @BindView(R.id.tvAnswerTime)
    TextView tvAnswerTime;
    @BindView(R.id.btConfirm)
    Button btConfirm;
    @BindView(R.id.mPhotoSelectRV)
    RecyclerView mPhotoSelectRV;

    private QuestionBean bean;
    private QuestionReplyContract.Presenter mPresenter;
    private PhotoSelectAdapter selectAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("问题详情");
        mPresenter = new QuestionReplyPresenter(this, this);
        mPresenter.subscribe();
        // The question arrives as a Serializable extra under the key used by start; if it is
        // missing, no fields are filled.
        bean = (QuestionBean) getIntent().getSerializableExtra("question");
        if (bean != null) {
            tvTime.setText(bean.getCreatetimeText());
            tvTitle.setText(bean.getQuestion());
            boolean canAddPhoto = false;
            // State 2 is handled as already answered: the answer box is disabled and filled, and
            // no photos can be added.
            if (bean.getState() == 2) {
                tvReplied.setVisibility(View.VISIBLE);
                etAnswer.setEnabled(false);
                etAnswer.setText(bean.getAnswer());
                tvAnswerTime.setVisibility(View.VISIBLE);
                tvAnswerTime.setText(bean.getAnswertimeText());
            } else {
                btConfirm.setVisibility(View.VISIBLE);
                etAnswer.setHint("请填写");
                canAddPhoto = true;
            }
            // The add tile is only offered for an unanswered question; the grid also shows any
            // images the question already has.
            initImageRV(bean.getImagesArr(), canAddPhoto);
        }
    }

    private void initImageRV(List<String> imagesArr, boolean canAddPhoto) {
        // The grid is hidden only when there is nothing to show and nothing to add, for example an
        // answered question without images.
        if (ListUtil.isEmpty(imagesArr) && !canAddPhoto) {
            mPhotoSelectRV.setVisibility(View.GONE);
        } else {
            mPhotoSelectRV.setLayoutManager(new GridLayoutManager(this, 3));
            mPhotoSelectRV.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(this, 8), false));
            selectAdapter = new PhotoSelectAdapter();
            selectAdapter.setShowAdd(canAddPhoto);
            // At most 9 photos can be chosen.
            selectAdapter.setSelectMax(9);
            List<ImageEntity> list = new ArrayList<>();
            // A null image list gives an empty grid, which is still shown when adding is allowed.
            if (imagesArr != null) {
                for (String s : imagesArr) {
                    list.add(new ImageEntity(s));
                }
            }
            selectAdapter.setList(list);
            mPhotoSelectRV.setAdapter(selectAdapter);
            selectAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Only the add tile opens the picker; the current photos go with the request code
                // that onActivityResult checks.
                if (adapter.getItemViewType(position) == PhotoSelectAdapter.TYPE_CAMERA) {
                    PhotoSelectHelper.selectPhoto(this, selectAdapter.assembleSelectedPhotosIntoLocalMedia(), PictureConfig.CHOOSE_REQUEST);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the grid unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null) {
                    List<ImageEntity> list = new ArrayList<>();
                    for (LocalMedia localMedia : selectList) {
                        list.add(new ImageEntity(localMedia));
                    }
                    // The picker result replaces the whole grid, so images that were listed before
                    // are dropped from it.
                    selectAdapter.setList(list);
                }
            }
        }
    }

    @Override
    public void answerSuccess() {
        TipDialog.show(this, "回复成功", TipDialog.TYPE.SUCCESS);
        // Waiting 777 ms lets the success tip show before the screen closes.
        RxTimerUtil.timer(777, aLong -> finish());
    }

    @OnClick(R.id.btConfirm)
    public void onViewClicked(View view) {
        // Without photos the answer is sent at once and no wait dialog is shown.
        if (selectAdapter.getData().isEmpty()) {
            submit(null);
        } else {
            // The wait dialog stays up through the upload; showError or an empty answer in submit
            // dismisses it.
            WaitDialog.show(this, "请稍候...");
            mPresenter.uploadImages(selectAdapter.getData());
        }
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        WaitDialog.dismiss();
    }

    @Override
    public void imageUploadSuccess(String analysisImg) {
        submit(analysisImg);
    }

    private void submit(String analysisImg) {
        String answer = etAnswer.getText().toString();
        // The empty check runs here, so when photos are attached it happens only after the upload
        // has finished.
        if (TextUtils.isEmpty(answer)) {
            WaitDialog.dismiss();
            ToastUtils.showShort("回复不能为空");
            return;
        }
        // analysisImg is null when no photos were attached.
        mPresenter.answer(answer, bean.getId(), analysisImg);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_questions_replied_details;
    }


    /**
     * Puts the question under the "question" key that onCreate reads.
     */
    public static void start(Context context, QuestionBean bean) {
        Intent intent = new Intent(context, QuestionRepliedDetailsActivity.class);
        intent.putExtra("question", bean);
        ActivityUtils.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
    }
}
