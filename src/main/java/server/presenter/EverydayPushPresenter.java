/*
 * Fetches a page of the everyday push list and tells the view whether that page was the last. The
 * caller chooses the page, and the presenter keeps no paging state. subscribe() must run before
 * getPushList(), and unSubscribe() disposes requests still pending.
 */
package server.presenter;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import server.ServiceManager;
import server.contract.EverydayPushContract;

public class EverydayPushPresenter implements EverydayPushContract.Presenter {
    private Context mContext;
    private EverydayPushContract.View mView;

    private ServiceManager serviceManager;
    private CompositeDisposable compositeDisposable;

    public EverydayPushPresenter(Context context, EverydayPushContract.View view) {
        this.mContext = context;
        this.mView = view;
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

    @Override
    public void getPushList(int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("page",page);
        // classify is fixed at 2 for every request from this presenter.
        map.put("classify", 2);
        compositeDisposable.add(serviceManager.getEverydayPushList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(everydayPushBeanResponseBean -> {
                    if (everydayPushBeanResponseBean.isCodeSuccess()) {
                        // The last flag is getLast_page() <= page. Page 5 with last_page 5 is the
                        // last page; page 1 with last_page 5 is not.
                        mView.setPushList(everydayPushBeanResponseBean.getData().getData(), page,
                                everydayPushBeanResponseBean.getData().getLast_page() <= page);
                    } else {
                        mView.showError(everydayPushBeanResponseBean.getMsg());
                    }
                }, throwable -> {
                    mView.showError(throwable.getMessage());
                }));
    }
}
