/*
 * Loads the commission withdrawal record list page by page from ServiceManager and hands each page
 * to the view. subscribe() must run before loadRecord(), because it creates the ServiceManager and
 * the CompositeDisposable that loadRecord() uses. After unSubscribe() disposes the composite,
 * requests added to it are disposed at once. The page field carries the next page number from one
 * call to the next.
 */
package server.presenter;

import android.content.Context;

import com.example.ymt.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import server.ServiceManager;
import server.contract.CommissionWithdrawDetailContract;
import server.entity.request.PageRequest;

public class CommissionWithdrawDetailPresenter implements CommissionWithdrawDetailContract.Presenter {

    private Context mContext;
    private CommissionWithdrawDetailContract.View mView;

    private ServiceManager serviceManager;
    private CompositeDisposable compositeDisposable;

    /**
     * Next page to request. It is set from the server's current_page after each successful reply
     * and reset to 1 by a first load.
     */
    private int page = 1;

    public CommissionWithdrawDetailPresenter(Context mContext, CommissionWithdrawDetailContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
    }

    @Override
    public void loadRecord(boolean isFirst) {
        // Example: a first load requests page 1. If the reply says current_page 1, page becomes 2,
        // so the next call with isFirst false asks for page 2.
        if (isFirst) {
            page = 1;
        }
        compositeDisposable.add(serviceManager.getCommissionWithdrawDetail(new PageRequest(page))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pageBean -> {
                    if (pageBean.isCodeSuccess()) {
                        page = pageBean.getData().getCurrent_page() + 1;
                        mView.setList(pageBean.getData(),isFirst);
                    } else {
                        // A failing code shows a fixed localized message here, not the server's
                        // own text.
                        mView.showError(mContext.getString(R.string.request_fail));
                    }
                }, throwable -> {
                    mView.showError(throwable.getMessage());
                }));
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
}
