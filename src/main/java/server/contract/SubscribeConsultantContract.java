/*
 * Subscribes the user to a consultant by type, subscribe type, house, broker and mobile number.
 * subscribeSuccess hands the mobile number back.
 */
package server.contract;

import server.BasePresenter;
import server.BaseView;

public class SubscribeConsultantContract {
    public interface View extends BaseView {
        void subscribeSuccess(String mobile);
    }

    public interface Presenter extends BasePresenter {
        void subscribeConsultant(int type, int subscribeType, int houseId, int brokerUserId, String mobile);
    }
}
