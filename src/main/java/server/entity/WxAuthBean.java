/*
 * Holds the fields read from a WeChat oauth2 token answer. errcode is 0 whenever the JSON omits
 * it, and each string stays null if its key is absent.
 */
package server.entity;

/**
 * The WeChat oauth2 access_token answer.
 */
public class WxAuthBean {
    private int errcode;
    private String access_token;
    private String openid;
    private String unionid;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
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
}
