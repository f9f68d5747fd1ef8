/*
 * Loads one buy-and-ask question by id and sends a praise for it, reporting both back to the view.
 * Both calls share the ServiceManager and CompositeDisposable created in subscribe(), so it must
 * run first; unSubscribe() cancels whatever is still pending. Work runs on the io scheduler, and
 * results are handled on the main thread.
 */
package server.presenter;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import server.ServiceManager;
import server.contract.BuyAskDetailsContract;

/**
 * 购房问答详情Presenter
 */
public class BuyAskDetailsPresenter implements BuyAskDetailsContract.Presenter{
    private Context mContext;
    private BuyAskDetailsContract.View mView;

    private ServiceManager serviceManager;
    private CompositeDisposable compositeDisposable;

    public BuyAskDetailsPresenter(Context mContext, BuyAskDetailsContract.View mView) {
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
    public void getAskDetails(int id) {
        Map<String,Object> request=new HashMap<>();
        request.put("id",id);
        compositeDisposable.add(
         serviceManager.getBuyAskDetails(request)
             .subscribeOn(Schedulers.io())
             .observeOn(AndroidSchedulers.mainThread())
             .subscribe(bean -> {
                 if (bean.isCodeSuccess()) {
                     // Only a success code passes the details on. Otherwise the server's message
                     // goes to showError, and transport errors go there too with their exception
                     // message.
                     mView.setAskDetails(bean.getData());
                 } else {
                     mView.showError(bean.getMsg());
                 }
             }, e -> mView.showError(e.getMessage()))
        );
    }

    @Override
    public void doPraise(int id) {
        Map<String,Object> request=new HashMap<>();
        request.put("id",id);
        compositeDisposable.add(
            serviceManager.praiseBuyAsk(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.isCodeSuccess()) {
                        // The view is only told that the praise went through; no updated count or
                        // item is passed back from here.
                        mView.praiseSuccess();
                    } else {
                        mView.showError(bean.getMsg());
                    }
                }, e -> mView.showError(e.getMessage())));
    }
}
