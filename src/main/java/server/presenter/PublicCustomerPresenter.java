/*
 * Pages through a customer list and sends a status change that adds one customer, reporting each
 * result to the view. Both requests run on the io scheduler, return on the main thread and are
 * tracked in compositeDisposable, which unSubscribe() disposes. subscribe() must run first, since
 * it creates serviceManager and compositeDisposable. The page field carries the next page to
 * request from one call to load to the next.
 */
package server.presenter;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import server.ServiceManager;
import server.contract.PublicCustomerContract;
import server.entity.request.ChangeCustomerStatusRequest;
import server.entity.request.PageRequest;

public class PublicCustomerPresenter implements PublicCustomerContract.Presenter {
    private PublicCustomerContract.View mView;
    private ServiceManager serviceManager;
    private Context mContext;
    /**
     * Holds the next page number to request. It starts at 1 and only a successful response moves
     * it forward.
     */
    private int page = 1;
    private CompositeDisposable compositeDisposable;

    public PublicCustomerPresenter(Context context, PublicCustomerContract.View view){
        this.mContext = context;
        this.mView = view;
    }


    @Override
    public void load(boolean refresh) {
        // A refresh restarts from page 1. Otherwise the page saved by the last successful response
        // is used.
        if (refresh){
            page = 1;
        }
        compositeDisposable.add(serviceManager.getPublicCustomer(new PageRequest(page))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(pageResponseBean -> {
            if (pageResponseBean.isCodeSuccess()){
                // The next page comes from the server's current_page, not from a local counter. A
                // response with current_page 3 makes the following load ask for page 4. A failed
                // call leaves page unchanged, so a retry asks for the same page again.
                page = pageResponseBean.getData().getCurrent_page()+1;
                mView.setList(pageResponseBean.getData(),refresh);
            }else {
                mView.showError(pageResponseBean.getMsg());
            }
        },throwable -> mView.showError(throwable.getMessage())));
    }

    @Override
    public void addCustomer(int customerId) {
        // The request uses the ADD status. On success the view is only told that it worked; the
        // returned string is not passed on.
        compositeDisposable.add(serviceManager.changeCustomerStatus(
                new ChangeCustomerStatusRequest(customerId,ChangeCustomerStatusRequest.ADD))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(stringResponseBean -> {
            if (stringResponseBean.isCodeSuccess()){
                mView.addSuccess();
            }else {
                mView.showError(stringResponseBean.getMsg());
            }
        },throwable -> mView.showError(throwable.getMessage())));
    }

    @Override
    public void subscribe() {
        serviceManager = new ServiceManager(mContext);
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void unSubscribe() {
        if (compositeDisposable != null){
            compositeDisposable.dispose();
        }
    }
}
