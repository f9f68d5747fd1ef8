/*
 * Validates a question about a house, submits it, and reports success or an error to the view.
 * submitQuestion needs the service and the composite created by subscribe. unSubscribe disposes
 * the composite, so a reply that arrives after teardown is not delivered.
 */
package server.presenter;

import android.content.Context;
import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import server.ServiceManager;
import server.contract.MyQuestionsContract;

public class MyQuestionsPresenter implements MyQuestionsContract.Presenter {

    private MyQuestionsContract.View mView;
    private ServiceManager serviceManager;
    private CompositeDisposable compositeDisposable;
    private Context mContext;

    public MyQuestionsPresenter(Context context, MyQuestionsContract.View view) {
        mContext = context;
        mView = view;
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
    public void submitQuestion(String content, int houseId) {
        // Null or empty content ends the call with a fixed prompt through showError, and no
        // request is sent.
        if (TextUtils.isEmpty(content)) {
            mView.showError("请输入您的问题");
            return;
        }
        // The content goes under the key question, and the house id goes under house_ids as a
        // single int.
        Map<String, Object> map = new HashMap<>();
        map.put("question", content);
        map.put("house_ids", houseId);
        compositeDisposable.add(serviceManager.submitBuyAsk(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Only a success code calls submitSuccess. Otherwise the server message, or
                    // the exception message, goes to showError.
                    if (bean.isCodeSuccess()) {
                        mView.submitSuccess();
                    } else {
                        mView.showError(bean.getMsg());
                    }
                }, throwable -> mView.showError(throwable.getMessage())));
    }
}
