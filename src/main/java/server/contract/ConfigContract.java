/*
 * getConfig returns a MutableLiveData holding Config, so callers observe the value; the view
 * declares no methods of its own.
 */
package server.contract;

import androidx.lifecycle.MutableLiveData;

import com.example.ymt.bean.Config;

import server.BasePresenter;
import server.BaseView;

public class ConfigContract {
    public interface View extends BaseView{

    }

    public interface Presenter extends BasePresenter{
        MutableLiveData<Config> getConfig();
    }
}
