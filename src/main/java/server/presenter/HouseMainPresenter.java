/*
 * Loads the data for a house listing screen: the house list, search filter options, and the
 * regions and subway lines of a city. It can also mark a house as a favourite. subscribe() creates
 * the ServiceManager and CompositeDisposable that every request relies on, and unSubscribe()
 * disposes them along with any pending request. The four loaders share one scheme: a null response
 * or non-success code goes to a Failed callback, a thrown error goes to an Error callback with the
 * generic request_fail text, and CODE_SUCCESS passes the payload to a Success callback.
 * collectHouse answers through a returned LiveData instead.
 */
package server.presenter;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.example.ymt.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import server.ResponseBean;
import server.ResponseCode;
import server.ServiceManager;
import server.contract.HouseMainContract;
import server.entity.HouseEntity;

public class HouseMainPresenter implements HouseMainContract.HouseMainPresenter {
    private Context mContext;
    private ServiceManager serviceManager;
    private HouseMainContract.HouseMainView mHouseView;
    private CompositeDisposable compositeDisposable;

    /**
     * Only stores the context and view; no network objects exist until subscribe() is called.
     */
    public HouseMainPresenter(Context mContext, HouseMainContract.HouseMainView mView) {
        this.mContext = mContext;
        this.mHouseView = mView;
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

    /**
     * The params map is passed to the service unchanged. Anonymous Consumer classes are used here
     * where the other loaders use lambdas, but the three-way handling is the same.
     */
    @Override
    public void getHouseList(Map<String, Object> params) {
        compositeDisposable.add(serviceManager.getHouseList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<HouseEntity>>() {
                    @Override
                    public void accept(ResponseBean<HouseEntity> houseEntityResponseBean) throws Exception {
                        if (houseEntityResponseBean == null) {
                            mHouseView.onHouseListFailed(mContext.getString(R.string.request_fail));
                            return;
                        }
                        if (houseEntityResponseBean.getCode() == ResponseCode.CODE_SUCCESS) {
                            mHouseView.onHouseListSuccess(houseEntityResponseBean.getData());
                        } else {
                            mHouseView.onHouseListFailed(houseEntityResponseBean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mHouseView.onHouseListError(mContext.getString(R.string.request_fail));
                    }
                }));
    }

    /**
     * Sends an empty parameter map, so no filter values narrow the search options.
     */
    @Override
    public void getSearchData() {
        compositeDisposable.add(serviceManager.getSearchData(new HashMap<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(searchEntity -> {
                    if (searchEntity == null) {
                        mHouseView.getSearchFailed(mContext.getString(R.string.request_fail));
                        return;
                    }
                    if (searchEntity.getCode() == ResponseCode.CODE_SUCCESS) {
                        mHouseView.getSearchSuccess(searchEntity.getData());
                    } else {
                        mHouseView.getSearchFailed(searchEntity.getMsg());
                    }
                }, throwable -> {
                    mHouseView.getSearchError(mContext.getString(R.string.request_fail));
                }));
    }

    /**
     * The region list is scoped by a single "city" key holding the name passed in.
     */
    @Override
    public void getRegionData(String cityName) {
        Map<String, Object> params = new HashMap<>();
        params.put("city", cityName);
        compositeDisposable.add(serviceManager.getRegionData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(regionEntityResponseBeans -> {
                    if (regionEntityResponseBeans == null) {
                        mHouseView.getRegionFailed(mContext.getString(R.string.request_fail));
                        return;
                    }
                    if (regionEntityResponseBeans.getCode() == ResponseCode.CODE_SUCCESS) {
                        mHouseView.getRegionSuccess(regionEntityResponseBeans.getData());
                    } else {
                        mHouseView.getRegionFailed(regionEntityResponseBeans.getMsg());
                    }
                }, throwable -> {
                    mHouseView.getRegionError(mContext.getString(R.string.request_fail));
                }));
    }

    /**
     * Uses the same "city" key as getRegionData, but reports through the subway callbacks,
     * including getSubWayError for thrown errors.
     */
    @Override
    public void getSubWayData(String cityName) {
        Map<String, Object> params = new HashMap<>();
        params.put("city", cityName);
        compositeDisposable.add(serviceManager.getSubwayData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subWayEntityResponseBeans -> {
                    if (subWayEntityResponseBeans == null) {
                        mHouseView.getSubwayFailed(mContext.getString(R.string.request_fail));
                        return;
                    }
                    if (subWayEntityResponseBeans.getCode() == ResponseCode.CODE_SUCCESS) {
                        mHouseView.getSubwaySuccess(subWayEntityResponseBeans.getData());
                    } else {
                        mHouseView.getSubwayFailed(subWayEntityResponseBeans.getMsg());
                    }
                }, throwable -> {
                    mHouseView.getSubWayError(mContext.getString(R.string.request_fail));
                }));
    }

    /**
     * The returned LiveData is only ever set to true. A rejected or failed request leaves it unset
     * and goes through showError instead, so observers never receive false.
     */
    @Override
    public MutableLiveData<Boolean> collectHouse(int houseId) {
        MutableLiveData<Boolean> result = new MutableLiveData<>();
        Map<String, Object> params = new HashMap<>();
        params.put("house_id", houseId);
        params.put("type", 1);
        compositeDisposable.add(serviceManager.collect(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (data.isCodeSuccess()) {
                        result.setValue(true);
                    } else {
                        mHouseView.showError(data.getMsg());
                    }
                }, throwable -> {
                    mHouseView.showError(throwable.getMessage());
                }));
        return result;
    }
}
