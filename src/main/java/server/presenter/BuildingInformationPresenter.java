/*
 * Loads the banner list and the category list for a building-information screen and hands each
 * result to the view. subscribe() creates the ServiceManager and CompositeDisposable that both
 * request methods use, so it must run before either of them; unSubscribe() disposes every request
 * still running. Each request runs on the io scheduler and reports back on the main thread. There,
 * a success code passes the data on, and anything else becomes showError.
 */
package server.presenter;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import server.ServiceManager;
import server.contract.BuildingInformationContract;

/**
 * 楼盘资讯Presenter
 */
public class BuildingInformationPresenter implements BuildingInformationContract.Presenter{
    private Context mContext;
    private BuildingInformationContract.View mView;
    private ServiceManager serviceManager;
    /**
     * Holds every in-flight request. After dispose(), anything added to it is disposed at once, so
     * requests made after unSubscribe() without a fresh subscribe() never reach the view.
     */
    private CompositeDisposable compositeDisposable;

    public BuildingInformationPresenter(Context mContext, BuildingInformationContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
    }

    @Override
    public void getBannerList() {
        Map<String,Object> request=new HashMap<>();
        // The banner slot is fixed here as position 7, position_type 1; callers cannot choose
        // another.
        request.put("position",7);
        request.put("position_type",1);
        compositeDisposable.add(
            serviceManager.getBuildingInfoBanner(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.isCodeSuccess()) {
                        mView.setBannerList(bean.getData());
                    } else {
                        mView.showError(bean.getMsg());
                    }
                }, e -> mView.showError(e.getMessage()))
        );
    }

    @Override
    public void getCategory(int classify) {
        Map<String,Object> request=new HashMap<>();
        request.put("classify",classify);
        compositeDisposable.add(
          serviceManager.getBuildingInfoCategory(request)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(bean -> {
                  if (bean.isCodeSuccess()) {
                      mView.setCategory(bean.getData());
                  } else {
                      mView.showError(bean.getMsg());
                  }
              }, e -> mView.showError(e.getMessage()))

        );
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
