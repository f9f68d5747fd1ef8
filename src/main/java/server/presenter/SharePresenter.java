/*
 * Fetches the text for the user's share QR code and the activity rule from the server
 * configuration. Both results go to the view: the first through a returned LiveData and the second
 * through setConfig. Server refusals and transport errors both go to showError.
 */
package server.presenter;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import server.ServiceManager;
import server.contract.ShareContract;

public class SharePresenter implements ShareContract.Presenter {
    private Context mContext;
    private ShareContract.View mView;
    private ServiceManager serviceManager;
    private CompositeDisposable compositeDisposable;

    public SharePresenter(Context mContext, ShareContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
        // Unlike its sibling presenters, this one sets up serviceManager and compositeDisposable
        // in the constructor, so init() and initConfig() may be called right after construction.
        subscribe();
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
    public MutableLiveData<String> init() {
        MutableLiveData<String> liveData = new MutableLiveData<>();

        compositeDisposable.add(serviceManager
                .getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isCodeSuccess()) {
                        liveData.setValue(response.getData().getShare_qrcode_text());
                    } else
                        mView.showError(response.getMsg());
                }, throwable -> {
                    mView.showError(throwable.getMessage());
                }));

        return liveData;
    }

    @Override
    public void initConfig() {
        compositeDisposable.add(serviceManager
                .initConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isCodeSuccess()) {
                        mView.setConfig(response.getData().getActivityRule());
                    } else
                        mView.showError(response.getMsg());
                }, throwable -> {
                    mView.showError(throwable.getMessage());
                }));
    }
}
