/*
 * Backs the buy-and-ask home screen: it loads the question categories, fetches the user's share
 * QR-code text, and downloads a share image as a Bitmap for the view. Every call needs subscribe()
 * first, which creates the ServiceManager and the CompositeDisposable they add to; unSubscribe()
 * disposes everything pending. Network and image loading run on the io scheduler, and view
 * callbacks run on the main thread.
 */
package server.presenter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.example.ymt.constant.AppConstant;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import server.ServiceManager;
import server.contract.BuyAskContract;
import server.entity.response.CategoryBean;

/**
 * 购房问答主页presenter
 */
public class BuyAskPresenter implements BuyAskContract.Presenter{

    private Context mContext;
    private BuyAskContract.View mView;
    private ServiceManager serviceManager;
    private CompositeDisposable compositeDisposable;

    public BuyAskPresenter(Context mContext, BuyAskContract.View mView) {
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

    @Override
    public void getCategory() {
        compositeDisposable.add(
        serviceManager.getBuyAskCategory()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(bean -> {
                if (bean.isCodeSuccess()) {
                    List<CategoryBean> category=bean.getData();
                    // Two fixed entries are inserted ahead of the server's list, so a response [A,
                    // B] reaches the view as [全部, 有图, A, B]; positions 0 and 1 are therefore never
                    // server categories.
                    category.add(0,new CategoryBean("全部",1));
                    category.add(1,new CategoryBean("有图",2));
                    mView.setCategory(category);
                } else {
                    mView.showError(bean.getMsg());
                }
            }, e -> mView.showError(e.getMessage())) );
    }

    @Override
    public void getQrCode() {
        compositeDisposable.add(
            serviceManager.getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.isCodeSuccess()) {
                        mView.setQrCode(bean.getData().getShare_qrcode_text());
                    } else {
                        mView.showError(bean.getMsg());
                    }
                }, e -> mView.showError(e.getMessage())) );
        // Runs alongside the user-info request and regardless of its outcome. The share task is
        // reported each time the QR code is requested, its success result is ignored, and only a
        // transport error reaches the view.
        compositeDisposable.add(
            serviceManager.doTask(AppConstant.SHARE_TASK_ID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                }, e -> mView.showError(e.getMessage())) );
    }

    @Override
    public void downloadImage(String imageUrl) {
        // Glide's submit().get() blocks until the bitmap is ready, which is why the map step comes
        // after subscribeOn(io) and the result is moved to the main thread afterwards.
        compositeDisposable.add(
        Flowable.just(imageUrl)
            .subscribeOn(Schedulers.io())
            .map(url ->
                Glide.with(mContext)
                    .asBitmap()
                    .load(imageUrl)
                    .submit()
                    .get())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(bitmap -> {
                // A failure at any step shows one fixed message rather than the exception text.
                mView.shareImage(bitmap);
            }, e -> mView.showError("分享失败"))
        );
    }
}
