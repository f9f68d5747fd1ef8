/*
 * Fetches the buildings that match a city and a keyword and hands them to the view. subscribe
 * creates the ServiceManager and the CompositeDisposable that getBuildingList relies on, so it
 * must run before any search. unSubscribe disposes every pending request, so no reply reaches the
 * view after teardown.
 */
package server.presenter;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import server.ServiceManager;
import server.contract.MapSearchContract;

public class MapSearchPresenter implements MapSearchContract.Presenter {

    private MapSearchContract.View mView;
    private ServiceManager serviceManager;
    private CompositeDisposable compositeDisposable;
    private Context mContext;

    public MapSearchPresenter(Context context, MapSearchContract.View view) {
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
        // The null check covers unSubscribe being called without a prior subscribe. A disposed
        // composite also disposes anything added to it later, so requests only work again after
        // subscribe replaces it.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    @Override
    public void getBuildingList(String city, String keyword) {
        Map<String, Object> map = new HashMap<>();
        map.put("city", city);
        map.put("keyword", keyword);
        // The request runs on the io scheduler and results come back on the main thread, so the
        // view is only touched on the UI thread. A failure code shows the server's message, and a
        // thrown error, such as a network failure, shows the throwable's message.
        compositeDisposable.add(serviceManager.getMapBuildingList(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(bean -> {
                            if (bean.isCodeSuccess()) {
                                mView.setBuildingList(bean.getData());
                            } else {
                                mView.showError(bean.getMsg());
                            }
                        }, throwable -> mView.showError(throwable.getMessage())));
    }
}
