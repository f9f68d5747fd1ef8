/*
 * Loads the buy-house encyclopedia list in one request and passes it to the view. On failure it
 * sends the server message or the exception text to showError. load() uses the ServiceManager and
 * CompositeDisposable that subscribe() creates, so subscribe() must come first; unSubscribe()
 * cancels a request still running.
 */
package server.presenter;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import server.ServiceManager;
import server.contract.BuyHouseEncyclopediaContract;

/**
 * 购房百科presenter
 */
public class BuyHouseEncyclopediaPresenter implements BuyHouseEncyclopediaContract.Presenter{
    private Context mContext;
    private BuyHouseEncyclopediaContract.View mView;
    private ServiceManager serviceManager;
    private CompositeDisposable compositeDisposable;

    public BuyHouseEncyclopediaPresenter(Context mContext, BuyHouseEncyclopediaContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
    }


    @Override
    public void load() {
        // There is no paging or parameter, so each load() fetches the whole list again. Calling it
        // twice before the first reply leaves two requests running, and both call setList.
        compositeDisposable.add(
                serviceManager.getEncyclopediaOfHouseBuying()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(bean -> {
                            if (bean.isCodeSuccess()) {
                                mView.setList(bean.getData());
                            } else {
                                mView.showError(bean.getMsg());
                            }
                        }, e -> mView.showError(e.getMessage())) );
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
