/*
 * Loads a short article list for the view as soon as the presenter is subscribed. subscribe()
 * creates serviceManager and compositeDisposable and then calls getRights(), so the request starts
 * without any further call. unSubscribe() disposes it.
 */
package server.presenter;

import android.content.Context;

import com.example.ymt.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import server.ServiceManager;
import server.contract.RightContract;
import server.entity.request.ArticleRequest;

public class RightPresenter implements RightContract.RightPresenter {
    private Context mContext;
    private ServiceManager serviceManager;
    private CompositeDisposable compositeDisposable;

    private RightContract.RightView rightView;

    public RightPresenter(Context context, RightContract.RightView rightView) {
        this.mContext = context;
        this.rightView = rightView;
    }


    @Override
    public void getRights() {
        // Only the inner list of the paged response reaches the view. A non-success code shows the
        // generic request_fail text instead of the server's message, while a thrown error shows
        // the exception message.
        compositeDisposable.add(serviceManager.getArticleList(new ArticleRequest(1, 5)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pageBeanResponseBean -> {
                    if (pageBeanResponseBean.isCodeSuccess()){
                        rightView.setRights(pageBeanResponseBean.getData().getData());
                    }else {
                        rightView.showError(mContext.getString(R.string.request_fail));
                    }
                },throwable -> rightView.showError(throwable.getMessage())));
    }

    @Override
    public void subscribe() {
        serviceManager = new ServiceManager(mContext);
        compositeDisposable = new CompositeDisposable();
        // This call comes last so the fields it uses are already set. Placed before them, it would
        // hit null fields.
        getRights();
    }

    @Override
    public void unSubscribe() {
        if (null !=compositeDisposable){
            compositeDisposable.dispose();
        }
    }
}
