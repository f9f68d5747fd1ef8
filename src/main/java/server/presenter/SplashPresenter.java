/*
 * Loads the app configuration for the splash screen. Each completed request ends in exactly one
 * setConfig call, passing the data on success and null on a refused response or an error.
 */
package server.presenter;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import server.ServiceManager;
import server.contract.SplashContract;

public class SplashPresenter implements SplashContract.Presenter {

    private Context mContext;
    private SplashContract.View mView;
    private ServiceManager serviceManager;
    private CompositeDisposable compositeDisposable;

    public SplashPresenter(Context mContext, SplashContract.View mView) {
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
        // The isDisposed check makes a repeated unSubscribe() do nothing; subscribe() must have
        // run first for initConfig to work.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    @Override
    public void initConfig() {

        compositeDisposable.add(serviceManager
                .initConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isCodeSuccess()) {
                        mView.setConfig(response.getData());
                    } else {
                        mView.setConfig(null);
                    }
                }, throwable -> {
                    // Errors are only logged at debug level, not shown, and the view gets the same
                    // null as for a refused response.
                    mView.setConfig(null);
                    LogUtils.d(throwable.getMessage());
                }));
    }
}
