/*
 * Posts an answer to a question and, before that, uploads the answer's images one at a time.
 * uploadImages starts a chain in which realUpload takes the first entry off the list. It either
 * reuses that entry's web URL or uploads its compressed local file through uploadSingleFile. It
 * then calls itself again from the success callback until the list is empty, and the joined URLs
 * go to the view. The list and the StringBuilder belong to a single upload run, so only one run
 * should be active at a time; a new run replaces both while callbacks from the earlier run still
 * append to them. subscribe() must come first to create serviceManager and compositeDisposable.
 */
package server.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.example.ymt.R;
import com.example.ymt.bean.ImageEntity;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import server.ResponseCode;
import server.ServiceManager;
import server.contract.QuestionReplyContract;
import server.entity.request.QuestionReplyRequest;

public class QuestionReplyPresenter implements QuestionReplyContract.Presenter{
    private QuestionReplyContract.View mView;
    private ServiceManager serviceManager;
    private Context mContext;
    private int page = 1;
    private CompositeDisposable compositeDisposable;
    /**
     * Holds the entries still waiting to be handled. This is the caller's own list, and realUpload
     * empties it from the front as the run goes on.
     */
    private List<ImageEntity> imagesToUpload;
    /**
     * Collects the image URLs gathered so far, each followed by a comma.
     */
    private StringBuilder imageUrls;
    /**
     * Callback for a single file upload. realUpload implements it to either continue the chain or
     * stop it.
     */
    private interface UploadSuccessListener {

        void uploadSuccess(String imageUrl);

        void uploadFail(String msg);
    }
    public QuestionReplyPresenter(Context context, QuestionReplyContract.View view){
        this.mContext = context;
        this.mView = view;
    }

    /**
     * Always requests page 1 with status 1 and only reports failures. A successful response is not
     * passed to the view.
     */
    public void load(boolean refresh) {
        if (refresh){
            page = 1;
        }
        compositeDisposable.add(serviceManager.getQuestionList(1,1).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(pageBeanResponseBean -> {
            if (!pageBeanResponseBean.isCodeSuccess()){
                mView.showError(pageBeanResponseBean.getMsg());
            }
        },throwable -> mView.showError(throwable.getMessage())));
    }

    @Override
    public void answer(String content,int questId,String images) {
        // The last request field is always null here. images is the comma-joined URL string
        // produced by an upload run.
        compositeDisposable.add(serviceManager.replyQuestion(new QuestionReplyRequest(questId,content,images,null))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(stringResponseBean -> {
            if (stringResponseBean.isCodeSuccess()){
                mView.answerSuccess();
            }else {
                mView.showError(stringResponseBean.getMsg());
            }
        },throwable -> mView.showError(throwable.getMessage())));
    }

    @Override
    public void uploadImages(List<ImageEntity> imageEntities) {
        // A new builder for each run keeps URLs from an earlier run out of the result.
        imageUrls = new StringBuilder();
        imagesToUpload = imageEntities;
        realUpload();
    }

    private void realUpload() {
        // A null or empty list ends the run, and the trailing comma is dropped. For example, web
        // URL a followed by uploaded URL b yields "a,b", and a run that collected nothing yields
        // an empty string.
        if (imagesToUpload == null || imagesToUpload.isEmpty()) {
            //全部图片上传完成
            mView.imageUploadSuccess(imageUrls.length() > 0 ? imageUrls.deleteCharAt(imageUrls.length() - 1).toString() : "");
            return;
        }
        // The entry is taken off the front before it is handled. After a failure, the list
        // therefore holds only the entries not yet reached.
        ImageEntity oneImgUpload = imagesToUpload.remove(0);
        LocalMedia localMedia = oneImgUpload.localMedia;
        // An entry that already has a web URL is reused without uploading. This check wins even
        // when a local file is also set.
        if (!TextUtils.isEmpty(oneImgUpload.webUrl)) {
            imageUrls.append(oneImgUpload.webUrl).append(",");
            realUpload();
        } else if (localMedia != null && !TextUtils.isEmpty(localMedia.getCompressPath())) {
            uploadSingleFile(new File(localMedia.getCompressPath()), new UploadSuccessListener() {
                @Override
                public void uploadSuccess(String imageUrl) {
                    imageUrls.append(imageUrl).append(",");
                    realUpload();
                }

                @Override
                public void uploadFail(String msg) {
                    // A failure shows the message and stops the chain. realUpload is not called
                    // again, so imageUploadSuccess never fires for this run.
                    mView.showError(msg);
                }
            });
        } else {
            // Entries with neither a web URL nor a compressed path are skipped without any
            // message.
            realUpload();
        }
    }

    private void uploadSingleFile( File file, UploadSuccessListener uploadSuccessListener) {
        // The file is sent as a single multipart part named file, keeping its own file name.
        RequestBody image = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), image);
        compositeDisposable.add(serviceManager.upLoadImage(part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(uploadImageResult -> {
                    // A null result and a thrown error both produce the generic request_fail text.
                    // A non-success code passes on the server's message.
                    if (uploadImageResult == null) {
                        uploadSuccessListener.uploadFail(mContext.getString(R.string.request_fail));
                    } else {
                        if (uploadImageResult.getCode() == ResponseCode.CODE_SUCCESS) {
                            uploadSuccessListener.uploadSuccess(uploadImageResult.getData());
                        } else {
                            uploadSuccessListener.uploadFail(uploadImageResult.getMsg());
                        }
                    }
                }, throwable -> {
                    uploadSuccessListener.uploadFail(mContext.getString(R.string.request_fail));
                }));
    }

    @Override
    public void subscribe() {
        serviceManager = new ServiceManager(mContext);
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void unSubscribe() {
        if (null !=compositeDisposable){
            compositeDisposable.dispose();
        }
    }
}
