/*
 * Holds the profile fields of a WeChat user answer, matched by exact field name since none carry
 * @SerializedName. errcode defaults to 0 when it is omitted.
 */
package server.entity;

/**
 * The WeChat sns/userinfo answer.
 */
public class WxUserInfo {
    private int errcode;
    private String openid;
    private String unionid;
    private String nickname;
    /**
     * sex stays a raw int and headimgurl a raw string; nothing here maps the code or checks the
     * address.
     */
    private int sex;
    private String headimgurl;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }
}
