/*
 * Sends a feedback text with a phone number and reports success or the error to the view.
 * subscribe() must be called before submit(), because it creates the ServiceManager and
 * CompositeDisposable. unSubscribe() disposes a submission still in flight.
 */
package server.presenter;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import server.ServiceManager;
import server.contract.FeedbackContract;
import server.entity.request.FeedbackRequest;

public class FeedbackPresenter implements FeedbackContract.Presenter {
    private Context mContext;
    private FeedbackContract.View mView;

    private ServiceManager serviceManager;
    private CompositeDisposable compositeDisposable;

    public FeedbackPresenter(Context mContext, FeedbackContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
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

    @Override
    public void submit(String content, String phone) {
        // Content and phone are wrapped in a FeedbackRequest as given, with no check here for
        // empty or null values.
        compositeDisposable.add(serviceManager.feedback(new FeedbackRequest(content,phone))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseBeanResponseBean -> {
                    if (baseBeanResponseBean.isCodeSuccess()){
                        // success() is called only on a success code. A failing code shows the
                        // server message, and a thrown error shows the throwable's message.
                        mView.success();
                    }else{
                        mView.showError(baseBeanResponseBean.getMsg());
                    }
                }, throwable -> {
                    mView.showError(throwable.getMessage());
                }));
    }
}
