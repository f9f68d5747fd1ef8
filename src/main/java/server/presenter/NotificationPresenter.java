/*
 * Turns the user's message notifications on or off on the server and reports the outcome through a
 * LiveData the caller supplies. changeNotificationStatus writes true on success and false on a
 * failure code or an exception; in both failure cases it also shows an error. subscribe creates
 * the service and the composite this call uses, and unSubscribe disposes them.
 */
package server.presenter;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import server.ServiceManager;
import server.contract.NotificationContract;

public class NotificationPresenter implements NotificationContract.Presenter {

    private NotificationContract.View mView;
    private ServiceManager serviceManager;
    private CompositeDisposable compositeDisposable;
    private Context mContext;

    private int page = 1;

    public NotificationPresenter(Context context, NotificationContract.View view) {
        this.mContext = context;
        this.mView = view;
    }

    @Override
    public void changeNotificationStatus(MutableLiveData<Boolean> liveData, int status) {
        Map<String, Object> map = new HashMap<>();
        // The status int is sent unchanged under the key msg_open_state.
        map.put("msg_open_state", status);
        compositeDisposable.add(serviceManager.changeNotification(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.isCodeSuccess()) {
                        liveData.setValue(true);
                    } else {
                        mView.showError(bean.getMsg());
                        // Each failure path also posts false, so whoever observes the LiveData
                        // learns the outcome even when an error message is shown.
                        liveData.setValue(false);
                    }
                }, throwable -> {
                    mView.showError(throwable.getMessage());
                    liveData.setValue(false);
                }));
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
}
