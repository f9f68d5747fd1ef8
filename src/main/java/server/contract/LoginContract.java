/*
 * Declares the login pair: sending a code, then logging in by mobile and code, through
 * getQQUserInfo with a token and open id, or through pullWx, ending in doLoginSuccess or
 * toBindMobile.
 */
package server.contract;

import java.util.Map;

import server.BasePresenter;
import server.BaseView;
import server.entity.UserInfoEntity;

public class LoginContract {
    public interface LoginView extends BaseView{
        /**
         * 发送验证码成功
         */
        void onSendSuccess();
        /**
         * Send failure and send error both carry a String, so the view can show a message for
         * either outcome.
         */
        void onSendFailed(String result);
        void onSendError(String result);
        void doLoginSuccess(UserInfoEntity result);
        /**
         * Carries the unionId, appOpenId, qqOpenId, nickname, gender and avatar fields that
         * BindMobileContract.bindMobile also takes.
         */
        void toBindMobile(String unionId,String appOpenId,String qqOpenId,String nickname,
                          String gender,String avatar);
    }

    public interface LoginPresenter extends BasePresenter{
        /**
         * 获取验证码
         */
        void sendSms(Map<String,Object> map);
        /**
         * Unlike sendSms, which takes a parameter map, this takes the mobile number and code as
         * plain strings.
         */
        void doMobileLogin(String mobile,String smsCode);
        void getQQUserInfo(String token,String openId);
        void pullWx();
    }
}
