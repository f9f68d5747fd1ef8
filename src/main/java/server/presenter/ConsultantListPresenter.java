/*
 * Fetches a page of consultants for a city and tells the view which page it got and whether it was
 * the last. The caller owns paging: this presenter keeps no page state and just echoes back the
 * page it was given. subscribe() must be called before getConsultantList(), since it creates the
 * service and the disposable container.
 */
package server.presenter;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import server.ServiceManager;
import server.contract.ConsultantListContract;

public class ConsultantListPresenter implements ConsultantListContract.Presenter {

    private Context mContext;
    private ConsultantListContract.View mView;

    private ServiceManager serviceManager;
    private CompositeDisposable compositeDisposable;

    public ConsultantListPresenter(Context context, ConsultantListContract.View view) {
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
    public void getConsultantList(String city, int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("city", city);
        map.put("page", page);
        compositeDisposable.add(serviceManager.getConsultantList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consultantListResponseBean -> {
                    if (consultantListResponseBean.isCodeSuccess()){
                        // The last-page flag compares the server's last_page with the requested
                        // page. With last_page 3, page 3 gives true and page 2 gives false.
                        mView.setConsultantList(consultantListResponseBean.getData().getData(),page,consultantListResponseBean.getData().getLast_page() <= page);
                    } else {
                        mView.showError(consultantListResponseBean.getMsg());
                    }
                },throwable -> {
                    mView.showError(throwable.getMessage());
                }));
    }
}
