/*
 * Wraps two network calls for a booking screen: one reads a count and one posts a booking form.
 * Each request runs on the io scheduler, reports on the Android main thread, and is added to a
 * CompositeDisposable so that unSubscribe() can cancel anything still running. subscribe() must be
 * called before either request, because it creates serviceManager and compositeDisposable, and
 * both are null until then. Server failures and thrown errors both go to showError, carrying the
 * server message or the exception message.
 */
package server.presenter;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import server.ServiceManager;
import server.contract.PrivateCarContract;

public class PrivateCarPresenter implements PrivateCarContract.Presenter{
    private PrivateCarContract.View mView;
    private ServiceManager serviceManager;
    private Context mContext;
    private CompositeDisposable compositeDisposable;

    public PrivateCarPresenter(Context context, PrivateCarContract.View view){
        this.mContext = context;
        this.mView = view;
    }

    @Override
    public void getHomManyReserved() {
        // Only a success code passes the data to the view. Any other code shows the server's
        // message instead.
        compositeDisposable.add(serviceManager.getPrivateCarNum().subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(listResponseBean -> {
            if (listResponseBean.isCodeSuccess()){
                mView.setHowManyReserved(listResponseBean.getData());
            }else {
                mView.showError(listResponseBean.getMsg());
            }
        },throwable -> mView.showError(throwable.getMessage())));
    }

    @Override
    public void submit(int sex ,String time, String userPhone, int houseId, int brokerUserId) {
        // The request body is built by hand. type is always 3, and view_date and mobile are always
        // included.
        Map<String,Object> map = new HashMap<>();
        map.put("type",3);
        map.put("view_date",time);
        map.put("mobile",userPhone);
        // The id keys are optional and zero or negative ids are left out. For example, houseId 0
        // and brokerUserId 12 send only broker_user_id.
        if (houseId>0){
            map.put("house_id",houseId);
        }
        if (brokerUserId>0){
            map.put("broker_user_id",brokerUserId);
        }
        compositeDisposable.add(serviceManager.subscribeConsultant(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(stringResponseBean -> {
                    if (stringResponseBean.isCodeSuccess()){
                        // The view gets back the phone number that was passed to submit, not
                        // anything read from the response.
                        mView.submitSuccess(userPhone);
                    }else {
                        mView.showError(stringResponseBean.getMsg());
                    }
                },throwable -> mView.showError(throwable.getMessage())));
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
