/*
 * Fetches one page of interpretation comments for a given broker and passes it to the view with a
 * flag saying whether it is the last page. subscribe() must run first to create the ServiceManager
 * and CompositeDisposable; unSubscribe() cancels pending requests.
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
import server.contract.BuildingInterpretListContract;

/**
 * 楼盘解读Presenter
 */
public class BuildingInterpretListPresenter implements BuildingInterpretListContract.Presenter{

    private Context mContext;
    private BuildingInterpretListContract.View mView;
    private ServiceManager serviceManager;
    private CompositeDisposable compositeDisposable;

    public BuildingInterpretListPresenter(Context mContext, BuildingInterpretListContract.View mView) {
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
    public void getInterpretList(int brokerUserId, int page) {
        Map<String,Object> request=new HashMap<>();
        // type and comment_type are fixed, so only the broker and the page vary between calls.
        request.put("type",1);
        request.put("comment_type",2);
        request.put("broker_user_id",brokerUserId);
        request.put("page",page);
        compositeDisposable.add(
         serviceManager.getAllCommentList(request)
             .subscribeOn(Schedulers.io())
             .observeOn(AndroidSchedulers.mainThread())
             .subscribe(bean -> {
                 if (bean.isCodeSuccess()) {
                     // The last-page flag is true when last_page is not above the requested page:
                     // with last_page 3, page 2 gives false and page 3 gives true.
                     mView.setInterpretList(bean.getData().getData(),page,bean.getData().getLast_page()>page?false:true);
                 } else {
                     // A non-success code is shown as an empty first page marked as last, not as
                     // an error; only transport failures reach showError.
                     mView.setInterpretList(new ArrayList<>(),1,true);
                 }
             }, e -> mView.showError(e.getMessage()))

        );
    }
}
