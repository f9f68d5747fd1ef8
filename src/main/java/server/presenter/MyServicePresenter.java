/*
 * Loads the user's services page by page for a list view. loadMyService keeps the next page in
 * page: it resets to 1 on refresh and becomes the reply's current_page plus one on success.
 * subscribe must create the service and the composite before loading, and unSubscribe cancels
 * pending requests.
 */
package server.presenter;

import android.content.Context;

import com.example.ymt.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import server.ServiceManager;
import server.contract.MyServiceContract;
import server.entity.request.PageRequest;

public class MyServicePresenter implements MyServiceContract.Presenter {

    private MyServiceContract.View mView;
    private ServiceManager serviceManager;
    private CompositeDisposable compositeDisposable;
    private Context mContext;
    private int page = 1;

    /**
     * The context is kept for two uses: building the ServiceManager and reading the request_fail
     * string resource.
     */
    public MyServicePresenter(Context context, MyServiceContract.View mView) {
        this.mContext = context;
        this.mView = mView;
    }

    @Override
    public void loadMyService(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        }
        compositeDisposable.add(serviceManager.getMyService(new PageRequest(page))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.isCodeSuccess()) {
                        // For a reply with current_page 5, the next page requested is 6.
                        page = bean.getData().getCurrent_page() + 1;
                        mView.setList(bean.getData(), isRefresh);
                    } else {
                        // A failure code shows the localized request_fail string rather than the
                        // server's message. The exception path below still shows the throwable's
                        // message.
                        mView.showError(mContext.getString(R.string.request_fail));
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
