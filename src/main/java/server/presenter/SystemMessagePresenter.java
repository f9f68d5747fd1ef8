/*
 * Pages through system messages from the server, keeping the next page number in page between
 * calls. load(true) restarts from page 1, while load(false) continues from where the last
 * successful load left off. The view receives each page together with the refresh flag.
 */
package server.presenter;

import android.content.Context;

import com.example.ymt.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import server.ServiceManager;
import server.contract.SystemMessageContract;
import server.entity.request.PageRequest;

public class SystemMessagePresenter implements SystemMessageContract.Presenter {

    private Context mContext;
    private SystemMessageContract.View mView;
    private ServiceManager serviceManager;
    private CompositeDisposable compositeDisposable;
    /**
     * Next page to request; only a successful response advances it, so after a failed load the
     * next call requests the same page again.
     */
    private int page = 1;

    public SystemMessagePresenter(Context mContext, SystemMessageContract.View mView) {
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
    public void load(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        }

        compositeDisposable.add(serviceManager
                .getSystemMessage(new PageRequest(page))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isCodeSuccess()) {
                        // The next page comes from the server's current_page rather than a local
                        // increment: a refresh requests page 1, the server answers current_page 1,
                        // and page becomes 2.
                        page = response.getData().getCurrent_page() + 1;
                        mView.setList(response.getData(), isRefresh);
                    } else
                        mView.showError(mContext.getString(R.string.request_fail));
                }, throwable -> {
                    mView.showError(throwable.getMessage());
                }));

    }
}
