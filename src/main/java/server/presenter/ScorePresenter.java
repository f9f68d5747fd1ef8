/*
 * Drives a score screen with three calls: reading the score index, signing in and completing a
 * task. Each goes through serviceManager on the io scheduler, with results delivered on the main
 * thread. This presenter creates its fields in the constructor and leaves subscribe() empty, so
 * requests work right after construction. Errors from all three calls are dropped without reaching
 * the view.
 */
package server.presenter;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import server.BasePresenter;
import server.ServiceManager;
import server.contract.ScoreContract;

public class ScorePresenter implements BasePresenter {
    ScoreContract.ScoreView mView;
    private ServiceManager serviceManager;
    private CompositeDisposable compositeDisposable;

    public ScorePresenter(Context context, ScoreContract.ScoreView view) {
        mView = view;
        compositeDisposable = new CompositeDisposable();
        serviceManager = new ServiceManager(context);
    }


    /**
     * Only the response data is passed to the view; the response code is not checked.
     */
    public void getScoreIndex() {
        compositeDisposable.add(serviceManager.getScoreIndex()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBeanResponseBean -> mView.resultScoreIndex(responseBeanResponseBean.getData()), throwable -> {
                }));
    }


    @Override
    public void unSubscribe() {
        if (null != compositeDisposable) {
            compositeDisposable.dispose();
        }
    }

    /**
     * Empty because the constructor has already set everything up. After unSubscribe() the
     * disposed container is never replaced, and RxJava disposes anything added to it at once, so
     * later requests do nothing.
     */
    @Override
    public void subscribe() {

    }

    /**
     * The view is told about the sign-in as soon as any response arrives, whatever it contains.
     */
    public void onSign() {
        compositeDisposable.add(serviceManager.doSign()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(booleanResponsesBean -> mView.doSign(), throwable -> {
                }));
    }

    /**
     * taskId is passed through unchanged. As with onSign, any response counts as done.
     */
    public void doTask(String taskId) {
        compositeDisposable.add(serviceManager.doTask(taskId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(booleanResponsesBean -> mView.doTask(), throwable -> {
                }));
    }
}
