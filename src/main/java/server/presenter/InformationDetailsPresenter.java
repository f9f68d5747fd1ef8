/*
 * Serves an article detail screen. It loads the article by id, fetches a QR code string for
 * sharing, and books a consultant with a phone number the user typed. subscribe() creates the
 * ServiceManager and CompositeDisposable that all three requests use, and unSubscribe() disposes
 * them. Rejected responses show the server message through showError, and thrown errors show the
 * exception message.
 */
package server.presenter;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import server.ServiceManager;
import server.contract.InformationDetailsContract;
import server.entity.request.IdRequest;

public class InformationDetailsPresenter implements InformationDetailsContract.Presenter {
    private Context mContext;
    private ServiceManager serviceManager;
    private InformationDetailsContract.View mView;
    private CompositeDisposable compositeDisposable;

    public InformationDetailsPresenter(Context mContext, InformationDetailsContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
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

    /**
     * Wraps the id in a map under "id" and passes the payload to setInfoDetails only on a success
     * code.
     */
    @Override
    public void getInfoDetails(int id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        compositeDisposable.add(serviceManager.getBuildingInfoDetails(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (data.isCodeSuccess()) {
                        mView.setInfoDetails(data.getData());
                    } else {
                        mView.showError(data.getMsg());
                    }
                }, throwable -> {
                    mView.showError(throwable.getMessage());
                }));
    }

    /**
     * The returned LiveData receives the QR string only on success. Failures go to showError and
     * leave it empty, so observers see no value at all.
     */
    @Override
    public MutableLiveData<String> getQRCodeForArticle(int id) {
        MutableLiveData<String> qrCodeLiveData = new MutableLiveData<>();
        compositeDisposable.add(serviceManager.getQRCodeForArticle(new IdRequest(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (data.isCodeSuccess()) {
                        qrCodeLiveData.setValue(data.getData());
                    } else {
                        mView.showError(data.getMsg());
                    }
                }, throwable -> {
                    mView.showError(throwable.getMessage());
                }));
        return qrCodeLiveData;
    }

    /**
     * A null mobile, or one of any length other than 11, shows a fixed error and sends nothing. A
     * 10-character input, for example, never reaches the service.
     */
    @Override
    public void subscribeConsultant(int type, int subscribeType, int houseId, int brokerId, String mobile) {
        if (mobile == null || mobile.length() != 11) {
            mView.showError("请输入正确的手机号");
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("subscribe_type", subscribeType);
        // Unlike HouseLayoutPresenter.subscribe, house_id and broker_user_id are always included
        // here, even when they are 0.
        params.put("house_id", houseId);
        params.put("broker_user_id", brokerId);
        params.put("mobile", mobile);
        compositeDisposable.add(serviceManager.subscribeConsultant(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (data.isCodeSuccess()) {
                        // The mobile is passed back so the view can show which number the booking
                        // used.
                        mView.subscribeSuccess(mobile);
                    } else {
                        mView.showError(data.getMsg());
                    }
                }, throwable -> {
                    mView.showError(throwable.getMessage());
                }));
    }
}
