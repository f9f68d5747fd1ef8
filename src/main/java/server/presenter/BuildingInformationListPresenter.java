/*
 * Loads a paged article list filtered by classify and article_category_id, and fetches a QR-code
 * string for one article. The list result goes to the view's setInfoList, while the QR code is
 * returned as a MutableLiveData filled later on the main thread. Both calls need subscribe() to
 * have created the ServiceManager and the CompositeDisposable.
 */
package server.presenter;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import server.ServiceManager;
import server.contract.BuildingInformationListContract;
import server.entity.request.IdRequest;

public class BuildingInformationListPresenter implements BuildingInformationListContract.Presenter {

    private Context mContext;
    private BuildingInformationListContract.View mView;
    private ServiceManager serviceManager;
    private CompositeDisposable compositeDisposable;

    public BuildingInformationListPresenter(Context context, BuildingInformationListContract.View view) {
        this.mContext = context;
        this.mView = view;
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

    @Override
    public void getInfoList(int classify, int article_category_id, int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("classify", classify);
        map.put("article_category_id", article_category_id);
        map.put("page", page);
        compositeDisposable.add(serviceManager.getBuildingInfoList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.isCodeSuccess()) {
                        // The end flag compares last_page with the requested page, e.g. last_page
                        // 4 and page 4 gives true.
                        mView.setInfoList(bean.getData().getData(), page, bean.getData().getLast_page() <= page);
                    } else {
                        // A failed code shows no error; the view gets an empty list for page 1
                        // flagged as the end, while a thrown error goes to showError.
                        mView.setInfoList(new ArrayList<>(), 1, true);
                    }
                }, throwable -> mView.showError(throwable.getMessage())));
    }

    @Override
    public MutableLiveData<String> getQRCodeForArticle(int id) {
        // Empty until a success code sets the QR string; on failure it stays empty and the message
        // goes to showError.
        MutableLiveData<String> data = new MutableLiveData<>();
        compositeDisposable.add(serviceManager.getQRCodeForArticle(new IdRequest(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.isCodeSuccess()) {
                        data.setValue(bean.getData());
                    } else {
                        mView.showError(bean.getMsg());
                    }
                }, throwable -> mView.showError(throwable.getMessage())));
        return data;
    }
}
