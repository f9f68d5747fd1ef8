/*
 * Splash screen contract. initConfig on the presenter leads to setConfig on the view with a Config
 * object.
 */
package server.contract;

import com.example.ymt.bean.Config;

import server.BasePresenter;
import server.BaseView;

public class SplashContract {
    public interface Presenter extends BasePresenter {
        void initConfig();
    }

    public interface View extends BaseView {
        void setConfig(Config config);

    }
}
