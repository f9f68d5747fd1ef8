/*
 * Loads one customer's detail and a paged list of that customer's update log, both by customer id.
 * load() and getDetail() run independently and report through different view callbacks; only
 * load() touches the page field. subscribe() must be called before either of them, since it
 * creates the service and the disposable container.
 */
package server.presenter;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import server.ServiceManager;
import server.contract.CustomerDetailContract;
import server.entity.request.IdPageRequest;
import server.entity.request.IdRequest;

public class CustomerDetailPresenter implements CustomerDetailContract.Presenter {

    private Context mContext;
    private CustomerDetailContract.View mView;

    private ServiceManager serviceManager;
    private CompositeDisposable compositeDisposable;

    /**
     * Next page of the update log. It is not tied to an id, so switching to another customer needs
     * a call with isFirst true to start again at page 1.
     */
    private int page = 1;

    public CustomerDetailPresenter(Context mContext, CustomerDetailContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
    }

    @Override
    public void load(int id, boolean isFirst) {
        if (isFirst) {
            page = 1;
        }
        // IdPageRequest takes the page first and the id second.
        compositeDisposable.add(serviceManager.getUpdateLogList(new IdPageRequest(page, id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pageBean -> {
                    if (pageBean.isCodeSuccess()) {
                        // Example: current_page 2 in the reply sets page to 3 for the next load
                        // with isFirst false.
                        page = pageBean.getData().getCurrent_page() + 1;
                        mView.setList(pageBean.getData(),isFirst);
                    } else {
                        mView.showError(pageBean.getMsg());
                    }
                }, throwable -> {
                    mView.showError(throwable.getMessage());
                }));
    }

    @Override
    public void getDetail(int id) {
        compositeDisposable.add(serviceManager.getMyCustomerDetail(new IdRequest(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseBeanResponseBean -> {
                    if (baseBeanResponseBean.isCodeSuccess()) {
                        // The customer detail goes to customerGot, a callback separate from the
                        // list's setList.
                        mView.customerGot(baseBeanResponseBean.getData());
                    } else {
                        mView.showError(baseBeanResponseBean.getMsg());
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
