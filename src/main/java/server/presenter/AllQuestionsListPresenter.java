/*
 * Loads one page of questions for a view, filtered by tag, image flag, house and broker id.
 * subscribe() builds the ServiceManager and CompositeDisposable that getQuestionList uses, so it
 * must run first, and unSubscribe() disposes any pending request. The request runs on the io
 * scheduler and the result is handled on the main thread, where a success code passes the list to
 * the view and any other code or a thrown error goes to showError.
 */
package server.presenter;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import server.ServiceManager;
import server.contract.AllQuestionsListContract;

public class AllQuestionsListPresenter implements AllQuestionsListContract.Presenter {

    private Context mContext;
    private AllQuestionsListContract.View mView;
    private ServiceManager serviceManager;
    private CompositeDisposable compositeDisposable;

    public AllQuestionsListPresenter(Context context, AllQuestionsListContract.View view) {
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
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    @Override
    public void getQuestionList(int page, int tags_id, int is_has_image, int house_id, int broker_user_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("tags_id", tags_id);
        map.put("is_has_image", is_has_image);
        map.put("house_id", house_id);
        map.put("broker_user_id", broker_user_id);
        compositeDisposable.add(serviceManager.getBuyAskList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.isCodeSuccess()) {
                        // The last-page flag is true once last_page <= the requested page, e.g.
                        // page 3 of 3 gives true and page 2 of 3 gives false.
                        mView.setQuestionList(bean.getData().getData(), page, bean.getData().getLast_page() <= page);
                    } else {
                        mView.showError(bean.getMsg());
                    }
                }, throwable -> mView.showError(throwable.getMessage())));
    }
}
