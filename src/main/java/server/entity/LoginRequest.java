package server.entity;

/**
 * The body of the mobile login, the WeChat/QQ login and the mobile binding: Gson writes every
 * field that was set (null fields are left out).
 */
public class LoginRequest {
    private String mobile;
    private String captcha;
    private String unionid;
    private String app_openid;
    private String qq_openid;
    private String nickname;
    private String gender;
    private String avatar;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public void setApp_openid(String app_openid) {
        this.app_openid = app_openid;
    }

    public void setQq_openid(String qq_openid) {
        this.qq_openid = qq_openid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
