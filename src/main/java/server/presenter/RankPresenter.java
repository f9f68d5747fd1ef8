/*
 * Serves a ranking screen with a filtered house list and a list of regions for a city. Requests
 * run on the io scheduler, return on the main thread and are held in compositeDisposable.
 * subscribe() must come before any request, because it creates that container and serviceManager,
 * and unSubscribe() disposes the container. The house list reports through three view methods:
 * success, failure for a missing response or a non-success code, and error for a thrown exception.
 */
package server.presenter;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.example.ymt.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.ResponseCode;
import server.ServiceManager;
import server.contract.RankContract;
import server.entity.CityEntity;

public class RankPresenter implements RankContract.RankPresenter {

    private RankContract.RankView mRankView;
    private ServiceManager serviceManager;
    private CompositeDisposable compositeDisposable;
    private Context mContext;


    public RankPresenter(Context context, RankContract.RankView rankView) {
        this.mContext = context;
        this.mRankView = rankView;
    }

    @Override
    public void getHouseList(Map<String, Object> map) {
        // The caller's map is passed through unchanged as the filter.
        compositeDisposable.add(serviceManager.getHouseList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pagesBeanResponseBean -> {
                    // A null response and a failed code both go to onHouseListFailed, the first
                    // one with the generic request_fail text. Only a thrown error goes to
                    // onHouseListError.
                    if (pagesBeanResponseBean == null) {
                        mRankView.onHouseListFailed(mContext.getString(R.string.request_fail));
                    } else {
                        if (pagesBeanResponseBean.getCode() == ResponseCode.CODE_SUCCESS) {
                            mRankView.onHouseListSuccess(pagesBeanResponseBean.getData());
                        } else {
                            mRankView.onHouseListFailed(pagesBeanResponseBean.getMsg());
                        }
                    }
                }, throwable -> {
                    mRankView.onHouseListError(mContext.getString(R.string.request_fail));
                }));
    }

    /**
     * 获取区域数据
     */
    @Override
    public MutableLiveData<List<CityEntity>> getRegion(String cityName) {
        // The LiveData is returned empty right away and filled later on the main thread through
        // setValue. Each call creates a new instance, so observers must watch the one returned. On
        // any failure the value is never set and the error goes to showError instead.
        MutableLiveData<List<CityEntity>> liveData = new MutableLiveData<>();
        Map<String, Object> regionMap = new HashMap<>();
        // city is the only key sent, and it holds the name exactly as given.
        regionMap.put("city",cityName);

        compositeDisposable.add(serviceManager.getRegionByCityName(regionMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listResponseBean -> {
                    if (listResponseBean.isCodeSuccess()) {
                        liveData.setValue(listResponseBean.getData());
                    } else {
                        mRankView.showError(listResponseBean.getMsg());
                    }
                }, throwable -> {
                    mRankView.showError(throwable.getMessage());
                }));
        return liveData;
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
