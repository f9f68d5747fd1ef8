/*
 * Loads and acts on one house's detail page through ServiceManager: details, the first comments, a
 * share image, a QR code, comment likes, bookings, collecting, a cash coupon and a reservation
 * count. Most methods report through HouseDetailsContract view callbacks. downloadImage,
 * likeComment and getQRCodeForHouse instead return a MutableLiveData that is handed back at once
 * and filled later on the main thread. The no-argument subscribe() must run before any request
 * method, since it creates the ServiceManager and the CompositeDisposable they all add to;
 * unSubscribe() cancels them.
 */
package server.presenter;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.example.ymt.R;
import com.example.ymt.util.UserUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.ResponseCode;
import server.ServiceManager;
import server.contract.HouseDetailsContract;
import server.entity.request.IdRequest;

public class HouseDetailsPresenter implements HouseDetailsContract.HouseDetailsPresenter {

    private Context mContext;
    private ServiceManager serviceManager;
    private CompositeDisposable compositeDisposable;
    private HouseDetailsContract.HouseDetailsView mHouseDetailsView;

    public HouseDetailsPresenter(Context context, HouseDetailsContract.HouseDetailsView detailsView) {
        mContext = context;
        mHouseDetailsView = detailsView;
    }

    @Override
    public void getHouseDetails(Map<String, Object> params) {//获取楼盘详情
        compositeDisposable.add(serviceManager.getHouseDetails(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(detailsBeanBaseResponse -> {
            if (null == detailsBeanBaseResponse) {//如果返回为空
                mHouseDetailsView.showError(mContext.getString(R.string.request_fail));//调用View的showError接口弹出提示
                return;
            }
            if (detailsBeanBaseResponse.getCode() == ResponseCode.CODE_SUCCESS) {//如果状态码为“1”
                mHouseDetailsView.getDetailsSuccess(detailsBeanBaseResponse.getData());//调用View的getDetailsSuccess方法，传入楼盘详情实体对象
            } else
                mHouseDetailsView.showError(detailsBeanBaseResponse.getMsg());//如果接口请求失败，则弹出错误提示
        }, throwable -> mHouseDetailsView.showError(mContext.getString(R.string.request_fail)))//如果接口请求失败，则弹出错误提示
        );
    }

    @Override
    public void getCommentList(int houseId) {//获取楼盘点评列表
        Map<String, Object> params = new HashMap<>();
        params.put("house_id", houseId);
        params.put("type", 1);
        params.put("comment_type", 1);
        params.put("search_type", 1);
        compositeDisposable.add(serviceManager.getHouseCommentList(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(listResponseBean -> {
            // On a failure code nothing reaches the view, and a thrown error is only logged, so
            // the comment section stays as it was.
            if (listResponseBean.isCodeSuccess()) {//如果状态码正确
                List list = new ArrayList<>();
                // Raw List types mean no element type is checked. If 5 comments come back, only
                // the first 3 are passed on, together with the server's total of 5, so the count
                // shown can be larger than the list.
                List commentHolderBeans = (List) listResponseBean.getData().getData();
                //最多取前3条点评
                for (int i = 0, len = Math.min(commentHolderBeans.size(), 3); i < len; i++) {
                    list.add(commentHolderBeans.get(i));
                }
                mHouseDetailsView.setCommentList(list, listResponseBean.getData().getTotal());//调用View的setCommentList把点评列表和点评总数传给View
            }
        }, throwable -> {
            LogUtils.d(mContext.getString(R.string.request_fail));//如果接口请求失败，则记录日志
        }));
    }

    @Override
    public MutableLiveData<Bitmap> downloadImage(String url) {
        MutableLiveData<Bitmap> liveData = new MutableLiveData<>();
        // Glide's submit().get() blocks until the bitmap is ready, so the map step must run on the
        // io scheduler set just before it. The lambda ignores postUrl and loads the captured url,
        // which holds the same value.
        compositeDisposable.add(Flowable.just(url).subscribeOn(Schedulers.io()).map(postUrl -> Glide.with(mContext).asBitmap().load(url).submit().get()).observeOn(AndroidSchedulers.mainThread()).subscribe(bitmap -> {
            liveData.setValue(bitmap);
        }, throwable -> {
            // Observers receive null on failure, so they must handle a null bitmap as well as the
            // error message.
            liveData.setValue(null);
            mHouseDetailsView.showError("分享图片下载失败");//如果图片下载失败，则弹出错误提示
        }));
        return liveData;
    }

    @Override
    public MutableLiveData<Boolean> likeComment(int comment_id) {//给评论点赞
        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        // Each branch sets the LiveData exactly once: true only for CODE_SUCCESS, and false for
        // any other code or a thrown error.
        compositeDisposable.add(serviceManager.likeComment(new IdRequest(comment_id)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(commentIsLikeBeanResponseBean -> {
            if (commentIsLikeBeanResponseBean.getCode() == ResponseCode.CODE_SUCCESS) {//如果状态码为“1”
                liveData.setValue(true);
            } else {
                liveData.setValue(false);
                mHouseDetailsView.showError(commentIsLikeBeanResponseBean.getMsg());//如果接口请求失败，则弹出错误提示
            }
        }, throwable -> {
            liveData.setValue(false);
            mHouseDetailsView.showError(mContext.getString(R.string.request_fail));//如果接口请求失败，则弹出错误提示
        }));
        return liveData;
    }

    @Override
    public MutableLiveData<String> getQRCodeForHouse(int house_id) {//获取二维码
        MutableLiveData<String> liveData = new MutableLiveData<>();
        compositeDisposable.add(serviceManager.getQRCodeForHouse(new IdRequest(house_id)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(stringResponseBean -> {
            // Unlike likeComment, a failure here leaves the LiveData unset, so observers get no
            // value and only the view's error message signals the failure.
            if (stringResponseBean.isCodeSuccess()) {//如果状态码正确
                liveData.setValue(stringResponseBean.getData());
            } else {
                mHouseDetailsView.showError(stringResponseBean.getMsg());//如果接口请求失败，则弹出错误提示
            }
        }, throwable -> {
            mHouseDetailsView.showError(throwable.getMessage());//如果接口请求失败，则弹出错误提示
        }));
        return liveData;
    }

    /**
     * This overload sends the booking request and is separate from the no-argument subscribe()
     * that sets up the presenter. house_id and broker_user_id are sent only when positive, so
     * passing 0 leaves that field out of the request.
     */
    @Override
    public void subscribe(int type, int subscribe_type, int house_id, int broker_user_id) {
        Map<String, Object> param = new HashMap<>();//创建访问API的参数对象
        param.put("type", type);
        param.put("subscribe_type", subscribe_type);
        if (house_id > 0) {
            param.put("house_id", house_id);
        }
        if (broker_user_id > 0) {
            param.put("broker_user_id", broker_user_id);
        }
        // The mobile number is read directly from the stored user info, so that info must exist
        // when this method is called.
        param.put("mobile", UserUtils.getUserInfo().getUserinfo().getMobile());
        compositeDisposable.add(serviceManager.subscribeConsultant(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(responseBean -> {//请求预约
            if (responseBean.isCodeSuccess()) {//如果状态码正确
                mHouseDetailsView.subscribeSuccess();
            } else {
                mHouseDetailsView.showError(responseBean.getMsg());//如果接口请求失败，则弹出错误提示
            }
        }, throwable -> mHouseDetailsView.showError(throwable.getMessage())));//如果接口请求失败，则弹出错误提示
    }

    @Override
    public void collectHouse(int houseId) {//收藏楼盘
        Map<String, Object> param = new HashMap<>();
        param.put("house_id", houseId);
        param.put("type", 1);
        compositeDisposable.add(serviceManager.collect(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(responseBean -> {
            if (responseBean.isCodeSuccess()) {//如果状态码正确
                mHouseDetailsView.collectSuccess();//调用View的collectSuccess方法
            } else {
                mHouseDetailsView.showError(responseBean.getMsg());//如果接口请求失败，则弹出错误提示
            }
        }, throwable -> mHouseDetailsView.showError(throwable.getMessage())));//如果接口请求失败，则弹出错误提示
    }

    @Override
    public void receiveReturnCashCoupon(int house_id, String mobile) {//领取返现券
        Map<String, Object> param = new HashMap<>();
        param.put("house_id", house_id);
        param.put("page_type", "detail");//楼盘详情
        param.put("mobile", mobile);
        param.put("device_type", "android");
        param.put("device_number", DeviceUtils.getUniqueDeviceId());
        param.put("device_name", DeviceUtils.getManufacturer());
        // The loading indicator is shown before the request and stopped first in both the result
        // and error handlers, so it closes on every outcome.
        mHouseDetailsView.showLoading("");//调用View的showLoading弹出稍等动画
        compositeDisposable.add(serviceManager.receiveReturnCashCoupon(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(responseBean -> {
            mHouseDetailsView.stopLoading();//调用View的stopLoading方法关闭稍等动画
            if (responseBean.isCodeSuccess()) {//如果状态码正确
                mHouseDetailsView.receiveCouponSuccess(true);//领取成功
            } else if (responseBean.getCode() == 101) {//状态码为“101”
                mHouseDetailsView.receiveCouponSuccess(false);//领取失败，但是已经拥有了该券
            } else {
                mHouseDetailsView.showError(responseBean.getMsg());//如果接口请求失败，则弹出错误提示
            }
        }, throwable -> {
            mHouseDetailsView.stopLoading();//调用View的stopLoading方法关闭稍等动画
            mHouseDetailsView.showError(throwable.getMessage());//如果接口请求失败，则弹出错误提示
        }));
    }

    @Override
    public void getHomManyReserved() {
        compositeDisposable.add(serviceManager.getPrivateCarNum().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(responseBean -> {
            if (responseBean.isCodeSuccess()) {//如果状态码正确
                // The boxed number in the response data is converted with intValue() before it
                // reaches the view.
                mHouseDetailsView.setHowManyReserved(responseBean.getData().intValue());//调用setHowManyReserved，传入已预约人数
            } else {
                mHouseDetailsView.showError(responseBean.getMsg());//如果接口请求失败，则弹出错误提示
            }
        }, throwable -> mHouseDetailsView.showError(throwable.getMessage())));//如果接口请求失败，则弹出错误提示
    }

    @Override
    public void subscribe() {
        serviceManager = new ServiceManager(mContext);
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void unSubscribe() {
        if (compositeDisposable != null) compositeDisposable.dispose();//释放所有请求任务
    }
}
