/*
 * Backs a search screen with two server lookups: hot search keys for the current city, and
 * buildings matching a typed keyword. Both requests run on the io scheduler and deliver on the
 * main thread, and both a refused response and a transport error end in the view's showError.
 * subscribe() must run before either lookup, because it creates the ServiceManager and
 * CompositeDisposable that start out null. unSubscribe() disposes every pending request.
 */
package server.presenter;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.example.ymt.bean.HotSearch;
import com.example.ymt.util.CityHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.ServiceManager;
import server.contract.SearchContract;

public class SearchPresenter implements SearchContract.Presenter {

    private Context mContext;
    private SearchContract.View mView;
    private ServiceManager serviceManager;
    /**
     * Holds every request subscription so unSubscribe() can cancel them together; once disposed,
     * anything added is disposed at once, so subscribe() must run again before reuse.
     */
    private CompositeDisposable compositeDisposable;

    public SearchPresenter(Context context, SearchContract.View view) {
        mContext = context;
        mView = view;
    }

    @Override
    public MutableLiveData<List<HotSearch>> loadHotSearch() {
        Map<String, Object> param = new HashMap<>();
        param.put("city", CityHelper.getCity());

        MutableLiveData<List<HotSearch>> liveData = new MutableLiveData<>();

        compositeDisposable.add(serviceManager.
                getHotSearchKey(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isCodeSuccess())
                        liveData.setValue(response.getData());
                    else
                        mView.showError(response.getMsg());
                }, throwable -> {
                    mView.showError(throwable.getMessage());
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
        if (compositeDisposable!=null){
            compositeDisposable.dispose();
        }
    }

    @Override
    public void getMatchList(String keyword) {
        Map<String, Object> param = new HashMap<>();
        param.put("keyword", keyword);
        compositeDisposable.add(serviceManager.
                getHomeBuildingList(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isCodeSuccess())
                        mView.setMatchList(keyword, response.getData().getData());
                    else
                        mView.showError(response.getMsg());
                }, throwable -> {
                    mView.showError(throwable.getMessage());
                }));
    }
}
