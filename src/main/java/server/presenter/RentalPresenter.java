/*
 * Fetches the details of one rental listing for a view. subscribe() must run before
 * getRentalDetail, because it creates serviceManager and compositeDisposable. unSubscribe()
 * disposes the container, so a request still running delivers nothing to the view. The request
 * runs on the io scheduler and reports on the main thread.
 */
package server.presenter;

import android.content.Context;

import com.example.ymt.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import server.ResponseCode;
import server.ServiceManager;
import server.contract.RentalContract;

public class RentalPresenter implements RentalContract.RentalPresenter {

    private RentalContract.RentalView mRentalView;
    private ServiceManager serviceManager;
    private CompositeDisposable compositeDisposable;
    private Context mContext;
    public RentalPresenter(Context context, RentalContract.RentalView rentalView) {
        this.mContext = context;
        this.mRentalView = rentalView;
    }

    @Override
    public void getRentalDetail(Map<String, Object> map) {
        // The caller's map holds every request parameter; none are added here.
        compositeDisposable.add(serviceManager.getRentalDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rentBeanResponseBean -> {
                    // There are three outcomes. A null response gives getRentalFailed with the
                    // generic request_fail text. A non-success code gives getRentalFailed with the
                    // server's message. A thrown error gives getRentalError with the generic text.
                    if (rentBeanResponseBean == null){
                        mRentalView.getRentalFailed(mContext.getString(R.string.request_fail));
                    }else {
                        if (rentBeanResponseBean.getCode()==ResponseCode.CODE_SUCCESS){
                            mRentalView.getRentalSuccess(rentBeanResponseBean.getData());
                        }else {
                            mRentalView.getRentalFailed(rentBeanResponseBean.getMsg());
                        }
                    }
                }, throwable -> {
                    mRentalView.getRentalError(mContext.getString(R.string.request_fail));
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
