/*
 * getTrendsData sends a parameter map; getDataSuccess carries no data, while the failure and error
 * callbacks each receive a message string.
 */
package server.contract;

import java.util.Map;

import server.BasePresenter;
import server.BaseView;

public class HouseTrendsContract {
    public interface HouseTrendsView extends BaseView{
        void getDataSuccess();
        void getDataFailed(String result);
        void getDataError(String error);

    }

    public interface HouseTrendsPresenter extends BasePresenter{
        void getTrendsData(Map<String,Object> map);
    }
}
