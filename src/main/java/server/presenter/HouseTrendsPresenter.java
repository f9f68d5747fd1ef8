/*
 * Requests house trend details with the caller's params, running on the io scheduler and answering
 * on the main thread. A null response and a thrown error both reach getDataFailed with the generic
 * request_fail text. subscribe() must run before getTrendsData, because it creates the
 * ServiceManager and CompositeDisposable the request uses. unSubscribe() disposes whatever is
 * still pending.
 */
package server.presenter;

import android.content.Context;

import com.example.ymt.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import server.ServiceManager;
import server.contract.HouseTrendsContract;

public class HouseTrendsPresenter implements HouseTrendsContract.HouseTrendsPresenter {
    private Context mContext;
    private CompositeDisposable compositeDisposable;
    private HouseTrendsContract.HouseTrendsView mHouseTrendsView;
    private ServiceManager serviceManager;

    public HouseTrendsPresenter(Context mContext, HouseTrendsContract.HouseTrendsView mHouseTrendsView) {
        this.mContext = mContext;
        this.mHouseTrendsView = mHouseTrendsView;
    }

    @Override
    public void getTrendsData(Map<String, Object> params) {
        compositeDisposable.add(serviceManager.getHouseTrendsDetails(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result == null) {
                        mHouseTrendsView.getDataFailed(mContext.getString(R.string.request_fail));
                        return;
                    }
                    result.getCode();
                }, error -> {
                    mHouseTrendsView.getDataFailed(mContext.getString(R.string.request_fail));
                }));
    }

    @Override
    public void subscribe() {
        serviceManager = new ServiceManager(mContext);
        compositeDisposable = new CompositeDisposable();
    }

    /**
     * Skips disposal when subscribe() never ran and the CompositeDisposable is still null.
     */
    @Override
    public void unSubscribe() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }
}
