/*
 * Loads paged question lists filtered by a status value and hands each page to the view.
 * subscribe() must run before load, because it builds serviceManager and compositeDisposable.
 * unSubscribe() disposes any request still running.
 */
package server.presenter;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import server.ServiceManager;
import server.contract.QuestionContract;

public class QuestionPresenter implements QuestionContract.Presenter {
    private QuestionContract.View mView;
    private ServiceManager serviceManager;
    private Context mContext;
    private int page = 1;
    private CompositeDisposable compositeDisposable;

    public QuestionPresenter(Context context, QuestionContract.View view){
        this.mContext = context;
        this.mView = view;
    }
    @Override
    public void load(int status, boolean refresh) {
        // A refresh restarts at page 1. The status argument is sent unchanged with every page.
        if (refresh){
            page = 1;
        }
        compositeDisposable.add(serviceManager.getQuestionList(page,status).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(pageBeanResponseBean -> {
            if (pageBeanResponseBean.isCodeSuccess()){
                // The next page is the server's current_page plus one, so current_page 2 leads to
                // a request for page 3. On failure, page keeps its value. Changing status without
                // a refresh keeps the page reached under the previous status.
                page = pageBeanResponseBean.getData().getCurrent_page()+1;
                mView.setList(pageBeanResponseBean.getData(),refresh);
            }else {
                mView.showError(pageBeanResponseBean.getMsg());
            }
        },throwable -> mView.showError(throwable.getMessage())));
    }

    @Override
    public void subscribe() {
        serviceManager = new ServiceManager(mContext);
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void unSubscribe() {
        if (null !=compositeDisposable){
            compositeDisposable.dispose();
        }
    }
}
