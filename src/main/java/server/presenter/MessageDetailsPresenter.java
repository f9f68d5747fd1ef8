/*
 * Loads one system message by its id and passes it to the view. subscribe builds the service and
 * the disposable holder that getMessageDetails uses, and unSubscribe cancels any request still in
 * flight. Keeping each subscription in the composite is what makes that cancellation possible.
 */
package server.presenter;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import server.ServiceManager;
import server.contract.MessageDetailsContract;

public class MessageDetailsPresenter implements MessageDetailsContract.Presenter {

    private MessageDetailsContract.View mView;
    private ServiceManager serviceManager;
    private CompositeDisposable compositeDisposable;
    private Context mContext;

    public MessageDetailsPresenter(Context context, MessageDetailsContract.View view) {
        mContext = context;
        mView = view;
    }

    @Override
    public void subscribe() {
        // Both objects are created here, not in the constructor, so calling getMessageDetails
        // before subscribe throws a NullPointerException.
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
    public void getMessageDetails(int id) {
        // Network work runs on the io scheduler and the callbacks run on the main thread. A
        // non-success code sends the server message to showError, and an exception sends its own
        // message there.
        compositeDisposable.add(serviceManager.getSystemMessageDetails(id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(bean -> {
                            if (bean.isCodeSuccess()) {
                                mView.setMessageDetails(bean.getData());
                            } else {
                                mView.showError(bean.getMsg());
                            }
                        }, throwable -> mView.showError(throwable.getMessage())));
    }
}
