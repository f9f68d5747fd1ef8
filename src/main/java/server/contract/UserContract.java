package server.contract;

import server.BasePresenter;
import server.BaseView;

public class UserContract {
    public interface UserView extends BaseView {
        void setConfig(String xy, String contact);

        void setAvatar(String avatar);

        void setUserName(String userName);

        void setUserSchool(String school);

        void setIsBroker(boolean isBroker);

        void setCommission(String commission);

        void setIntegral(boolean supportSign, String integral);

        void setStaticsLeftToRight(int owner, int teams, int customer, int commission);
    }

    public interface UserPresenter extends BasePresenter {
        void initConfig();

        void initInfo();
    }
}
