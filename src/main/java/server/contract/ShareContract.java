/*
 * Share screen contract. init returns a MutableLiveData string to observe, while initConfig
 * reports its string through the view's setConfig.
 */
package server.contract;

import androidx.lifecycle.MutableLiveData;

import server.BasePresenter;
import server.BaseView;

public class ShareContract {
    public interface Presenter extends BasePresenter {
        MutableLiveData<String> init();

        void initConfig();
    }

    public interface View extends BaseView {
        void setConfig(String config);

    }
}
