/*
 * Pages through the user's customer list, filtered by a search key and a status, and deletes
 * customers by changing their status. page holds the next page to request: load resets it to 1 on
 * refresh and moves it forward from the server's current_page after each success. delete sends a
 * status change with the DELETE constant and, on success, tells the view which customer was
 * removed. subscribe must come before both calls, and unSubscribe cancels whatever is still
 * pending.
 */
package server.presenter;

import android.content.Context;

import com.example.ymt.bean.Customer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import server.ServiceManager;
import server.contract.MineCustomerContract;
import server.entity.request.ChangeCustomerStatusRequest;
import server.entity.request.MyCustomerListRequest;

public class MineCustomerPresenter implements MineCustomerContract.Presenter {

    private MineCustomerContract.View mView;
    private ServiceManager serviceManager;
    private CompositeDisposable compositeDisposable;
    private Context mContext;
    /**
     * The next page to fetch. It starts at 1 and only load changes it.
     */
    private int page = 1;

    public MineCustomerPresenter(Context context, MineCustomerContract.View view) {
        mContext = context;
        mView = view;
    }

    @Override
    public void load(boolean isRefresh, String searchKey, int status) {
        // A refresh restarts paging at 1. The same isRefresh flag is passed on to setList with the
        // result.
        if (isRefresh) {
            page = 1;
        }
        compositeDisposable.add(serviceManager.getMyCustomerList(new MyCustomerListRequest(page, searchKey, status))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(bean -> {
                            if (bean.isCodeSuccess()) {
                                // The next page comes from the server's reply, not from a local
                                // increment: if current_page is 3, the following load asks for
                                // page 4. On failure page stays unchanged, so the same page is
                                // requested again.
                                page = bean.getData().getCurrent_page() + 1;
                                mView.setList(bean.getData(), isRefresh);
                            } else {
                                mView.showError(bean.getMsg());
                            }
                        }, throwable -> mView.showError(throwable.getMessage())));
    }

    @Override
    public void delete(Customer customer) {
        // The captured customer object is the one passed to deleteSuccess, so the view gets back
        // the same instance it asked to delete.
        compositeDisposable.add(serviceManager.changeCustomerStatus(new ChangeCustomerStatusRequest(
                customer.getId(), ChangeCustomerStatusRequest.DELETE))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(bean -> {
                            if (bean.isCodeSuccess()) {
                                mView.deleteSuccess(customer);
                            } else {
                                mView.showError(bean.getMsg());
                            }
                        }, throwable -> mView.showError(throwable.getMessage())));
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
}
