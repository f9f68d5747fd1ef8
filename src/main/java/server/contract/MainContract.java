/*
 * checkVersion sends the current version name, and the view receives the outcome as a
 * CheckVersionBean in onCheckVersionResult.
 */
package server.contract;

import server.BasePresenter;
import server.BaseView;
import server.entity.CheckVersionBean;

public class MainContract {
    public interface View extends BaseView{
        void onCheckVersionResult(CheckVersionBean data);
    }

    public interface Presenter extends BasePresenter{
        void checkVersion(String currentVersionName);
    }
}
