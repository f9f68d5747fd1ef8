/*
 * Serves a house dynamics list view: paging the list by city, subscribing a mobile number to a
 * consultant, fetching a share QR-code string and downloading a share image as a Bitmap. The list
 * and subscribe calls report to the view directly, while the QR-code and image calls return a
 * MutableLiveData that is filled later on the main thread. All calls rely on the ServiceManager
 * and CompositeDisposable that subscribe() creates, and unSubscribe() disposes any still running.
 */
package server.presenter;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import server.ServiceManager;
import server.contract.BuildingDynamicContract;
import server.entity.request.IdRequest;

public class BuildingDynamicListPresenter implements BuildingDynamicContract.Presenter {

    private Context mContext;
    private BuildingDynamicContract.View mView;
    private ServiceManager serviceManager;
    private CompositeDisposable compositeDisposable;

    public BuildingDynamicListPresenter(Context context, BuildingDynamicContract.View view) {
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
    public void subscribeConsultant(int type, int subscribe_type, int house_id, int broker_user_id, String mobile) {
        // Only the length is checked: any 11-character string passes, while null or a 10-digit
        // entry shows an error and sends no request.
        if (mobile == null || mobile.length() != 11) {
            mView.showError("请输入正确的手机号");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("subscribe_type", subscribe_type);
        map.put("house_id", house_id);
        map.put("broker_user_id", broker_user_id);
        map.put("mobile", mobile);
        compositeDisposable.add(serviceManager.subscribeConsultant(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.isCodeSuccess()) {
                        // On success the view gets back the same mobile and house_id that were
                        // sent.
                        mView.subscribeSuccess(mobile, house_id);
                    } else {
                        mView.showError(bean.getMsg());
                    }
                }, throwable -> mView.showError(throwable.getMessage())));
    }

    @Override
    public void getBuildingList(String city, int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("city", city);
        map.put("page", page);
        compositeDisposable.add(serviceManager.getBuildingDynamicList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.isCodeSuccess()) {
                        // The end flag is true when last_page <= page, e.g. last_page 1 with page
                        // 1 gives true.
                        mView.setBuildingList(bean.getData().getData(), page, bean.getData().getLast_page() <= page);
                    } else {
                        // A failed code shows no error; the view gets an empty list at page 1
                        // marked as the last page, while a thrown error goes to showError.
                        mView.setBuildingList(new ArrayList<>(), 1, true);
                    }
                }, throwable -> mView.showError(throwable.getMessage())));
    }

    @Override
    public MutableLiveData<String> getQRCodeForHouse(int id) {
        // Returned at once with no value; it is set only on a success code, so on failure
        // observers see nothing besides the error message.
        MutableLiveData<String> liveData = new MutableLiveData<>();
        compositeDisposable.add(serviceManager.getQRCodeForHouse(new IdRequest(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.isCodeSuccess()) {
                        liveData.setValue(bean.getData());
                    } else {
                        mView.showError(bean.getMsg());
                    }
                }, throwable -> mView.showError(throwable.getMessage())));
        return liveData;
    }

    @Override
    public MutableLiveData<Bitmap> downloadImage(String url) {
        MutableLiveData<Bitmap> data = new MutableLiveData<>();
        // The io thread blocks on Glide's submit().get() until the bitmap loads; the mapper loads
        // the captured url, which is the same value as its u argument.
        compositeDisposable.add(Flowable.just(url).subscribeOn(Schedulers.io())
                .map(u -> Glide.with(mContext).asBitmap().load(url).submit().get())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) {
                        data.setValue(bitmap);
                    }
                }, throwable -> {
                    // A failed load sets null, so observers of the returned data must handle a
                    // null bitmap.
                    data.setValue(null);
                    mView.showError("分享图片下载失败");
                }));
        return data;
    }
}
