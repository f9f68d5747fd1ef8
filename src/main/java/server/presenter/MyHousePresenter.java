/*
 * Fetches the user's house list page by page and passes each page to the view, together with
 * whether it was a refresh. page is the only state shared between calls: it restarts at 1 on
 * refresh and otherwise follows the server's current_page plus one. subscribe must run before
 * load, and unSubscribe disposes pending requests.
 */
package server.presenter;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import server.ServiceManager;
import server.contract.MyHouseContract;
import server.entity.request.PageRequest;

public class MyHousePresenter implements MyHouseContract.Presenter {

    private MyHouseContract.View mView;
    private ServiceManager serviceManager;
    private CompositeDisposable compositeDisposable;
    private Context mContext;
    private int page = 1;

    public MyHousePresenter(Context context, MyHouseContract.View view) {
        mContext = context;
        mView = view;
    }

    @Override
    public void load(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        }
        // PageRequest carries only the page number.
        compositeDisposable.add(serviceManager.getMyHouseList(new PageRequest(page))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(bean -> {
                            if (bean.isCodeSuccess()) {
                                // Taking the page from the reply keeps the counter in step with
                                // the server: a reply for page 2 sets page to 3. A failure code or
                                // an exception leaves page as it was, so the next load retries
                                // that page.
                                page = bean.getData().getCurrent_page() + 1;
                                mView.setList(bean.getData(), isRefresh);
                            } else {
                                mView.showError(bean.getMsg());
                            }
                        }, throwable -> {
                            mView.showError(throwable.getMessage());
                        }));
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
}
