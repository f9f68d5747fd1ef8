/*
 * Pairs a numeric result code with a nested UserinfoBean. userinfo stays null when the answer has
 * no such object, so code must check it before use.
 */
package server.entity;

/**
 * The login answer, also kept as JSON by UserUtils.
 */
public class UserInfoEntity {
    /**
     * Defaults to 0 when the key is missing, so a missing code and a code of 0 look the same.
     */
    private int code;
    private UserinfoBean userinfo;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserinfoBean userinfo) {
        this.userinfo = userinfo;
    }

    public static class UserinfoBean {
        private int user_id;
        private String nickname;
        private String avatar;
        private String mobile;
        private int gender;
        /**
         * An int flag rather than a boolean, so callers test its number; the class gives no named
         * constants for its values.
         */
        private int is_broker;
        /**
         * The token is held in memory as plain text alongside the profile, and this class has no
         * expiry field for it.
         */
        private String token;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public int getIs_broker() {
            return is_broker;
        }

        public void setIs_broker(int is_broker) {
            this.is_broker = is_broker;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
