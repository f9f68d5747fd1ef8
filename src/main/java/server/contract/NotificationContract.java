/*
 * The presenter takes the caller's MutableLiveData<Boolean> along with the status value, and the
 * view declares no methods of its own.
 */
package server.contract;

import androidx.lifecycle.MutableLiveData;

import server.BasePresenter;
import server.BaseView;

public class NotificationContract {
    public interface View extends BaseView{
    }

    public interface Presenter extends BasePresenter{
        void changeNotificationStatus(MutableLiveData<Boolean> data, int value);
    }
}
