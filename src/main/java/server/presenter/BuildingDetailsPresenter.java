/*
 * Loads a house's detail info and its list of house types for one detail view. Each method builds
 * a parameter map, runs the call on the io scheduler and delivers the result on the main thread,
 * where a success code goes to the matching view setter and anything else to showError. The two
 * calls are independent of each other but both need subscribe() to have created the ServiceManager
 * and CompositeDisposable.
 */
package server.presenter;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import server.ServiceManager;
import server.contract.BuildingDetailsContract;

public class BuildingDetailsPresenter implements BuildingDetailsContract.Presenter {

    private Context mContext;
    private BuildingDetailsContract.View mView;
    private ServiceManager serviceManager;
    private CompositeDisposable compositeDisposable;

    public BuildingDetailsPresenter(Context context, BuildingDetailsContract.View view) {
        this.mContext = context;
        this.mView = view;
    }

    @Override
    public void subscribe() {
        serviceManager = new ServiceManager(mContext);
        compositeDisposable = new CompositeDisposable();
    }

    /**
     * The null check covers an unSubscribe call made before subscribe has created the container.
     */
    @Override
    public void unSubscribe() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    @Override
    public void getDetailsInfo(int house_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("house_id", house_id);
        compositeDisposable.add(serviceManager.getBuildingDetailsInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.isCodeSuccess()) {
                        mView.setDetailsInfo(bean.getData());
                    } else {
                        mView.showError(bean.getMsg());
                    }
                }, throwable -> mView.showError(throwable.getMessage())));
    }

    @Override
    public void getHouseTypeList(int house_id, int house_building_id) {
        Map<String, Object> map = new HashMap<>();
        // Only page 1 is requested and the paging wrapper is unwrapped to its inner list, so later
        // pages are never loaded here.
        map.put("page", 1);
        map.put("house_id", house_id);
        map.put("house_building_id", house_building_id);
        compositeDisposable.add(serviceManager.getHouseTypeList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.isCodeSuccess()) {
                        mView.setHouseTypeList(bean.getData().getData());
                    } else {
                        mView.showError(bean.getMsg());
                    }
                }, throwable -> mView.showError(throwable.getMessage())));
    }
}
