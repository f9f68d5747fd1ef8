/*
 * Backs a screen with two server actions: booking a consultant with a phone number, and submitting
 * a question that may be addressed to a broker. Each action checks its input first, and on a
 * failed check it shows an error and returns without sending anything. subscribe() must run before
 * either action to create the ServiceManager and CompositeDisposable.
 */
package server.presenter;

import android.content.Context;
import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import server.ServiceManager;
import server.contract.WantAskContract;

public class WantAskPresenter implements WantAskContract.Presenter {
    private Context mContext;
    private WantAskContract.View mView;
    private ServiceManager serviceManager;
    private CompositeDisposable compositeDisposable;

    public WantAskPresenter(Context mContext, WantAskContract.View mView) {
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
        // Any mobile that is null or not exactly 11 characters long is turned away here, with no
        // request sent.
        if (mobile==null || mobile.length()!=11){
            mView.showError("请输入正确的手机号");
            return;
        }

        Map<String,Object> param = new HashMap<>();
        // These are the same five fields that SubscribeConsultantPresenter sends, through the same
        // subscribeConsultant service call.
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
                    if (response.isCodeSuccess())
                        mView.subscribeSuccess(mobile);
                    else
                        mView.showError(response.getMsg());
                }, throwable -> {
                    mView.showError(throwable.getMessage());
                }));

    }

    @Override
    public void submitQuestion(String question, int brokerUserId) {
        // TextUtils.isEmpty rejects both a null and an empty question.
        if (TextUtils.isEmpty(question)) {
            mView.showError("请输入您的问题");
            return;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("question", question);
        // A brokerUserId of 0 leaves broker_user_id out of the request entirely, so the question
        // goes out without a broker; any nonzero id is included.
        if (brokerUserId!=0)
            param.put("broker_user_id", brokerUserId);

        compositeDisposable.add(serviceManager.
                submitBuyAsk(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isCodeSuccess())
                        mView.submitSuccess();
                    else
                        mView.showError(response.getMsg());
                }, throwable -> {
                    mView.showError(throwable.getMessage());
                }));

    }
}
