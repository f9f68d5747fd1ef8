/*
 * getDefaultBroker takes a house id, and the view receives the DefaultBrokerBean result through
 * setDefaultBroker.
 */
package server.contract;

import server.BasePresenter;
import server.BaseView;
import server.entity.DefaultBrokerBean;

/**
 * 户型列表
 */
public class HouseTypeContract {
    public interface View extends BaseView {
        void setDefaultBroker(DefaultBrokerBean data);
    }

    public interface Presenter extends BasePresenter {
        void getDefaultBroker(int houseId);
    }
}
