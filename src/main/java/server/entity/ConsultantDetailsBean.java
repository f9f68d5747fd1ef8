/*
 * Holds a consultant's detail page: the broker's profile and service introduction, then three
 * sections (user comments, questions with answers, and the broker's own comments on houses), each
 * given as a count plus a list of entries. Every member is a plain getter or setter. Each count is
 * stored apart from its list and never derived from it, so a count can exceed the entries held, as
 * when user_comment_count is 12 but user_comment_data holds 3.
 */
package server.entity;

import java.util.List;

/**
 * A consultant's profile with the first comments, questions and building interpretations.
 */
public class ConsultantDetailsBean {
    private UserInfoBean broker_info;
    private String broker_sevice_introduce;
    /**
     * user_comment_count reads 0 when absent, while an absent user_comment_data stays null rather
     * than empty, so a section may need both checks before it is shown.
     */
    private int user_comment_count;
    private List<UserCommentDataBean> user_comment_data;
    /**
     * question_count and question_data follow the same rule: neither is checked against the other.
     */
    private int question_count;
    private List<QuestionDataBean> question_data;
    /**
     * borker_comment_count pairs with borker_comment_data under the same count-versus-list rule,
     * and the accessors keep the field spelling.
     */
    private int borker_comment_count;
    private List<BorkerCommentDataBean> borker_comment_data;

    public UserInfoBean getBroker_info() {
        return broker_info;
    }

    public void setBroker_info(UserInfoBean broker_info) {
        this.broker_info = broker_info;
    }

    public String getBroker_sevice_introduce() {
        return broker_sevice_introduce;
    }

    public void setBroker_sevice_introduce(String broker_sevice_introduce) {
        this.broker_sevice_introduce = broker_sevice_introduce;
    }

    public int getUser_comment_count() {
        return user_comment_count;
    }

    public void setUser_comment_count(int user_comment_count) {
        this.user_comment_count = user_comment_count;
    }

    public List<UserCommentDataBean> getUser_comment_data() {
        return user_comment_data;
    }

    public void setUser_comment_data(List<UserCommentDataBean> user_comment_data) {
        this.user_comment_data = user_comment_data;
    }

    public int getQuestion_count() {
        return question_count;
    }

    public void setQuestion_count(int question_count) {
        this.question_count = question_count;
    }

    public List<QuestionDataBean> getQuestion_data() {
        return question_data;
    }

    public void setQuestion_data(List<QuestionDataBean> question_data) {
        this.question_data = question_data;
    }

    public int getBorker_comment_count() {
        return borker_comment_count;
    }

    public void setBorker_comment_count(int borker_comment_count) {
        this.borker_comment_count = borker_comment_count;
    }

    public List<BorkerCommentDataBean> getBorker_comment_data() {
        return borker_comment_data;
    }

    public void setBorker_comment_data(List<BorkerCommentDataBean> borker_comment_data) {
        this.borker_comment_data = borker_comment_data;
    }

    /**
     * One user comment, holding its own minimal author type with nickname and avatar only, rather
     * than the UserInfoBean that the broker profile uses.
     */
    public static class UserCommentDataBean {
        /**
         * star is an int that reads 0 when absent, with star_text stored separately and not
         * derived from it.
         */
        private int star;
        private String star_text;
        private String content;
        private String createtime_text;
        private UserBean user;

        public int getStar() {
            return star;
        }

        public void setStar(int star) {
            this.star = star;
        }

        public String getStar_text() {
            return star_text;
        }

        public void setStar_text(String star_text) {
            this.star_text = star_text;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreatetime_text() {
            return createtime_text;
        }

        public void setCreatetime_text(String createtime_text) {
            this.createtime_text = createtime_text;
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
        }
    }

    /**
     * One question entry; question and answer are set separately, so an entry can hold a question
     * whose answer is still null.
     */
    public static class QuestionDataBean {
        private String question;
        private String answer;
        private String createtime_text;
        private UserBean user;

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getCreatetime_text() {
            return createtime_text;
        }

        public void setCreatetime_text(String createtime_text) {
            this.createtime_text = createtime_text;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * This UserBean carries only a nickname; it is a different class from
         * UserCommentDataBean.UserBean, so the two cannot be swapped.
         */
        public static class UserBean {
            private String nickname;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }
        }
    }

    /**
     * One broker comment on a house; its fields mirror server.entity.CommentItemBean without star,
     * star_text and images_arr, but as a separate type an instance of one is not an instance of
     * the other.
     */
    public static class BorkerCommentDataBean {
        private int house_id;
        private String content;
        private String createtime_text;
        private UserInfoBean user;
        private HouseBean house;
        /**
         * expand starts false in each new instance and has no setter other than setExpand in this
         * class.
         */
        private boolean expand;

        public int getHouse_id() {
            return house_id;
        }

        public void setHouse_id(int house_id) {
            this.house_id = house_id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreatetime_text() {
            return createtime_text;
        }

        public void setCreatetime_text(String createtime_text) {
            this.createtime_text = createtime_text;
        }

        public UserInfoBean getUser() {
            return user;
        }

        public void setUser(UserInfoBean user) {
            this.user = user;
        }

        public HouseBean getHouse() {
            return house;
        }

        public void setHouse(HouseBean house) {
            this.house = house;
        }

        public boolean isExpand() {
            return expand;
        }

        public void setExpand(boolean expand) {
            this.expand = expand;
        }

        /**
         * Carries only the house name; the house_id on the enclosing entry is stored apart and not
         * checked against it.
         */
        public static class HouseBean {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
