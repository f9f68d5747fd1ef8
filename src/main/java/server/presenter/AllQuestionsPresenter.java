/*
 * Fetches the question categories and hands them to the view. subscribe() must run before
 * getCategory, since it creates the ServiceManager and the CompositeDisposable that holds the
 * call, and unSubscribe() disposes it. The call runs on io and reports on the main thread.
 */
package server.presenter;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import server.ServiceManager;
import server.contract.AllQuestionsContract;
import server.entity.response.CategoryBean;

public class AllQuestionsPresenter implements AllQuestionsContract.Presenter {

    private Context mContext;
    private AllQuestionsContract.View mView;
    private ServiceManager serviceManager;
    private CompositeDisposable compositeDisposable;

    public AllQuestionsPresenter(Context context, AllQuestionsContract.View view) {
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
    public void getCategory() {
        compositeDisposable.add(serviceManager.getBuyAskCategory()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.isCodeSuccess()) {
                        List<CategoryBean> list = bean.getData();
                        // Two local entries are put at the front, so a server list [A, B] becomes
                        // [全部, 有图, A, B]; the list returned by getData is changed in place and the
                        // server categories shift down by two positions.
                        list.add(0, new CategoryBean("全部", 1));
                        list.add(1, new CategoryBean("有图", 2));
                        mView.setCategory(list);
                    } else {
                        mView.showError(bean.getMsg());
                    }
                }, throwable -> mView.showError(throwable.getMessage())));
    }
}
