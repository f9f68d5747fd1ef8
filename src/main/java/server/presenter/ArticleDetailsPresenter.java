/*
 * Requests one article by id and passes its data to the view. The request map carries only the id,
 * and subscribe() must be called first to create the ServiceManager and CompositeDisposable. The
 * response is handled on the main thread: a success code shows the details, while a failed code or
 * a thrown error goes to showError with its message.
 */
package server.presenter;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import server.ServiceManager;
import server.contract.ArticleDetailsContract;

public class ArticleDetailsPresenter implements ArticleDetailsContract.Presenter {

    private Context mContext;
    private ArticleDetailsContract.View mView;
    private ServiceManager serviceManager;
    private CompositeDisposable compositeDisposable;

    public ArticleDetailsPresenter(Context context, ArticleDetailsContract.View view) {
        this.mContext = context;
        this.mView = view;
    }

    @Override
    public void subscribe() {
        serviceManager = new ServiceManager(mContext);
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void unSubscribe() {
        // Disposing cancels a pending request so its callback no longer reaches the view; a
        // request added afterwards is disposed at once until subscribe() runs again.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    @Override
    public void getArticleDetails(int id) {
        Map<String,Object> map = new HashMap<>();
        map.put("id", id);
        compositeDisposable.add(serviceManager.getArticleDetails(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.isCodeSuccess()) {
                        mView.setArticleDetails(bean.getData());
                    } else {
                        mView.showError(bean.getMsg());
                    }
                }, throwable -> mView.showError(throwable.getMessage())));
    }
}
