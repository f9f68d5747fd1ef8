/*
 * Requests the fixed message list for a city and delivers it to the view. The expected order is
 * subscribe, then any number of getFixedMessageList calls, then unSubscribe. unSubscribe disposes
 * outstanding subscriptions, so late replies are dropped.
 */
package server.presenter;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import server.ServiceManager;
import server.contract.MessageContract;

public class MessagePresenter implements MessageContract.Presenter {

    private MessageContract.View mView;
    private ServiceManager serviceManager;
    private CompositeDisposable compositeDisposable;
    private Context mContext;

    public MessagePresenter(Context context, MessageContract.View view) {
        mContext = context;
        mView = view;
    }

    @Override
    public void subscribe() {
        serviceManager = new ServiceManager(mContext);
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void unSubscribe() {
        if (compositeDisposable != null) {
            // dispose leaves the composite disposed, and anything added afterwards is disposed at
            // once until subscribe replaces it.
            compositeDisposable.dispose();
        }
    }

    @Override
    public void getFixedMessageList(String city) {
        // The city is the only query parameter, under the key city. HashMap accepts a null value,
        // so no check is made here.
        Map<String, Object> map = new HashMap<>();
        map.put("city", city);
        // On success, getData goes to setFixedMessageList. A failure code or an exception both end
        // in showError.
        compositeDisposable.add(serviceManager.getFixedMessageList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.isCodeSuccess()) {
                        mView.setFixedMessageList(bean.getData());
                    } else {
                        mView.showError(bean.getMsg());
                    }
                }, throwable -> mView.showError(throwable.getMessage())));
    }
}
