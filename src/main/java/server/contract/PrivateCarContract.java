/*
 * Booking contract. submit sends sex, time, phone, house id and broker id, and submitSuccess
 * passes a mobile number back. getHomManyReserved asks for a count that arrives through
 * setHowManyReserved.
 */
package server.contract;

import server.BasePresenter;
import server.BaseView;

public class PrivateCarContract {
    public interface Presenter extends BasePresenter {
        void submit(int sex, String time, String userPhone, int houseId, int brokerUserId);

        void getHomManyReserved();
    }

    public interface View extends BaseView {
        void submitSuccess(String mobile);

        void setHowManyReserved(int howManyReserved);
    }
}
