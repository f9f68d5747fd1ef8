/*
 * Loads one consultant's details by id and passes the result, or an error message, to the view.
 * subscribe() creates the ServiceManager and CompositeDisposable and has to come first.
 * unSubscribe() disposes them, which cancels a detail request still in flight. Requests run on the
 * IO scheduler and results come back on the main thread.
 */
package server.presenter;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import server.ServiceManager;
import server.contract.ConsultantDetailsContract;

public class ConsultantDetailsPresenter implements ConsultantDetailsContract.Presenter {

    private Context mContext;
    private ConsultantDetailsContract.View mView;

    private ServiceManager serviceManager;
    private CompositeDisposable compositeDisposable;

    public ConsultantDetailsPresenter(Context context, ConsultantDetailsContract.View view) {
        this.mContext = context;
        this.mView = view;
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
    public void getDetailsInfo(int id) {
        // The id travels as the single "id" entry of the request map.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        compositeDisposable.add(serviceManager.getConsultantDetails(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consultantRresponseBean -> {
                    if (consultantRresponseBean.isCodeSuccess()) {
                        mView.setDetailsInfo(consultantRresponseBean.getData());
                    } else {
                        // A reply with a failing code shows the server's message, while a thrown
                        // error shows the throwable's message.
                        mView.showError(consultantRresponseBean.getMsg());
                    }
                }, throwable -> {
                    mView.showError(throwable.getMessage());
                }));
    }
}
