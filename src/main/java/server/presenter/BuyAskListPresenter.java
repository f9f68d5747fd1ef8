/*
 * Fetches pages of buy-and-ask questions filtered by tag, image presence and keyword, and sends
 * praises from the list. The ServiceManager and CompositeDisposable used by both calls exist only
 * after subscribe(); unSubscribe() cancels pending requests. Paging state is kept by the caller:
 * each response is handed to the view with the page it answers and a last-page flag.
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
import server.contract.BuyAskListContract;

/**
 * 购房问题列表presenter
 */
public class BuyAskListPresenter implements BuyAskListContract.Presenter{

    private Context mContext;
    private BuyAskListContract.View mView;

    private ServiceManager serviceManager;
    private CompositeDisposable compositeDisposable;

    public BuyAskListPresenter(Context mContext, BuyAskListContract.View mView) {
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
    public void getQuestionList(int page, int categoryId,int isPic,String keyword) {
        Map<String,Object> request=new HashMap<>();
        // All four filters are put into the request exactly as given, including a null keyword;
        // this class applies no defaults.
        request.put("page",page);
        request.put("tags_id",categoryId);
        request.put("is_has_image",isPic);
        request.put("keyword",keyword);
        compositeDisposable.add(
         serviceManager.getBuyAskList(request)
             .subscribeOn(Schedulers.io())
             .observeOn(AndroidSchedulers.mainThread())
             .subscribe(bean -> {
                if (bean.isCodeSuccess()) {
                    // The last page is flagged when last_page is not greater than page. For
                    // example, last_page 5 with page 5 gives true, and with page 4 gives false.
                    mView.setQuestionList(bean.getData().getData(),page,bean.getData().getLast_page()>page?false:true);
                } else {
                    // A failed code yields an empty page 1 marked as last instead of an error
                    // message.
                    mView.setQuestionList(new ArrayList<>(),1,true);
                }
             }, e -> mView.showError(e.getMessage()))
        );
    }

    @Override
    public void doPraise(int id) {
        Map<String,Object> request=new HashMap<>();
        request.put("id",id);
        compositeDisposable.add(
            serviceManager.praiseBuyAsk(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.isCodeSuccess()) {
                        mView.praiseSuccess();
                    } else {
                        mView.showError(bean.getMsg());
                    }
                }, e -> mView.showError(e.getMessage())));
    }
}
