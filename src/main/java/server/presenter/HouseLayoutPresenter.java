/*
 * Backs a house-layout screen: it loads layout details, books a consultant, marks a layout as a
 * favourite and fetches a share image as a Bitmap. The request methods all use the ServiceManager
 * and CompositeDisposable that subscribe() creates, so subscribe() must run before any of them.
 * unSubscribe() disposes the whole set, which cancels requests still in flight. Each request runs
 * on the io scheduler and delivers its result on the main thread. Results go to the view
 * callbacks, except the image, which arrives through a returned MutableLiveData.
 */
package server.presenter;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.example.ymt.R;
import com.example.ymt.util.UserUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import server.ResponseCode;
import server.ServiceManager;
import server.contract.HouseLayoutContract;

public class HouseLayoutPresenter implements HouseLayoutContract.HouseLayoutPresenter {
    private Context mContext;
    private ServiceManager serviceManager;
    private HouseLayoutContract.HouseLayoutView houseLayoutView;
    private CompositeDisposable compositeDisposable;

    public HouseLayoutPresenter(Context mContext, HouseLayoutContract.HouseLayoutView houseLayoutView) {
        this.mContext = mContext;
        this.houseLayoutView = houseLayoutView;
    }

    /**
     * Has three outcomes. A null response or a non-success code goes to getDataFailed, with the
     * generic request_fail text or the server message. CODE_SUCCESS hands the payload to
     * getDataSuccess. A thrown error goes to getDataError instead, so the view can tell a
     * transport failure from a rejected request.
     */
    @Override
    public void getLayoutData(Map<String, Object> params) {
        compositeDisposable.add(serviceManager
                .getLayoutDetails(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(layout -> {
                    if (layout == null) {
                        houseLayoutView.getDataFailed(mContext.getString(R.string.request_fail));
                        return;
                    }
                    if (layout.getCode() == ResponseCode.CODE_SUCCESS) {
                        houseLayoutView.getDataSuccess(layout.getData());
                    } else {
                        houseLayoutView.getDataFailed(layout.getMsg());
                    }
                }, throwable -> {
                    houseLayoutView.getDataError(mContext.getString(R.string.request_fail));
                }));
    }

    /**
     * This is an overload of the lifecycle subscribe(). It books a consultant, and house_id and
     * broker_user_id are sent only when positive. For example, houseId 12 and brokerId 0 produce
     * type, subscribe_type, house_id=12 and mobile, with no broker key.
     */
    @Override
    public void subscribe(int type, int subscribeType, int houseId, int brokerId) {
        Map<String, Object> parmas = new HashMap<>();
        parmas.put("type", type);
        parmas.put("subscribe_type", subscribeType);
        if (houseId > 0) {
            parmas.put("house_id", houseId);
        }
        if (brokerId > 0) {
            parmas.put("broker_user_id", brokerId);
        }
        // The mobile number comes from the stored user profile, not from the caller, so the
        // booking is made for the signed-in user.
        parmas.put("mobile", UserUtils.getUserInfo().getUserinfo().getMobile());
        compositeDisposable.add(serviceManager.subscribeConsultant(parmas)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (data.isCodeSuccess()) {
                        houseLayoutView.subscribeSuccess();
                    } else {
                        houseLayoutView.showError(data.getMsg());
                    }
                }, throwable -> {
                    houseLayoutView.showError(throwable.getMessage());
                }));
    }

    /**
     * The LiveData is returned at once with no value and is filled later on the main thread. On
     * failure it receives null and the view also gets a fixed error message, so observers should
     * treat null as a failed download.
     */
    @Override
    public MutableLiveData<Bitmap> downloadImage(String url) {
        MutableLiveData<Bitmap> bitmap = new MutableLiveData<>();
        compositeDisposable.add(Flowable.just(url)
                .subscribeOn(Schedulers.io())
                .map(it -> {
                    return Glide.with(mContext)
                            .asBitmap()
                            .load(url)
                            .submit()
                            .get();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    bitmap.setValue(it);
                }, throwable -> {
                    bitmap.setValue(null);
                    houseLayoutView.showError("分享图片下载失败");
                }));
        return bitmap;
    }

    /**
     * Favourites a layout using type 2 with house_layout_id, whereas
     * HouseMainPresenter.collectHouse uses type 1 with house_id. A success is silent, and only
     * failures reach the view.
     */
    @Override
    public void collect(int houseLayoutId) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", 2);
        params.put("house_layout_id", houseLayoutId);
        compositeDisposable.add(serviceManager.collect(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (!data.isCodeSuccess()) {
                        houseLayoutView.showError(data.getMsg());
                    }
                }, throwable -> {
                    houseLayoutView.showError(throwable.getMessage());
                }));
    }

    @Override
    public void subscribe() {
        serviceManager = new ServiceManager(mContext);
        compositeDisposable = new CompositeDisposable();
    }

    /**
     * The null check covers unSubscribe() being called when subscribe() never ran. A disposed
     * CompositeDisposable also disposes anything added later, so requests after this need a fresh
     * subscribe().
     */
    @Override
    public void unSubscribe() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

}
