/*
 * Backs a house search request form: it submits the user's criteria, loads the region list for the
 * current city and loads the room number options. Each method runs its ServiceManager request on
 * the IO scheduler and reports to the view on the main thread. subscribe() must be called before
 * any of them to create the service and the CompositeDisposable, and unSubscribe() disposes
 * pending requests.
 */
package server.presenter;

import android.content.Context;

import com.example.ymt.bean.RoomNum;
import com.example.ymt.util.CityHelper;
import com.example.ymt.util.ListUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.ServiceManager;
import server.contract.HelpYouSearchHouseContract;

public class HelpYouSearchHousePresenter implements HelpYouSearchHouseContract.Presenter {
    private Context mContext;
    private HelpYouSearchHouseContract.View mView;

    private ServiceManager serviceManager;
    private CompositeDisposable compositeDisposable;

    public HelpYouSearchHousePresenter(Context mContext, HelpYouSearchHouseContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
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
    public void submit(int price, String houseSearchRoomnumIds, String mobile, String otherAreas, String remark) {
        Map<String,Object> map = new HashMap<>();
        // type is fixed at 4 for every submission from this presenter.
        map.put("type",4);
        map.put("max_total_price",price);
        // The room number ids and the other areas are left out of the map when null. Mobile and
        // remark are always put, even when null.
        if (houseSearchRoomnumIds != null){
            map.put("house_search_roomnum_ids",houseSearchRoomnumIds);
        }
        if (otherAreas != null){
            map.put("orther_areas",otherAreas);
        }
        map.put("mobile",mobile);
        map.put("remark",remark);
        compositeDisposable.add(serviceManager.subscribeConsultant(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseBeanResponseBean -> {
                    if (baseBeanResponseBean.isCodeSuccess()){
                        mView.success();
                    } else {
                        mView.showError(baseBeanResponseBean.getMsg());
                    }
                }, throwable -> {
                    mView.showError(throwable.getMessage());
                }));
    }

    @Override
    public void getRegion() {
        Map<String, Object> map = new HashMap<>();
        // The city is read from CityHelper at call time, so a later change of city needs another
        // call.
        map.put("city", CityHelper.getCity());
        compositeDisposable.add(serviceManager.getRegionByCityName(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listResponseBeanResponseBean -> {
                    if (listResponseBeanResponseBean.isCodeSuccess()) {
                        mView.regionsGot(listResponseBeanResponseBean.getData());
                    } else {
                        mView.showError(listResponseBeanResponseBean.getMsg());
                    }
                }, throwable -> {
                    mView.showError(throwable.getMessage());
                }));
    }

    @Override
    public void getRoomNumbers() {
        compositeDisposable.add(serviceManager.getRoomNumber()
                .map(listResponseBean -> {
                    List<RoomNum> roomNums = listResponseBean.getData();
                    if (!ListUtil.isEmpty(roomNums)){
                        // The extra "不限" entry is inserted at index 0, but the sort that follows
                        // decides where it ends up.
                        roomNums.add(0,new RoomNum(Integer.MIN_VALUE,"不限",true));

                        // Sorts by weigh in descending order, since the comparator subtracts the
                        // first item's weigh from the second's.
                        roomNums.sort((roomNum, t1) -> t1.getWeigh() - roomNum.getWeigh());
                    }
                    return listResponseBean;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listResponseBeanResponseBean -> {
                    if (listResponseBeanResponseBean.isCodeSuccess()) {
                        // The view receives the same list that the map step edited, so it includes
                        // the added entry whenever the list was not empty.
                        mView.roomNumGot(listResponseBeanResponseBean.getData());
                    } else {
                        mView.showError(listResponseBeanResponseBean.getMsg());
                    }
                }, throwable -> {
                    mView.showError(throwable.getMessage());
                }));
    }
}
