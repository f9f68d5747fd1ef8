/*
 * Pages through commission records and keeps the next page number in the presenter, so the view
 * only says whether it is refreshing. subscribe() creates the ServiceManager and
 * CompositeDisposable that loadRecord needs; unSubscribe() cancels a pending load.
 */
package server.presenter;

import android.content.Context;

import com.example.ymt.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import server.ServiceManager;
import server.contract.CommissionDetailContract;
import server.entity.request.PageRequest;

/**
 * 佣金明细Presenter
 */
public class CommissionDetailPresenter implements CommissionDetailContract.Presenter{
    private Context mContext;
    private CommissionDetailContract.View mView;
    private ServiceManager serviceManager;
    private CompositeDisposable compositeDisposable;

    /**
     * Next page to request; it starts at 1 and is reset to 1 by a refresh.
     */
    private int page=1;

    public CommissionDetailPresenter(Context mContext, CommissionDetailContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
    }

    @Override
    public void loadRecord(boolean isRefresh) {
        if (isRefresh) {
            page=1;
        }
        compositeDisposable.add(
          serviceManager.getCommissionDetail(new PageRequest(page))
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(bean -> {
                  if (bean.isCodeSuccess()) {
                      // The next page is taken from the server's current_page rather than from the
                      // value sent, so current_page 2 sets page to 3. On failure page is
                      // unchanged, and the next load asks for the same page again.
                      page=bean.getData().getCurrent_page();
                      page+=1;
                      mView.setList(bean.getData(), isRefresh);
                  } else {
                      mView.showError(mContext.getString(R.string.request_fail));
                  }
              }, e -> mView.showError(e.getMessage()))
        );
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
