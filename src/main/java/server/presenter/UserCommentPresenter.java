/*
 * Serves a house's comments in pages, filtered by comment type and search type, plus a
 * string-to-integer summary for the same house. getInterpretList keeps the next page in page,
 * which a refresh resets and a successful response advances from the server's current_page.
 * getCommentInfo writes into a LiveData the caller owns instead of returning one. subscribe() must
 * be called before either method.
 */
package server.presenter;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import server.ServiceManager;
import server.contract.UserCommentContract;

public class UserCommentPresenter implements UserCommentContract.Presenter {
    private Context mContext;
    private UserCommentContract.View mView;
    private ServiceManager serviceManager;
    private CompositeDisposable compositeDisposable;
    /**
     * Next page to request; it changes only on a refresh or a successful response, so after a
     * failure the same page is fetched again.
     */
    private int page = 1;

    public UserCommentPresenter(Context mContext, UserCommentContract.View mView) {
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
    public void getInterpretList(boolean refresh, int houseId, int commentType, int searchType) {
        if (refresh)
            page = 1;

        Map<String, Object> param = new HashMap<>();
        param.put("house_id", houseId);
        // type is always 1 here. commentType goes into comment_type and searchType into
        // search_type.
        param.put("type", 1);
        param.put("comment_type", commentType);
        param.put("search_type", searchType);
        param.put("page", page);
        compositeDisposable.add(serviceManager.
                getAllCommentList(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isCodeSuccess()) {
                        // A response with current_page 2 sets page to 3 for the next call without
                        // refresh.
                        page = response.getData().getCurrent_page() + 1;
                        // The refresh flag captured at call time goes to the view together with
                        // the page data.
                        mView.setList(response.getData(), refresh);
                    } else
                        mView.showError(response.getMsg());
                }, throwable -> {
                    mView.showError(throwable.getMessage());
                }));

    }

    @Override
    public void getCommentInfo(MutableLiveData<Map<String, Integer>> data, int houseId) {
        Map<String, Object> param = new HashMap<>();
        param.put("house_id", houseId);
        compositeDisposable.add(serviceManager.
                getCommentInfo(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isCodeSuccess())
                        data.setValue(response.getData());
                    else
                        mView.showError(response.getMsg());
                }, throwable -> {
                    mView.showError(throwable.getMessage());
                }));
    }
}
