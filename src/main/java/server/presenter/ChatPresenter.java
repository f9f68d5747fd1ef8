/*
 * Drives a chat screen: it turns incoming instant-message JSON into typed objects for the view,
 * uploads picked images with one multipart request per file, and loads quick-reply words and an
 * expression list. The expression list comes from a local cache file when one is present. The
 * constructor already builds a ServiceManager, but subscribe() replaces it and also creates the
 * CompositeDisposable that uploadFile, initData and the getters add to, so subscribe() must run
 * before them. handlerAction works without it, since it only parses and calls the view.
 */
package server.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.example.ymt.bean.ChatExpression;
import com.example.ymt.fragment.MessageFragment;
import com.example.ymt.im.ImResponeAddSession;
import com.example.ymt.im.ImResponeBean;
import com.example.ymt.im.ImResponeList;
import com.example.ymt.im.ImSendMessage;
import com.example.ymt.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import server.BasePresenter;
import server.ResponseCode;
import server.ServiceManager;
import server.contract.ChatContract;

/**
 * 聊天界面
 */
public class ChatPresenter implements ChatContract.Presenter, BasePresenter {
    private Context mContext;
    ChatContract.View mView;
    ServiceManager serviceManager;
    private CompositeDisposable compositeDisposable;

    public ChatPresenter(Context mContext, ChatContract.View mView){
        this.mContext = mContext;
        this.mView = mView;
        serviceManager = new ServiceManager(mContext);
    }

    @Override
    public void subscribe() {
        serviceManager = new ServiceManager(mContext);
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void unSubscribe() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }


    public void handlerAction(String action) {
        try {
            // The routing key is the top-level msgtype field of the raw JSON; a type not listed
            // below falls through with no effect.
            String msgtype = JsonUtils.getString(action, "msgtype");
            // config, message_list and offline messages need no handling here
            if ("config".equals(msgtype)) {

            } else if ("message_list".equals(msgtype)) {


            } else if ("add_session".equals(msgtype)) {
                // Each branch parses the whole message again with its own TypeToken, so Gson keeps
                // the generic type of the data field, which class-based parsing would lose to
                // erasure.
                ImResponeBean<ImResponeAddSession> data = GsonUtils.fromJson(action, new TypeToken<ImResponeBean<ImResponeAddSession>>(){}.getType());
                mView.resultAddSession(data);

            } else if ("chat_record".equals(msgtype)) {
                ImResponeBean<ImResponeList> data = GsonUtils.fromJson(action, new TypeToken<ImResponeBean<ImResponeList>>(){}.getType());
                mView.resultCharRecord(data);
            }else if ("new_message".equals(msgtype)){
                ImResponeBean<ImSendMessage> data = GsonUtils.fromJson(action, new TypeToken<ImResponeBean<ImSendMessage>>(){}.getType());
                mView.resultNewMessage(data);
            }else if ("send_message".equals(msgtype)) {
                ImResponeBean<ImSendMessage> data = GsonUtils.fromJson(action, new TypeToken<ImResponeBean<ImSendMessage>>(){}.getType());
                mView.resultSendMessage(data);
            } else if ("offline".equals(msgtype)) {


            }
        } catch (Exception e) {
            // Any parse or view failure is only printed; the view gets no error callback for a bad
            // message.
            e.printStackTrace();
        }
    }


    public void uploadFile(List<LocalMedia> list) {
        for (LocalMedia item : list
        ) {
            // Null items and items without a compressed path are skipped silently, so only
            // compressed images are sent. Each remaining file starts its own request and reports
            // through resultUpload separately.
            if (item!=null&& !TextUtils.isEmpty(item.getCompressPath())){
                uploadSingleFile(new File(item.getCompressPath()));
            }
        }
    }

    private void uploadSingleFile(File file) {
        // create RequestBody instance from file
        RequestBody requestFile =
                RequestBody.create(
                        MediaType.parse("multipart/form-data"), file);

        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        compositeDisposable.add(
        serviceManager.upLoadImage(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Only code 1 forwards the upload result. Other codes and transport errors are
                    // told with a toast.
                    if(bean==null) return;
                    if (bean.getCode() == ResponseCode.CODE_SUCCESS){
                        mView.resultUpload(bean.getData());
                    } else {
                        ToastUtils.showLongToast(mContext, "图片发送失败");
                    }
                }, e -> {
                    ToastUtils.showLongToast(mContext, "图片发送失败");
                }));
    }

    public void initData() {
        getCommonWords();
        // Cached expressions live in expression.json under MessageFragment's disk cache directory.
        // Only a null result from readFiles triggers the network fetch, which writes that file on
        // success.
        File file = new File(MessageFragment.getDiskCacheDir(mContext),"expression.json");
        List<ChatExpression> dataList = MessageFragment.readFiles(file);
        if(dataList == null){
            getExpression();
        }else{
            mView.resuleExpression(dataList);
        }
    }

    public void getCommonWords() {
        compositeDisposable.add(
        serviceManager.getCommonWords()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // The data is passed on without checking the response code, and errors are
                    // dropped, so the view gets no callback when the request fails.
                    mView.resuleCommonWord(bean.getData());
                }, e -> {

                }));
    }

    public void getExpression() {
        compositeDisposable.add(
        serviceManager.getExpression()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // The fetched list is written to the cache first and then shown; a failed
                    // fetch leaves both the cache and the view untouched.
                    MessageFragment.saveToFile(mContext,list);
                    mView.resuleExpression(list);
                }, e -> {

                }));
    }
}
