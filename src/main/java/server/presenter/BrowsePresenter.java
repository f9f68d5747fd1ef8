/*
 * Loads the browse record page by page, keeping the next page number in the page field between
 * calls. subscribe() must run before loadBrowseRecord, since it creates the ServiceManager and the
 * CompositeDisposable the call is added to.
 */
package server.presenter;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import server.ServiceManager;
import server.contract.BrowseContract;
import server.entity.request.PageRequest;

public class BrowsePresenter implements BrowseContract.Presenter {

    private Context mContext;
    private BrowseContract.View mView;
    private ServiceManager serviceManager;
    private CompositeDisposable compositeDisposable;

    /**
     * Next page to request; starts at 1, is reset on refresh and is only advanced after a
     * successful response.
     */
    private int page = 1;

    public BrowsePresenter(Context context, BrowseContract.View view) {
        this.mContext = context;
        this.mView = view;
    }

    @Override
    public void loadBrowseRecord(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        }
        compositeDisposable.add(serviceManager.getBrowseRecord(new PageRequest(page))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.isCodeSuccess()) {
                        // The next page comes from the server's current_page rather than a local
                        // increment, e.g. current_page 2 sets page to 3; a failed call leaves page
                        // unchanged so the same page is requested again.
                        page = bean.getData().getCurrent_page() + 1;
                        mView.setList(bean.getData(), isRefresh);
                    } else {
                        mView.showError(bean.getMsg());
                    }
                }, throwable -> mView.showError(throwable.getMessage())));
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
