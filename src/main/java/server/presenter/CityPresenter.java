/*
 * Requests city data with caller-supplied parameters and reports to the view through three
 * callbacks. getCitySuccess receives the CityEntity, getCityFailed handles a null response or a
 * non-success code, and getCityError handles a transport exception. subscribe() must precede
 * getCityData, since it creates the ServiceManager and CompositeDisposable; unSubscribe() cancels
 * the request.
 */
package server.presenter;

import android.content.Context;

import com.example.ymt.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import server.ResponseBeans;
import server.ResponseCode;
import server.ServiceManager;
import server.contract.CityContract;
import server.entity.CityEntity;

/**
 * 城市 presenter
 */
public class CityPresenter implements CityContract.CityPresenter {
    private Context mContext;
    private CityContract.CityView mCityView;
    private ServiceManager serviceManager;
    private CompositeDisposable compositeDisposable;

    public CityPresenter(Context mContext, CityContract.CityView mCityView) {
        this.mContext = mContext;
        this.mCityView = mCityView;
    }

    @Override
    public void getCityData(Map<String, Object> params) {
        // params is passed through untouched; this class adds no keys of its own.
        compositeDisposable.add(serviceManager.getCityData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBeans<CityEntity>>() {
                    @Override
                    public void accept(ResponseBeans<CityEntity> response) throws Exception {
                        // A null response is treated as a failure and reported with the generic
                        // request_fail string resource, not with a server message.
                        if (response==null){
                            mCityView.getCityFailed(mContext.getString(R.string.request_fail));
                            return;
                        }
                        // Success here means the code equals ResponseCode.CODE_SUCCESS; any other
                        // code forwards the server's own msg to getCityFailed.
                        if (response.getCode() == ResponseCode.CODE_SUCCESS) {
                            mCityView.getCitySuccess(response.getData());
                        }else {
                            mCityView.getCityFailed(response.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Transport errors go to getCityError rather than getCityFailed, and show
                        // the generic string rather than the throwable's message.
                        mCityView.getCityError(mContext.getString(R.string.request_fail));
                    }
                }));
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
