/*
 * One shape serves three kinds of user record, so any given answer fills only some fields. The
 * rest keep their defaults: 0 for ints, false for the sign-in flag, and null for strings and
 * lists. With no @SerializedName here, a reflective JSON reader such as Gson matches keys by exact
 * field name, so renaming a field silently drops its value. Accessors keep references as given.
 */
package server.entity;

import com.example.ymt.bean.PairBean;

import java.util.List;

/**
 * A user: the logged-in user's profile, a consultant (broker) or a customer.
 */
public class UserInfoBean {
    /**
     * id and broker_user_id are separate numbers and a record may fill either; 0 means the key was
     * absent or really zero.
     */
    private int id;
    private int broker_user_id;
    private String username;
    private String nickname;
    private String avatar;
    private String mobile;
    /**
     * Gender stays an int code; nothing here maps it to text.
     */
    private int gender;
    private String unionid;
    private String bio;
    private String college;
    /**
     * Tags arrive already split into a list of strings, and the field is null when the key is
     * absent.
     */
    private List<String> tags_arr;
    /**
     * The counts are ints, while the degree and view-house fields below are strings, so those are
     * shown as sent rather than computed on.
     */
    private int service_num;
    private int take_look_num;
    private String satisfaction_degree;
    private String activity_degree;
    private String workday_viewhouse;
    private String holiday_viewhouse;
    /**
     * A list of PairBean items, a type from the app's bean package; like the other lists, it is
     * null when absent.
     */
    private List<PairBean> prefer_json_arr;
    /**
     * Money is text, so any arithmetic on it must parse it first.
     */
    private String money;
    /**
     * Read through isToday_is_sign, the getter name a JavaBean boolean property gets; it is false
     * both when the user has not signed in today and when the key is missing.
     */
    private boolean today_is_sign;
    /**
     * The score is kept as text, like money.
     */
    private String now_sign_score;
    /**
     * A text field; nothing here checks or decodes its content.
     */
    private String share_qrcode_text;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getBroker_user_id() {
        return broker_user_id;
    }

    public void setBroker_user_id(int broker_user_id) {
        this.broker_user_id = broker_user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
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

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public String getCollege() {
        return college;
    }

    public void setCollege(String college) {
        this.college = college;
    }

    public List<String> getTags_arr() {
        return tags_arr;
    }

    public void setTags_arr(List<String> tags_arr) {
        this.tags_arr = tags_arr;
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

    public String getSatisfaction_degree() {
        return satisfaction_degree;
    }

    public void setSatisfaction_degree(String satisfaction_degree) {
        this.satisfaction_degree = satisfaction_degree;
    }

    public String getActivity_degree() {
        return activity_degree;
    }

    public void setActivity_degree(String activity_degree) {
        this.activity_degree = activity_degree;
    }

    public String getWorkday_viewhouse() {
        return workday_viewhouse;
    }

    public void setWorkday_viewhouse(String workday_viewhouse) {
        this.workday_viewhouse = workday_viewhouse;
    }

    public String getHoliday_viewhouse() {
        return holiday_viewhouse;
    }

    public void setHoliday_viewhouse(String holiday_viewhouse) {
        this.holiday_viewhouse = holiday_viewhouse;
    }

    public List<PairBean> getPrefer_json_arr() {
        return prefer_json_arr;
    }

    public void setPrefer_json_arr(List<PairBean> prefer_json_arr) {
        this.prefer_json_arr = prefer_json_arr;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public boolean isToday_is_sign() {
        return today_is_sign;
    }

    public void setToday_is_sign(boolean today_is_sign) {
        this.today_is_sign = today_is_sign;
    }

    public String getNow_sign_score() {
        return now_sign_score;
    }

    public void setNow_sign_score(String now_sign_score) {
        this.now_sign_score = now_sign_score;
    }

    public String getShare_qrcode_text() {
        return share_qrcode_text;
    }

    public void setShare_qrcode_text(String share_qrcode_text) {
        this.share_qrcode_text = share_qrcode_text;
    }
}
