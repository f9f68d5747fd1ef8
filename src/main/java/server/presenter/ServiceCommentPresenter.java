/*
 * Posts a star rating and a text comment tied to a house and a broker user id, then reports the
 * outcome to the view. subscribe() must be called first to create the ServiceManager and
 * CompositeDisposable that postComment uses, and unSubscribe() disposes pending requests.
 */
package server.presenter;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import server.ServiceManager;
import server.contract.ServiceCommentContract;

public class ServiceCommentPresenter implements ServiceCommentContract.Presenter {
    private Context mContext;
    private ServiceCommentContract.View mView;
    private ServiceManager serviceManager;
    private CompositeDisposable compositeDisposable;
    private int page = 1;

    public ServiceCommentPresenter(Context mContext, ServiceCommentContract.View mView) {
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
    public void postComment(int houseId, int brokerUserId, int star, String content) {
        Map<String,Object> param  = new HashMap<>();
        param.put("house_id",houseId);
        // type and comment_type are fixed at 2 and 1 here, so only the house, broker, star count
        // and text vary between calls.
        param.put("type",2);
        param.put("comment_type",1);
        param.put("broker_user_id",brokerUserId);
        param.put("star",star);
        param.put("content",content);

        compositeDisposable.add(serviceManager.
                houseComment(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Success gives the view a bare signal with no data; a refused request passes
                    // the server's message to showError.
                    if (response.isCodeSuccess())
                        mView.commentSuccess();
                    else
                        mView.showError(response.getMsg());
                }, throwable -> {
                    mView.showError(throwable.getMessage());
                }));

    }
}
