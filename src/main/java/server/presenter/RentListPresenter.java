/*
 * Backs a rental list screen with four independent requests: search options, region data, subway
 * data for a city, and the filtered rental list. All four follow one pattern: they run on the io
 * scheduler, deliver on the main thread, and add the subscription to compositeDisposable so that
 * unSubscribe() can cancel it. Each outcome maps to a view method. Success passes the data on, a
 * null response or a non-success code calls a Failed method, and a thrown error calls an Error
 * method with the generic request_fail text rather than the exception message. subscribe() must
 * run first, since every request method uses the fields it creates.
 */
package server.presenter;

import android.content.Context;

import com.example.ymt.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import server.ResponseCode;
import server.ServiceManager;
import server.contract.RentListContract;

public class RentListPresenter implements RentListContract.RentListPresenter {
    private ServiceManager serviceManager;
    private CompositeDisposable compositeDisposable;
    private Context mContext;
    private RentListContract.RentListView mRentListView;

    public RentListPresenter(Context context, RentListContract.RentListView rentListView) {
        this.mContext = context;
        this.mRentListView = rentListView;
    }

    @Override
    public void subscribe() {
        serviceManager = new ServiceManager(mContext);
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void unSubscribe() {
        // Disposing cancels pending requests, so no view callback runs after this. The null check
        // covers a call to unSubscribe() before subscribe().
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    @Override
    public void getSearchData() {
        // The request is sent with an empty map, so this presenter adds no parameters.
        compositeDisposable.add(serviceManager.getSearchData2(new HashMap<>()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listResponseBean -> {
                    if (listResponseBean == null) {
                        // A null body counts as a failure and uses the generic text. A non-null
                        // body with any other code shows the server's message.
                        mRentListView.getSearchFailed(mContext.getString(R.string.request_fail));
                    } else {
                        if (listResponseBean.getCode() == ResponseCode.CODE_SUCCESS) {
                            mRentListView.getSearchSuccess(listResponseBean.getData());
                        } else {
                            mRentListView.getSearchFailed(listResponseBean.getMsg());
                        }
                    }
                }, throwable -> {
                    mRentListView.getSearchError(mContext.getString(R.string.request_fail));
                }));
    }

    @Override
    public void getRegionData() {
        // Also sent with an empty map. Results go to the region callbacks, which are separate from
        // the search ones.
        compositeDisposable.add(serviceManager.getRegionData(new HashMap<>()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listResponsesBean -> {
                    if (listResponsesBean == null) {
                        mRentListView.getRegionFailed(mContext.getString(R.string.request_fail));
                    } else {
                        if (listResponsesBean.getCode() == ResponseCode.CODE_SUCCESS) {
                            mRentListView.getRegionSuccess(listResponsesBean.getData());
                        } else {
                            mRentListView.getRegionFailed(listResponsesBean.getMsg());
                        }
                    }
                }, throwable -> {
                    mRentListView.getRegionError(mContext.getString(R.string.request_fail));
                }));
    }

    @Override
    public void getSubWayData(String city) {
        Map<String, Object> map = new HashMap<>();
        // The city name is the only parameter sent.
        map.put("city", city);
        compositeDisposable.add(
                serviceManager.getSubwayData(map).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(listResponsesBean -> {
                            if (listResponsesBean == null) {
                                mRentListView.getSubwayFailed(mContext.getString(R.string.request_fail));
                            } else {
                                if (listResponsesBean.getCode() == ResponseCode.CODE_SUCCESS) {
                                    mRentListView.getSubwaySuccess(listResponsesBean.getData());

                                } else {
                                    mRentListView.getSubwayFailed(listResponsesBean.getMsg());
                                }
                            }
                        }, throwable -> {
                            // Thrown errors use the generic request_fail text, not the exception
                            // message.
                            mRentListView.getSubWayError(mContext.getString(R.string.request_fail));
                        }));
    }

    @Override
    public void getRentListData(Map<String, Object> map) {
        // The caller's map is the whole filter, paging included, and it is sent unchanged.
        compositeDisposable.add(serviceManager.getRentalList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pagesBeanResponseBean -> {
                    if (pagesBeanResponseBean == null) {
                        mRentListView.onHouseListFailed(mContext.getString(R.string.request_fail));
                    } else {
                        if (pagesBeanResponseBean.getCode() == ResponseCode.CODE_SUCCESS) {
                            mRentListView.onHouseListSuccess(pagesBeanResponseBean.getData());
                        } else {
                            mRentListView.onHouseListFailed(pagesBeanResponseBean.getMsg());
                        }
                    }
                }, throwable -> {
                    mRentListView.onHouseListError(mContext.getString(R.string.request_fail));
                }));

    }

}
