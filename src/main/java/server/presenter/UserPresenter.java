/*
 * Fills a user profile screen in two stages: cached user details first, then server data. initInfo
 * pushes the locally stored nickname, avatar and broker flag at once, then starts two independent
 * requests, one for money and sign-in score and one for four counters, which may complete in
 * either order. initConfig separately fetches the prize description and share image. subscribe()
 * must run before initInfo or initConfig.
 */
package server.presenter;

import android.content.Context;

import com.example.ymt.util.UserUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import server.ServiceManager;
import server.contract.UserContract;
import server.entity.MineInfoEntity;
import server.entity.UserInfoBean;
import server.entity.UserInfoEntity;

public class UserPresenter implements UserContract.UserPresenter {

    private Context mContext;
    private UserContract.UserView mUserView;
    private ServiceManager serviceManager;
    private CompositeDisposable compositeDisposable;

    public UserPresenter(Context context, UserContract.UserView userView) {
        mContext = context;
        mUserView = userView;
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
    public void initInfo() {
        // Cached values reach the view before any network call, so the screen is filled even when
        // both requests fail; a null userinfo skips this step.
        UserInfoEntity.UserinfoBean userinfo = UserUtils.getUserInfo().getUserinfo();
        if (userinfo != null) {
            mUserView.setUserName(userinfo.getNickname());
            // The school line is always set to an empty string.
            mUserView.setUserSchool("");
            mUserView.setAvatar(userinfo.getAvatar());
            // An is_broker of 2 counts as a broker; any other value, such as 0 or 1, gives false.
            mUserView.setIsBroker(userinfo.getIs_broker()==2);
        }


        //用户个人信息
        compositeDisposable.add(serviceManager.
                getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A refused response is dropped without any message, leaving the cached values
                    // on screen; only transport errors reach showError.
                    if (response.isCodeSuccess()) {
                        UserInfoBean data = response.getData();
                        mUserView.setCommission(data.getMoney());
                        mUserView.setIntegral(data.isToday_is_sign(),data.getNow_sign_score());
                    }
                }, throwable -> {
                    mUserView.showError(throwable.getMessage());
                }));


        //获取用户信息
        compositeDisposable.add(serviceManager.
                getMineInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isCodeSuccess()) {
                        MineInfoEntity data = response.getData();
                        // Arguments go in the order team, rights, service, then view numbers,
                        // following the left-to-right order in the setter's name.
                        mUserView.setStaticsLeftToRight(data.getTeam_num(), data.getRights_num(), data.getService_num(), data.getView_num());
                    }
                }, throwable -> {
                    mUserView.showError(throwable.getMessage());
                }));

    }

    @Override
    public void initConfig() {
        compositeDisposable.add(serviceManager.
                initConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isCodeSuccess())
                        mUserView.setConfig(response.getData().getDraw_prize_discription(), response.getData().getShare_image());
                    else
                        mUserView.showError(response.getMsg());
                }, throwable -> {
                    mUserView.showError(throwable.getMessage());
                }));
    }
}
