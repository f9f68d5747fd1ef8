/*
 * Looks up the default broker for a house and hands it to the view. subscribe() creates the
 * ServiceManager and CompositeDisposable that getDefaultBroker needs, and unSubscribe() disposes
 * the pending request.
 */
package server.presenter;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import server.ServiceManager;
import server.contract.HouseTypeContract;

public class HouseTypePresenter implements HouseTypeContract.Presenter {
    private Context mContext;
    private ServiceManager serviceManager;
    private HouseTypeContract.View mView;
    private CompositeDisposable compositeDisposable;

    public HouseTypePresenter(Context mContext, HouseTypeContract.View mView) {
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

    /**
     * Every outcome ends in setDefaultBroker: the payload on a success code, and null on a
     * rejected response or a thrown error. The view therefore has to treat null as "no default
     * broker" rather than as an error message.
     */
    @Override
    public void getDefaultBroker(int houseId) {
        compositeDisposable.add(serviceManager.getHouseDefaultBroker(houseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (data.isCodeSuccess()) {
                        mView.setDefaultBroker(data.getData());
                    } else {
                        mView.setDefaultBroker(null);
                    }
                }, throwable -> {
                    mView.setDefaultBroker(null);
                }));
    }
}
