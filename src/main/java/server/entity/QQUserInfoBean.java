/*
 * Plain holder for a QQ user info answer, with ret and msg beside the profile fields; there is no
 * logic.
 */
package server.entity;

/**
 * The QQ user info answer (graph.qq.com).
 */
public class QQUserInfoBean {
    /**
     * Defaults to 0 when the answer has no ret, so a missing value reads the same as a returned 0.
     */
    private int ret;
    private String msg;
    private String nickname;
    private String gender;
    private String avatar;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
