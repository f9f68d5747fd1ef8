/*
 * Loads the user's favorites page by page and cancels single favorites through the collect
 * request. loadFavorites keeps the next page in a field that a first load resets. cancelFavorite
 * leaves that field alone, so the list on screen changes only when the view reloads it after
 * cancelSuccess(). subscribe() must be called first to create the service and the disposable
 * container.
 */
package server.presenter;

import android.content.Context;

import com.example.ymt.adapter.MyFavoriteAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import server.ServiceManager;
import server.contract.MyFavoriteContract;
import server.entity.request.PageRequest;

public class FavoritePresenter implements MyFavoriteContract.Presenter {
    private Context mContext;
    private MyFavoriteContract.View mView;

    private ServiceManager serviceManager;
    private CompositeDisposable compositeDisposable;

    /**
     * Next favorites page to request, set to the reply's current_page plus 1 after each success.
     */
    private int page = 1;

    public FavoritePresenter(Context mContext, MyFavoriteContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
    }

    @Override
    public void loadFavorites(boolean isFirst) {
        if (isFirst) {
            page = 1;
        }
        compositeDisposable.add(serviceManager.getMyFavorite(new PageRequest(page))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pageBean -> {
                    if (pageBean.isCodeSuccess()) {
                        // Example: a reply with current_page 1 makes the following non-first load
                        // request page 2.
                        page = pageBean.getData().getCurrent_page() + 1;
                        mView.setList(pageBean.getData(),isFirst);
                    } else {
                        mView.showError(pageBean.getMsg());
                    }
                }, throwable -> {
                    mView.showError(throwable.getMessage());
                }));
    }

    @Override
    public void cancelFavorite(int houseId, int houseLayoutId, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        // Only one id goes out: house_id when type equals FAVORITE_HOUSE, and house_layout_id for
        // any other type. The other id argument is ignored.
        if (type == MyFavoriteAdapter.FAVORITE_HOUSE) {
            map.put("house_id", houseId);
        } else {
            map.put("house_layout_id", houseLayoutId);
        }
        // The cancel goes through the same collect request, with type sent next to the chosen id.
        compositeDisposable.add(serviceManager.collect(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseBeanResponseBean -> {
                    if (baseBeanResponseBean.isCodeSuccess()) {
                        mView.cancelSuccess();
                    } else {
                        mView.showError(baseBeanResponseBean.getMsg());
                    }
                }, throwable -> {
                    mView.showError(throwable.getMessage());
                }));
    }

    @Override
    public void subscribe() {
        this.serviceManager = new ServiceManager(mContext);
        this.compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void unSubscribe() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }
}
