/*
 * Plain holder for a question with its answer, counters, tags and two nested people: the asking
 * user, reduced to a nickname, and the answering broker. Fields the answer omits stay null, 0 or
 * false, so the nested objects and the tag list need null checks.
 */
package server.entity;

import java.util.List;

/**
 * One question of the buy/sell Q&A lists, also the head of a question's detail.
 */
public class QuestionBean {
    private int id;
    private String question;
    private String answer;
    private String createtime_text;
    /**
     * like_num and is_like are independent fields. After a local like toggle nothing here updates
     * the count, so callers must change both.
     */
    private int like_num;
    private int view_num;
    /**
     * False when absent, so a missing flag reads as not liked. The accessors are isIs_like and
     * setIs_like.
     */
    private boolean is_like;
    /**
     * An id kept beside the nested broker object; the two are set separately, and nothing here
     * checks that they match.
     */
    private int broker_user_id;
    /**
     * Null when absent; a list of display strings, unlike BrokerBean.tags, which is a single
     * string.
     */
    private List<String> q_and_a_tags_ids_text_arr;
    private UserBean user;
    private BrokerBean broker;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public int getView_num() {
        return view_num;
    }

    public void setView_num(int view_num) {
        this.view_num = view_num;
    }

    public boolean isIs_like() {
        return is_like;
    }

    public void setIs_like(boolean is_like) {
        this.is_like = is_like;
    }

    public int getBroker_user_id() {
        return broker_user_id;
    }

    public void setBroker_user_id(int broker_user_id) {
        this.broker_user_id = broker_user_id;
    }

    public List<String> getQ_and_a_tags_ids_text_arr() {
        return q_and_a_tags_ids_text_arr;
    }

    public void setQ_and_a_tags_ids_text_arr(List<String> q_and_a_tags_ids_text_arr) {
        this.q_and_a_tags_ids_text_arr = q_and_a_tags_ids_text_arr;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public BrokerBean getBroker() {
        return broker;
    }

    public void setBroker(BrokerBean broker) {
        this.broker = broker;
    }

    /**
     * Carries only the nickname, so no other user details are available from a question.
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

    /**
     * Broker profile for the question; its counts are ints that default to 0 when missing, and its
     * strings default to null.
     */
    public static class BrokerBean {
        private String nickname;
        private String avatar;
        private String college;
        /**
         * A single string; any splitting into separate tags is left to the caller.
         */
        private String tags;
        private int service_num;
        private int take_look_num;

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

        public String getCollege() {
            return college;
        }

        public void setCollege(String college) {
            this.college = college;
        }

        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public int getService_num() {
            return service_num;
        }

        public void setService_num(int service_num) {
            this.service_num = service_num;
        }

        public int getTake_look_num() {
            return take_look_num;
        }

        public void setTake_look_num(int take_look_num) {
            this.take_look_num = take_look_num;
        }
    }
}
