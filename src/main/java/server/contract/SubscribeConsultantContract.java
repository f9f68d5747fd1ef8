package server.contract;

import server.BasePresenter;
import server.BaseView;

public class SubscribeConsultantContract {
    public interface View extends BaseView {
        void subscribeSuccess(String mobile);
    }

    public interface Presenter extends BasePresenter {
        void subscribeConsultant(int userId, int userType, int payType, int howMany, String remark);
    }
}
