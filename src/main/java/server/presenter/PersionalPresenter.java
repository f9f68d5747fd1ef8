/*
 * Manages the user's profile: reading user info, uploading an avatar, editing profile fields,
 * binding a WeChat account and logging out. An avatar upload feeds into editUserInfo, which on
 * success updates both the view and the locally saved user info. WeChat binding is a chain of
 * three steps, pullWx, getWxAccessToken and bindWechat, under one loading indicator that stays up
 * until the last step finishes or any step fails. subscribe must run before any request, and
 * unSubscribe disposes all pending ones.
 */
package server.presenter;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.example.ymt.util.UserUtils;
import com.google.gson.Gson;
import com.renlatro.wxpay.JShare;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import server.ServiceApi;
import server.ServiceManager;
import server.contract.PersionalContract;
import server.entity.UserInfoEntity;

public class PersionalPresenter implements PersionalContract.Presenter {

    private PersionalContract.View mView;
    private ServiceManager serviceManager;
    private CompositeDisposable compositeDisposable;
    /**
     * pullWx casts this to Activity, so it must be an Activity for binding to work.
     */
    private Context mContext;

    public PersionalPresenter(Context context, PersionalContract.View view) {
        mContext = context;
        mView = view;
    }

    @Override
    public void subscribe() {
        serviceManager = new ServiceManager(mContext);
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void getUserInfo() {
        // The reply data goes to setUserInfo. Failures of either kind go to showError.
        compositeDisposable.add(serviceManager.getUserInfo()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(bean -> {
                            if (bean.isCodeSuccess()) {
                                mView.setUserInfo(bean.getData());
                            } else {
                                mView.showError(bean.getMsg());
                            }
                        }, throwable -> mView.showError(throwable.getMessage())));
    }

    @Override
    public void uploadImage(String path) {
        // The loading indicator goes up before the file is read and comes down on both the reply
        // path and the error path.
        mView.showLoading("");
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The file is sent as a multipart part named file, under its own file name.
        MultipartBody.Part bodypart = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        compositeDisposable.add(serviceManager.upLoadImage(bodypart)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    mView.stopLoading();
                    if (bean.isCodeSuccess()) {
                        // The reply data is joined to ServiceApi.cdn_url to form the avatar URL,
                        // and that URL is passed as the only non-null field. stopLoading has
                        // already run, so editUserInfo's own indicator takes over from the
                        // upload's.
                        editUserInfo(ServiceApi.cdn_url + bean.getData(), null, null, null);
                    } else {
                        mView.showError(bean.getMsg());
                    }
                }, throwable -> {
                    mView.stopLoading();
                    mView.showError(throwable.getMessage());
                }));
    }

    @Override
    public void editUserInfo(String avatar, String nickName, String gender, String bio) {
        // Only non-empty arguments become fields, so one method serves every partial edit;
        // uploadImage, for example, passes just the avatar and nulls for the rest.
        Map<String, Object> map = new HashMap<>();
        if (!StringUtils.isEmpty(avatar)) {
            map.put("avatar", avatar);
        }
        if (!StringUtils.isEmpty(nickName)) {
            map.put("nickname", nickName);
        }
        if (!StringUtils.isEmpty(gender)) {
            map.put("gender", gender);
        }
        if (!StringUtils.isEmpty(bio)) {
            map.put("bio", bio);
        }
        mView.showLoading("");
        compositeDisposable.add(serviceManager.userProfile(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(bean -> {
                            if (bean.isCodeSuccess()) {
                                // The local copy from UserUtils is patched and saved again as JSON
                                // for each field that changed, so the stored user info matches
                                // what the server accepted. bio is sent to the server but not
                                // written to the local copy or the view.
                                UserInfoEntity infoEntity = UserUtils.getUserInfo();
                                if (!StringUtils.isEmpty(avatar)) {
                                    mView.setAvatar(avatar);
                                    infoEntity.getUserinfo().setAvatar(avatar);
                                    UserUtils.saveUserInfo(new Gson().toJson(infoEntity));
                                }
                                if (!StringUtils.isEmpty(nickName)) {
                                    mView.setNickName(nickName);
                                    infoEntity.getUserinfo().setNickname(nickName);
                                    UserUtils.saveUserInfo(new Gson().toJson(infoEntity));
                                }
                                if (!StringUtils.isEmpty(gender)) {
                                    mView.setGender(gender);
                                    // gender must be a numeric string, because the stored copy
                                    // keeps it as an int.
                                    infoEntity.getUserinfo().setGender(Integer.parseInt(gender));
                                    UserUtils.saveUserInfo(new Gson().toJson(infoEntity));
                                }
                                // editSuccess runs once, after all field updates. stopLoading
                                // follows for both success and failure codes.
                                mView.editSuccess();
                            } else {
                                mView.showError(bean.getMsg());
                            }
                            mView.stopLoading();
                        }, throwable -> {
                            mView.showError(throwable.getMessage());
                            mView.stopLoading();
                        }));
    }

    @Override
    public void pullWx() {
        mView.showLoading("绑定中...");
        // The loading indicator raised above stays up through getWxAccessToken. Whichever later
        // step ends the chain lowers it.
        JShare.getInstance((Activity) mContext).pullUpWeChatAuth("YOUR_WX_APP_ID", new JShare.WxLoginListener() {
            @Override
            public void onAuthSuccess(String code) {
                // A granted authorization hands its code on for exchange. Loading is not stopped
                // here because the chain continues.
                getWxAccessToken(code);
            }

            @Override
            public void onLoginError(int platformType, String msg) {
                mView.stopLoading();
                mView.showError(msg);
            }

            @Override
            public void onLoginCancel() {
                mView.stopLoading();
                mView.showError("取消绑定");
            }
        });
    }

    private void getWxAccessToken(String code) {
        // The code from the auth callback is exchanged using the app id, the app secret and the
        // authorization_code grant type.
        compositeDisposable.add(serviceManager.getWxAccessToken("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET", code, "authorization_code")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // An errcode of 0 means the exchange worked. The union id and open id then go
                    // to bindWechat, which lowers the loading indicator.
                    if (bean.getErrcode() == 0) {
                        bindWechat(bean.getUnionid(), bean.getOpenid());
                    } else {
                        mView.showError("微信绑定失败");
                        mView.stopLoading();
                    }
                }, throwable -> {
                    mView.stopLoading();
                    mView.showError("微信绑定失败");
                }));
    }

    /**
     * The last step of the WeChat chain. It sends the union id and open id with null as the third
     * argument, and lowers the loading indicator on every outcome.
     */
    public void bindWechat(String UnionId, String openId) {
        compositeDisposable.add(serviceManager.bindWxQQ(UnionId, openId, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    mView.stopLoading();
                    if (bean.isCodeSuccess()) {
                        mView.onBindSuccess();
                    } else {
                        mView.showError(bean.getMsg());
                    }
                }, throwable -> {
                    mView.stopLoading();
                    mView.showError("微信绑定失败");
                }));
    }

    @Override
    public void logout() {
        mView.showLoading("");
        compositeDisposable.add(serviceManager.loginOut()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Any reply counts as a logout, whatever its code. Only an exception calls
                    // logoutFailed.
                    mView.stopLoading();
                    mView.logoutSuccess();
                }, throwable -> {
                    mView.logoutFailed();
                    mView.stopLoading();
                }));
    }

    @Override
    public void unSubscribe() {
        // The null check covers unSubscribe being called before subscribe.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }
}
