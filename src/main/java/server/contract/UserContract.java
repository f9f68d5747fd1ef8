/*
 * Profile summary contract. initConfig yields the prize description and share image through
 * setConfig. initInfo fills the view piece by piece: avatar, name, school, broker flag,
 * commission, the integral with a signedToday flag, and four counts in left-to-right order.
 */
package server.contract;

import server.BasePresenter;
import server.BaseView;

public class UserContract {
    public interface UserView extends BaseView {
        void setConfig(String prizeDescription, String shareImage);

        void setAvatar(String avatar);

        void setUserName(String userName);

        void setUserSchool(String school);

        void setIsBroker(boolean isBroker);

        void setCommission(String commission);

        void setIntegral(boolean signedToday, String integral);

        void setStaticsLeftToRight(int teamNum, int rightsNum, int serviceNum, int viewNum);
    }

    public interface UserPresenter extends BasePresenter {
        void initConfig();

        void initInfo();
    }
}
