/*
 * Posts a house comment and, before that, uploads its images one at a time through ServiceManager,
 * reporting back to the HouseCommentContract view. uploadImages stores the list and a fresh
 * StringBuilder in fields. realUpload then takes images from the front of the list: it reuses any
 * existing web URL, uploads compressed local files, and calls itself again after each step until
 * the list is empty. At that point the comma-joined URLs go to upLoadSuccess. subscribe() must run
 * first, because it creates the ServiceManager and CompositeDisposable that every request uses.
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
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import server.ResponseCode;
import server.ServiceManager;
import server.contract.HouseCommentContract;

public class HouseCommentPresenter implements HouseCommentContract.HouseCommentPresenter {
    private Context mContext;
    private ServiceManager serviceManager;
    private CompositeDisposable compositeDisposable;
    private HouseCommentContract.HouseCommentView mHouseCommentView;

    /**
     * This field refers to the list passed to uploadImages, not a copy, and remove(0) consumes it,
     * so the caller's list is empty once every image has been handled.
     */
    private List<ImageEntity> imagesToUpload;
    /**
     * Each URL is appended with a trailing comma. The builder is replaced on every uploadImages
     * call.
     */
    private StringBuilder imageUrls;

    public HouseCommentPresenter(Context mContext, HouseCommentContract.HouseCommentView view) {
        this.mContext = mContext;
        this.mHouseCommentView = view;
    }

    @Override
    public void houseComment(Map<String, Object> params) {
        compositeDisposable.add(serviceManager.houseComment(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBean -> {
                    if (null == responseBean) {//如果返回对象为空
                        mHouseCommentView.onCommentFailed(mContext.getString(R.string.request_fail));//调用View的onCommentFailed方法，返回错误原因
                        return;
                    }
                    // Only CODE_SUCCESS counts as success. Any other code passes the server
                    // message to onCommentFailed, while a thrown error goes to the separate
                    // onCommentError.
                    if (responseBean.getCode() == ResponseCode.CODE_SUCCESS) {//如果状态码为“1”
                        mHouseCommentView.onCommentSuccess();//调用View的onCommentSuccess方法，返回成功
                    } else mHouseCommentView.onCommentFailed(responseBean.getMsg());//调用View的onCommentFailed方法，返回错误原因
                }, throwable -> mHouseCommentView.onCommentError(mContext.getString(R.string.request_fail))));//调用View的onCommentError方法，返回错误原因
    }

    @Override
    public void uploadImages(List<ImageEntity> list) {//提交评论前，上传图片
        imageUrls = new StringBuilder();
        imagesToUpload = list;
        realUpload();//逐张上传图片
    }

    private void realUpload() {//逐张上传图片的核心方法
        if (imagesToUpload != null && !imagesToUpload.isEmpty()) {//如果list集合不为空
            // remove(0) both takes the next image and shrinks the list, and the shrinking list is
            // what ends the recursion.
            ImageEntity imageEntity = imagesToUpload.remove(0);//从list集合获取第一个对象
            LocalMedia localMedia = imageEntity.localMedia;
            if (!TextUtils.isEmpty(imageEntity.webUrl))
            {//如果该图片曾经上传过并已返回网络图片地址，则直接将网址保存到imageUrls中
                imageUrls.append(imageEntity.webUrl).append(",");//保存地址至imageUrls
                realUpload();//继续调动该方法，上传下一张图片
            } else if (null != localMedia && !TextUtils.isEmpty(localMedia.getCompressPath())) {//如果图片路径不为空
                uploadSingleFile(new File(localMedia.getCompressPath()), new UploadSuccessListener() {//传入图片本地路径
                    @Override
                    public void uploadSuccess(String data) {//如果图片上传成功并返回图片网址
                        imageUrls.append(data).append(",");//将图片地址保存至“imageUrls”中
                        realUpload();//继续调动该方法，上传下一张图片
                    }

                    @Override
                    public void uploadFail(String errorMsg) {//如果图片上传失败
                        // The chain stops here on a failed upload: realUpload is not called again,
                        // so upLoadSuccess never fires and the remaining images stay in the list.
                        mHouseCommentView.showError(errorMsg);//弹出提示
                    }
                });
            } else {
                // An image with neither a web URL nor a compressed path is skipped without any
                // message.
                realUpload();//继续调动该方法，上传下一张图片
            }
        } else {//list集合为空时，则认为上传完毕
            //调用View的upLoadSuccess方法，返回已拼接完成的网络图片地址“imageUrls”
            mHouseCommentView.upLoadSuccess(imageUrls.length() > 0 ? imageUrls.deleteCharAt(imageUrls.length() - 1).toString() : "");
        }
    }

    private void uploadSingleFile(File file, final UploadSuccessListener listener) {//上传单张图片到服务器
        // The whole file becomes the body of a single multipart part named "file", with the file's
        // own name as its filename.
        final RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);//根据文件操作对象，创建retroft上传图片的RequestBody参数
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        //根据参数创建单份上传请求
        compositeDisposable.add(serviceManager.upLoadImage(part).subscribeOn(Schedulers.io())//上传图片
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBean -> {//上传结果回调
                    if (null == responseBean) {//如果返回为空
                        listener.uploadFail(mContext.getString(R.string.request_fail));//调用已传入的监听器实现类中的uploadFail方法，返回错误原因
                        return;
                    }
                    if (responseBean.getCode() == ResponseCode.CODE_SUCCESS) listener.uploadSuccess(responseBean.getData());//调用uploadSuccess并返回图片URL地址
                    else listener.uploadFail(responseBean.getMsg());//如果图片上传失败，调用已传入的监听器实现类中的uploadFail方法，返回错误原因
                }, throwable -> listener.uploadFail(mContext.getString(R.string.request_fail)))//请求出错，调用已传入的监听器实现类中的uploadFail方法，返回错误原因
        );
    }

    //上传结果的回调监听接口
    private interface UploadSuccessListener {
        void uploadSuccess(String data);//上传成功，data为服务器返回的图片路径

        void uploadFail(String errorMsg);//上传失败
    }

    @Override
    public void subscribe() {
        serviceManager = new ServiceManager(mContext);//初始化网络服务
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void unSubscribe() {
        if (compositeDisposable != null) compositeDisposable.dispose();//释放所有请求任务
    }
}
