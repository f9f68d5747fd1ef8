/*
 * Books a consultant by sending the caller's phone number with house and broker ids, after a local
 * length check on the number. subscribe() must be called before subscribeConsultant, which needs
 * the ServiceManager and CompositeDisposable it creates.
 */
package server.presenter;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import server.ServiceManager;
import server.contract.SubscribeConsultantContract;

public class SubscribeConsultantPresenter implements SubscribeConsultantContract.Presenter {
    private Context mContext;
    private SubscribeConsultantContract.View mView;
    private ServiceManager serviceManager;
    private CompositeDisposable compositeDisposable;

    public SubscribeConsultantPresenter(Context mContext, SubscribeConsultantContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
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

    @Override
    public void subscribeConsultant(int type, int subscribeType, int houseId, int brokerUserId, String mobile) {
        // Only the length is checked: null or any string not exactly 11 characters, such as a
        // 10-digit number, is rejected with an error and no request is sent.
        if (mobile==null || mobile.length()!=11){
            mView.showError("请输入正确的手机号");
            return;
        }

        Map<String,Object> param = new HashMap<>();
        param.put("type",type);
        param.put("subscribe_type",subscribeType);
        param.put("house_id",houseId);
        param.put("broker_user_id",brokerUserId);
        param.put("mobile",mobile);

        compositeDisposable.add(serviceManager.
                subscribeConsultant(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The validated number is passed back to the view on success.
                    if (response.isCodeSuccess())
                        mView.subscribeSuccess(mobile);
                    else
                        mView.showError(response.getMsg());
                }, throwable -> {
                    mView.showError(throwable.getMessage());
                }));

    }
}
