/*
 * Profile screen contract. The presenter fetches and edits user info, uploads an image by path,
 * runs pullWx and logs out. The view gets matching callbacks, including separate setters for
 * nickname, gender and avatar, and paired success and failure callbacks for logout.
 */
package server.contract;

import server.BasePresenter;
import server.BaseView;
import server.entity.UserInfoBean;

public class PersionalContract {
    public interface Presenter extends BasePresenter {
        void getUserInfo();

        void editUserInfo(String avatar, String nickName, String gender, String bio);

        void pullWx();

        void uploadImage(String path);

        void logout();
    }

    public interface View extends BaseView {
        void setUserInfo(UserInfoBean userInfoBean);

        void setNickName(String nick);

        void setGender(String gender);

        void setAvatar(String avatar);

        void editSuccess();

        void onBindSuccess();

        void logoutSuccess();

        void logoutFailed();
    }
}
