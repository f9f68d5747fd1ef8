/*
 * Submits a commission withdrawal built from form fields and tells the view whether the server
 * accepted it. The ServiceManager and CompositeDisposable are created in subscribe() and disposed
 * in unSubscribe().
 */
package server.presenter;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import server.ServiceManager;
import server.contract.CashOutContract;
import server.entity.request.WithdrawRequest;

/**
 * 提现Presenter
 */
public class CashOutPresenter implements CashOutContract.Presenter {
    private Context mContext;
    private CashOutContract.View mView;

    private ServiceManager serviceManager;
    private CompositeDisposable compositeDisposable;

    public CashOutPresenter(Context mContext, CashOutContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
    }

    /**
     * Needs subscribe() first. name, mobile, bankName and bankCardNumber go into WithdrawRequest
     * unchanged, and success only triggers success(), with no data.
     */
    @Override
    public void submit(String name, String mobile, String bankName, String bankCardNumber, String amount) {
        // amount arrives as text. If Float.parseFloat rejects it, the exception is swallowed and
        // amountValue stays 0, and the request is still sent: "12.5" becomes 12.5f, while "" or
        // "abc" become 0. Only NumberFormatException is caught, so a null amount makes parseFloat
        // throw NullPointerException out of submit.
        float amountValue = 0;
        try {
             amountValue = Float.parseFloat(amount);
        } catch (NumberFormatException e) {
        }
        compositeDisposable.add(
                serviceManager.withdrawCommission(new WithdrawRequest(name,mobile,bankName,bankCardNumber,amountValue))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(bean -> {
                            if (bean.isCodeSuccess()) {
                                mView.success();
                            } else {
                                // A rejected request shows the server's message; transport errors
                                // show the exception message.
                                mView.showError(bean.getMsg());
                            }
                        }, e -> mView.showError(e.getMessage())));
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
