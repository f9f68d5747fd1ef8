/*
 * Holds a house's default broker as a user id plus a nested user profile of nickname, avatar and
 * service count; the accessors are plain and check nothing.
 */
package server.entity;

/**
 * The default broker of a house.
 */
public class DefaultBrokerBean {
    private int user_id;
    /**
     * user can be null while user_id is set, as the two are stored apart; user_id and service_num
     * read 0 when absent.
     */
    private UserBean user;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public static class UserBean {
        private String nickname;
        private String avatar;
        private int service_num;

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

        public int getService_num() {
            return service_num;
        }

        public void setService_num(int service_num) {
            this.service_num = service_num;
        }
    }
}
