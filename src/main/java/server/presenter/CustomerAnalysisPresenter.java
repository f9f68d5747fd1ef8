/*
 * Loads several analyses of one customer, keyed by appoint_log_id: basic info, browsed houses in
 * pages, browsed rooms, and house, price and area statistics. Each call builds a parameter map,
 * runs the ServiceManager request on the IO scheduler and reports to the view on the main thread.
 * The three statistics methods first pass their chart series through formatPairList, which edits
 * the PairBean names in place, so the view receives the shortened names. subscribe() has to run
 * before any load, and unSubscribe() disposes every request still pending.
 */
package server.presenter;

import android.content.Context;

import com.blankj.utilcode.util.ObjectUtils;
import com.example.ymt.bean.AreaAnalysisBean;
import com.example.ymt.bean.HouseAnalysisBean;
import com.example.ymt.bean.PairBean;
import com.example.ymt.bean.PriceAnalysisBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.ServiceManager;
import server.contract.CustomerAnalysisContract;

public class CustomerAnalysisPresenter implements CustomerAnalysisContract.Presenter {
    private Context mContext;
    private CustomerAnalysisContract.View mView;

    private ServiceManager serviceManager;
    private CompositeDisposable compositeDisposable;

    public CustomerAnalysisPresenter(Context context, CustomerAnalysisContract.View mView) {
        this.mContext = context;
        this.mView = mView;
    }

    @Override
    public void subscribe() {
        // Both fields are created here rather than in the constructor, so every load method throws
        // a NullPointerException if it is called before subscribe().
        this.serviceManager = new ServiceManager(mContext);
        this.compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void unSubscribe() {
        // Once disposed, the composite also disposes any request added to it later. Loads after
        // unSubscribe() therefore do nothing unless subscribe() runs again.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    @Override
    public void getBasicInfo(int appoint_log_id) {
        // For the basic info request, the customer is identified by appoint_log_id alone.
        Map<String, Object> map = new HashMap<>();
        map.put("appoint_log_id", appoint_log_id);
        compositeDisposable.add(serviceManager.getCustomerBasicInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(customerBasicBeanResponseBean -> {
                    if (customerBasicBeanResponseBean.isCodeSuccess()) {
                        mView.setBasicInfo(customerBasicBeanResponseBean.getData());
                    } else {
                        mView.showError(customerBasicBeanResponseBean.getMsg());
                    }
                }, throwable -> {
                    mView.showError(throwable.getMessage());
                }));
    }

    @Override
    public void getBrowseHouse(int appoint_log_id, int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("appoint_log_id", appoint_log_id);
        // The page comes from the caller. The presenter keeps no page state and echoes the page
        // back to the view.
        map.put("page", page);

        compositeDisposable.add(serviceManager.getCustomerBrowseHouse(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listResponsePageBeanResponseBean -> {
                    if (listResponsePageBeanResponseBean.isCodeSuccess()) {
                        // The last flag is true once the requested page reaches last_page, for
                        // example page 4 with last_page 4.
                        mView.setBrowseHouse(listResponsePageBeanResponseBean.getData().getData(), page,
                                listResponsePageBeanResponseBean.getData().getLast_page() <= page);
                    } else {
                        // a failed request is shown as an empty, finished list
                        mView.setBrowseHouse(new ArrayList<>(), page, true);
                    }
                }, throwable -> {
                    // Unlike a failing code, a thrown error does not call setBrowseHouse; it only
                    // shows the message.
                    mView.showError(throwable.getMessage());
                }));
    }

    @Override
    public void getBrowseRoom(int appoint_log_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("appoint_log_id", appoint_log_id);
        compositeDisposable.add(serviceManager.getCustomerBrowseRoom(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listResponseBeanResponseBean -> {
                    if (listResponseBeanResponseBean.isCodeSuccess()) {
                        // Room data is passed through unchanged, with no name formatting.
                        mView.setBrowseRoom(listResponseBeanResponseBean.getData());
                    } else {
                        mView.showError(listResponseBeanResponseBean.getMsg());
                    }
                }, throwable -> {
                    mView.showError(throwable.getMessage());
                }));
    }

    @Override
    public void getHouseAnalysis(int appoint_log_id, int day_type, String city) {
        Map<String, Object> map = new HashMap<>();
        map.put("appoint_log_id", appoint_log_id);
        map.put("day_type", day_type);
        // Only the house analysis also sends the city with the request.
        map.put("city", city);
        compositeDisposable.add(serviceManager.getCustomerHouseAnalysis(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(houseAnalysisBeanResponseBean -> {
                    if (houseAnalysisBeanResponseBean.isCodeSuccess()) {
                        // A day_type below 3 turns on name shortening. For 3 or more, the names
                        // are left as the server sent them.
                        HouseAnalysisBean.SeriesBean series = houseAnalysisBeanResponseBean.getData().getSeries();
                        // All four series of the house chart are formatted the same way before the
                        // data reaches the view, since the beans are edited in place.
                        formatPairList(series.getView_count1(),day_type < 3);
                        formatPairList(series.getView_count1_2(),day_type < 3);
                        formatPairList(series.getView_count2(),day_type < 3);
                        formatPairList(series.getView_count2_2(),day_type < 3);
                        mView.setHouseAnalysis(houseAnalysisBeanResponseBean.getData());
                    } else {
                        mView.showError(houseAnalysisBeanResponseBean.getMsg());
                    }
                }, throwable -> {
                    mView.showError(throwable.getMessage());
                }));
    }

    @Override
    public void getPriceAnalysis(int appoint_log_id, int day_type) {
        Map<String, Object> map = new HashMap<>();
        map.put("appoint_log_id", appoint_log_id);
        map.put("day_type", day_type);
        compositeDisposable.add(serviceManager.getCustomerPriceAnalysis(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(priceAnalysisBeanResponseBean -> {
                    if (priceAnalysisBeanResponseBean.isCodeSuccess()) {
                        PriceAnalysisBean.SeriesBean series = priceAnalysisBeanResponseBean.getData().getSeries();
                        // The price chart has two series to format before the view gets the data.
                        formatPairList(series.getView_count1(),day_type < 3);
                        formatPairList(series.getView_count2(),day_type < 3);
                        mView.setPriceAnalysis(priceAnalysisBeanResponseBean.getData());
                    } else {
                        mView.showError(priceAnalysisBeanResponseBean.getMsg());
                    }
                }, throwable -> {
                    mView.showError(throwable.getMessage());
                }));
    }

    @Override
    public void getAreaAnalysis(int appoint_log_id, int day_type) {
        Map<String, Object> map = new HashMap<>();
        map.put("appoint_log_id", appoint_log_id);
        map.put("day_type", day_type);
        compositeDisposable.add(serviceManager.getCustomerAreaAnalysis(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(areaAnalysisBeanResponseBean -> {
                    if (areaAnalysisBeanResponseBean.isCodeSuccess()) {
                        AreaAnalysisBean.SeriesBean series = areaAnalysisBeanResponseBean.getData().getSeries();
                        // The area chart is handled like the price chart: both series are
                        // formatted, then the data goes to the view.
                        formatPairList(series.getView_count1(),day_type < 3);
                        formatPairList(series.getView_count2(),day_type < 3);
                        mView.setAreaAnalysis(areaAnalysisBeanResponseBean.getData());
                    } else {
                        mView.showError(areaAnalysisBeanResponseBean.getMsg());
                    }
                }, throwable -> {
                    mView.showError(throwable.getMessage());
                }));
    }

    // keeps only the last 5 characters of each name when formatName is set
    private void formatPairList(List<PairBean> pairBeanList,boolean formatName){
        // A null or empty series is skipped, so a missing series causes no error and no change.
        if (ObjectUtils.isEmpty(pairBeanList)){
            return;
        }
        for (PairBean pairBean : pairBeanList) {
            // Because of &&, getName() is not read when formatName is false. Example: with
            // formatName true, a name of 8 characters such as "abcdefgh" becomes "defgh", while a
            // name of 5 or fewer characters stays as it is.
            if (formatName && pairBean.getName().length() > 5){
                pairBean.setName(pairBean.getName().substring(pairBean.getName().length() - 5));
            }
        }
    }
}
