/*
 * Loads one page of comments about a broker user. The caller supplies the page number each time,
 * and the presenter keeps no paging state. subscribe() must run before getCommentList.
 */
package server.presenter;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import server.ServiceManager;
import server.contract.UserCommentListContract;

public class UserCommentListPresenter implements UserCommentListContract.Presenter {
    private Context mContext;
    private UserCommentListContract.View mView;
    private ServiceManager serviceManager;
    private CompositeDisposable compositeDisposable;

    public UserCommentListPresenter(Context mContext, UserCommentListContract.View mView) {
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
    public void getCommentList(int id, int page) {
        Map<String,Object> param = new HashMap<>();
        param.put("type",2);
        param.put("comment_type",1);
        param.put("broker_user_id",id);
        param.put("page",page);

        compositeDisposable.add(serviceManager.
                getAllCommentList(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isCodeSuccess())
                        mView.setCommentList(response.getData().getData(), page,response.getData().getLast_page() > page?false:true);
                    else
                        mView.setCommentList(new ArrayList<>(), 1,true);
                }, throwable -> {
                    mView.showError(throwable.getMessage());
                }));
    }
}
