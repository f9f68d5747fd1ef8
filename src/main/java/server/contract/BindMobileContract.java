package server.contract;

import server.BasePresenter;
import server.BaseView;
import server.entity.UserInfoEntity;

/**
 * 绑定手机号 合约类
 */
public class BindMobileContract {

    /**
     * View层
     */
    public interface View extends BaseView{

        /**
         * 发送短信验证码成功
         */
        void onSendSuccess();

        /**
         * 绑定成功
         * @param userInfoData 用户信息
         */
        void bindSuccess(UserInfoEntity userInfoData);
    }

    /**
     * Presenter层  业务层
     */
    public interface Presenter extends BasePresenter{

        /**
         * 发送验证码
         * @param mobile 手机号码
         */
        void sendSms(String mobile);
        /**
         * 绑定手机号码
         *
         * @param unionId
         * @param appOpenId
         * @param qqOpenId
         * @param nickname
         * @param gender
         * @param avatar
         * @param mobile
         * @param captcha  验证码
         */
        void bindMobile(String unionId, String appOpenId, String qqOpenId, String nickname, String gender, String avatar, String mobile, String captcha);
    }
}
