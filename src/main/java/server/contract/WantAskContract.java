/*
 * Lets the user submit a question to a broker or subscribe to a consultant, each with its own
 * success callback. subscribeSuccess passes the mobile number back.
 */
package server.contract;

import server.BasePresenter;
import server.BaseView;

public class WantAskContract {
    public interface Presenter extends BasePresenter {
        void submitQuestion(String question, int brokerUserId);

        void subscribeConsultant(int type, int subscribeType, int houseId, int brokerUserId, String mobile);

    }

    public interface View extends BaseView {
        void submitSuccess();

        void subscribeSuccess(String mobile);
    }
}
