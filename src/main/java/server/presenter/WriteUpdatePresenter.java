/*
 * Sends a house-state update, loads a customer detail by id, and uploads a list of images one at a
 * time, then hands the view their URLs joined by commas. subscribe() must run before any request,
 * because it creates the ServiceManager and CompositeDisposable that every network call uses, and
 * unSubscribe() disposes whatever is still pending. Each request runs on the io scheduler and
 * reports to the view on the Android main thread. Failures go to showError.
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
import server.contract.WriteUpdateContract;
import server.entity.request.IdRequest;
import server.entity.request.WriteUpdateRequest;

public class WriteUpdatePresenter implements WriteUpdateContract.Presenter {
    private int                         page;
    private Context                     mContext;
    private WriteUpdateContract.View    mView;
    private ServiceManager              serviceManager;//数据请求管理器
    private CompositeDisposable         compositeDisposable;
    /**
     * Holds each collected URL followed by a comma, and is reset by every uploadImages call.
     */
    private StringBuilder               imageUrls;
    /**
     * The caller's own list, consumed from the front by realUpload as the upload advances.
     */
    private List<ImageEntity>           imagesToUpload;

    public WriteUpdatePresenter(Context mContext, WriteUpdateContract.View mView) {
        this.page = 1;
        this.mContext = mContext;
        this.mView = mView;
    }

    @Override
    public void post(int id, int houseState, String name, String description, String dissatisfaction, String images) {
        // postSuccess is called only when the response code counts as success; otherwise the
        // server message or the exception message goes to showError.
        compositeDisposable.add(serviceManager.writeUpdate(new WriteUpdateRequest(id, houseState, name, description, dissatisfaction, images))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBean -> {
                            if(responseBean.isCodeSuccess()){
                                mView.postSuccess();
                            } else {
                                mView.showError(responseBean.getMsg());
                            }
                        },
                        throwable -> mView.showError(throwable.getMessage())
                )
        );
    }

    @Override
    public void getDetail(int id) {
        compositeDisposable.add(serviceManager.getMyCustomerDetail(new IdRequest(id))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(responseBean -> {
                                    if(responseBean.isCodeSuccess()){
                                        mView.detailGot(responseBean.getData());
                                    } else {
                                        mView.showError(responseBean.getMsg());
                                    }
                                },
                                throwable -> mView.showError(throwable.getMessage())
                        )
        );
    }

    @Override
    public void uploadImages(List<ImageEntity> images) {
        imageUrls = new StringBuilder();
        // The reference is stored as is, so the removals in realUpload empty the caller's list as
        // well.
        imagesToUpload = images;
        realUpload();
    }

    /**
     * Takes the first entry on each call and moves to the next only after it is resolved, so
     * uploads run one after another in list order. For example, a web entry "a" and then a local
     * file the server names "b" build "a,b,", and the final trailing comma is removed to give
     * "a,b". A null or empty list reports "".
     */
    private void realUpload() {
        if (imagesToUpload == null || imagesToUpload.isEmpty()) {
            mView.imageUploadSuccess(imageUrls.length() > 0 ? imageUrls.deleteCharAt(imageUrls.length() - 1).toString() : "");
            return;
        }
        ImageEntity entity = imagesToUpload.remove(0);
        LocalMedia localMedia = entity.localMedia;
        if (!TextUtils.isEmpty(entity.webUrl)) {//已经是网络地址
            imageUrls.append(entity.webUrl).append(",");
            realUpload();
            return;
        }
        // An entry with neither a web URL nor a compressed path is skipped without adding
        // anything.
        if (localMedia == null || TextUtils.isEmpty(localMedia.getCompressPath())) {//没有图片
            realUpload();
            return;
        }
        uploadSingleFile(new File(localMedia.getCompressPath()), new UploadSuccessListener() {
            @Override
            public void uploadSuccess(String   url) {
                imageUrls.append(url).append(",");
                realUpload();
            }

            @Override
            public void uploadFail(String errorMsg) {
                mView.showError(errorMsg);
            }
        });
    }

    private void uploadSingleFile(File file, UploadSuccessListener imageUploadListener) {
        //创建 RequestBody，用于封装构建RequestBody
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The whole file becomes the body of a form part named "file", carrying the file's own
        // name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        //异步上传图片
        compositeDisposable.add(serviceManager.upLoadImage(part)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(responseBean -> {
                                    // A null response and a thrown error both report the generic
                                    // request_fail string. A non-success code reports the server
                                    // message.
                                    if (responseBean == null) {
                                        imageUploadListener.uploadFail(mContext.getString(R.string.request_fail));
                                    } else if (responseBean.getCode() == ResponseCode.CODE_SUCCESS) {
                                        imageUploadListener.uploadSuccess(responseBean.getData());
                                    } else {
                                        imageUploadListener.uploadFail(responseBean.getMsg());
                                    }
                                },
                                throwable -> imageUploadListener.uploadFail(mContext.getString(R.string.request_fail))
                        )
        );
    }

    @Override
    public void subscribe() {
        // Both objects are created here rather than in the constructor, so calling a request
        // method before subscribe() hits null fields.
        serviceManager = new ServiceManager(mContext);
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void unSubscribe() {
        // Guards against unSubscribe() being called before subscribe().
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    /**
     * Callback through which uploadSingleFile reports back to realUpload, either with the uploaded
     * file's URL or with an error message.
     */
    private interface UploadSuccessListener {
        void uploadSuccess(String s);

        void uploadFail(String errorMsg);
    }

}
