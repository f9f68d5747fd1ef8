/*
 * Fetches the app configuration through ServiceManager and exposes it as LiveData. subscribe()
 * must be called before getConfig(), because it creates the service and the disposable container
 * that getConfig() uses. unSubscribe() disposes any request still running.
 */
package server.presenter;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.example.ymt.bean.Config;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import server.ServiceManager;
import server.contract.ConfigContract;

public class ConfigPresenter implements ConfigContract.Presenter {

    private Context mContext;
    private ConfigContract.View mView;

    private ServiceManager serviceManager;
    private CompositeDisposable compositeDisposable;

    public ConfigPresenter(Context mContext, ConfigContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
    }

    @Override
    public MutableLiveData<Config> getConfig() {
        // A fresh LiveData is returned right away and filled later. It stays without a value if
        // the server reports failure or the request errors; those cases only reach the view.
        MutableLiveData<Config> liveData = new MutableLiveData<>();
        compositeDisposable.add(serviceManager.initConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(configResponseBean -> {
                    if (configResponseBean.isCodeSuccess()) {
                        // setValue can be called here because observeOn moved delivery to the main
                        // thread.
                        liveData.setValue(configResponseBean.getData());
                    } else {
                        mView.showError(configResponseBean.getMsg());
                    }
                }, throwable -> mView.showError(throwable.getMessage())));
        return liveData;
    }

    @Override
    public void subscribe() {
        this.serviceManager = new ServiceManager(mContext);
        this.compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void unSubscribe() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }
}
