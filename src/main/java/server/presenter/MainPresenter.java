/*
 * Checks with the server whether a newer app version exists and passes the result to the view.
 * subscribe() creates the ServiceManager and CompositeDisposable that checkVersion needs, and
 * unSubscribe() disposes them.
 */
package server.presenter;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import server.ServiceManager;
import server.contract.MainContract;

public class MainPresenter implements MainContract.Presenter {
    private ServiceManager serviceManager;
    private MainContract.View mView;
    private Context mContext;
    private CompositeDisposable compositeDisposable;

    public MainPresenter(Context mContext, MainContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
    }

    @Override
    public void subscribe() {
        serviceManager = new ServiceManager(mContext);
        compositeDisposable = new CompositeDisposable();
    }

    /**
     * Unlike the other presenters, this also skips dispose() when the set is already disposed.
     */
    @Override
    public void unSubscribe() {
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    /**
     * Only a success code reaches the view. A rejected response is ignored, and a thrown error is
     * only logged, so the user sees nothing when the check fails.
     */
    @Override
    public void checkVersion(String version) {
        compositeDisposable.add(serviceManager.checkVersion(version)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (data.isCodeSuccess()) {
                        mView.onCheckVersionResult(data.getData());
                    }
                }, throwable -> LogUtils.d(throwable.getMessage())));
    }
}
