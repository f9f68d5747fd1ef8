/*
 * A data holder for a customer lead record with numeric codes, their display strings, linked ids,
 * price and area ranges, location, times and a nested user. Every field has a getter and a setter
 * that store or return the value unchanged, with no validation.
 */
package com.example.ymt.bean;

import server.entity.UserInfoBean;

public class CustomerBasicBean {
    /**
     * house_state : 房源状态

     * audit_state : 审核状态

     * comment_state : 二次创建评论状态

     * is_using : 该订阅消息是否正在使用


     * house_id : 房源id
     * rental_id : 房源id

     * mobile : 手机号
     * gender : 性别

     * min_total_price : 租金价格
     * max_total_price : 租金价格

     * min_space : 建筑面积

     * max_space : 建筑面积

     * house_search_roomnum_ids : 其他户型

     * createtime : 创建时间

     * updatetime : 修改时间

     * house_state_text : 房源状态

     * audit_state_text : 审核状态

     * house_search_roomnum_ids_text : 户型

     * mobile_text : 联系方式

     * type_text : 线索类型

     * subscribe_type_text : 订阅意向

     * state_text : 跟进状态

     * distributetime_text : 交给跟进顾问时间
     * updatetime_text : 最新更新时间

     * gender_text : 性别
     * user : 用户信息
     */

    private int id;
    /**
     * Raw code for the lead type; its readable label is held separately in type_text.
     */
    private int type;
    /**
     * Code for the subscription intent, paired with subscribe_type_text.
     */
    private int subscribe_type;
    /**
     * Follow-up state code, paired with state_text.
     */
    private int state;
    /**
     * House state code, paired with house_state_text.
     */
    private int house_state;
    /**
     * Audit state code, paired with audit_state_text.
     */
    private int audit_state;
    /**
     * This has no matching text field, so only the raw code is available.
     */
    private int comment_state;
    /**
     * The flag is kept as an int, not a boolean, so callers compare it against numeric values.
     */
    private int is_using;
    private int user_id;
    /**
     * This id is separate from user_id, so a record can refer to two different users.
     */
    private int broker_user_id;
    private int house_id;
    /**
     * rental_id is a separate field from house_id, so each can be set on its own.
     */
    private int rental_id;
    /**
     * This holds the raw number; the display form is kept separately in mobile_text.
     */
    private String mobile;
    /**
     * Gender code, paired with gender_text.
     */
    private int gender;
    /**
     * The date is kept as a String, so any date handling must parse it first.
     */
    private String view_date;
    /**
     * The price bounds are Strings, so numeric comparison or arithmetic needs parsing first.
     * total_price_text holds a single display string for the whole range.
     */
    private String min_total_price;
    private String max_total_price;
    /**
     * The area bounds are Strings as well and need parsing before numeric use.
     */
    private String min_space;
    private String max_space;
    /**
     * The location parts (prov, city, region, orther_areas) are plain strings with no link between
     * them.
     */
    private String prov;
    private String city;
    private String region;
    private String orther_areas;
    /**
     * This holds the raw id string, while house_search_roomnum_ids_text holds the readable room
     * types.
     */
    private String house_search_roomnum_ids;
    /**
     * The time values are ints. createtime has no text field, while updatetime and distributetime
     * each have one.
     */
    private int createtime;
    private int updatetime;
    private int distributetime;
    private String house_state_text;
    private String audit_state_text;
    private String house_search_roomnum_ids_text;
    private String total_price_text;
    private String mobile_text;
    private String type_text;
    private String subscribe_type_text;
    private String state_text;
    private String distributetime_text;
    private String updatetime_text;
    private String gender_text;
    /**
     * A nested user object, which stays null unless it is set.
     */
    private UserInfoBean user;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSubscribe_type() {
        return subscribe_type;
    }

    public void setSubscribe_type(int subscribe_type) {
        this.subscribe_type = subscribe_type;
    }

    public int getState() {
        return state;
    }

    /**
     * The setters never update the paired text field, so for example setState(2) leaves state_text
     * unchanged.
     */
    public void setState(int state) {
        this.state = state;
    }

    public int getHouse_state() {
        return house_state;
    }

    public void setHouse_state(int house_state) {
        this.house_state = house_state;
    }

    public int getAudit_state() {
        return audit_state;
    }

    public void setAudit_state(int audit_state) {
        this.audit_state = audit_state;
    }

    public int getComment_state() {
        return comment_state;
    }

    public void setComment_state(int comment_state) {
        this.comment_state = comment_state;
    }

    public int getIs_using() {
        return is_using;
    }

    public void setIs_using(int is_using) {
        this.is_using = is_using;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getBroker_user_id() {
        return broker_user_id;
    }

    public void setBroker_user_id(int broker_user_id) {
        this.broker_user_id = broker_user_id;
    }

    public int getHouse_id() {
        return house_id;
    }

    public void setHouse_id(int house_id) {
        this.house_id = house_id;
    }

    public int getRental_id() {
        return rental_id;
    }

    public void setRental_id(int rental_id) {
        this.rental_id = rental_id;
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

    public String getView_date() {
        return view_date;
    }

    public void setView_date(String view_date) {
        this.view_date = view_date;
    }

    public String getMin_total_price() {
        return min_total_price;
    }

    public void setMin_total_price(String min_total_price) {
        this.min_total_price = min_total_price;
    }

    public String getMax_total_price() {
        return max_total_price;
    }

    public void setMax_total_price(String max_total_price) {
        this.max_total_price = max_total_price;
    }

    public String getMin_space() {
        return min_space;
    }

    public void setMin_space(String min_space) {
        this.min_space = min_space;
    }

    public String getMax_space() {
        return max_space;
    }

    public void setMax_space(String max_space) {
        this.max_space = max_space;
    }

    public String getProv() {
        return prov;
    }

    public void setProv(String prov) {
        this.prov = prov;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getOrther_areas() {
        return orther_areas;
    }

    public void setOrther_areas(String orther_areas) {
        this.orther_areas = orther_areas;
    }

    public String getHouse_search_roomnum_ids() {
        return house_search_roomnum_ids;
    }

    public void setHouse_search_roomnum_ids(String house_search_roomnum_ids) {
        this.house_search_roomnum_ids = house_search_roomnum_ids;
    }

    public int getCreatetime() {
        return createtime;
    }

    public void setCreatetime(int createtime) {
        this.createtime = createtime;
    }

    public int getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(int updatetime) {
        this.updatetime = updatetime;
    }

    public int getDistributetime() {
        return distributetime;
    }

    public void setDistributetime(int distributetime) {
        this.distributetime = distributetime;
    }

    public String getHouse_state_text() {
        return house_state_text;
    }

    public void setHouse_state_text(String house_state_text) {
        this.house_state_text = house_state_text;
    }

    public String getAudit_state_text() {
        return audit_state_text;
    }

    public void setAudit_state_text(String audit_state_text) {
        this.audit_state_text = audit_state_text;
    }

    public String getHouse_search_roomnum_ids_text() {
        return house_search_roomnum_ids_text;
    }

    public void setHouse_search_roomnum_ids_text(String house_search_roomnum_ids_text) {
        this.house_search_roomnum_ids_text = house_search_roomnum_ids_text;
    }

    public String getTotal_price_text() {
        return total_price_text;
    }

    public void setTotal_price_text(String total_price_text) {
        this.total_price_text = total_price_text;
    }

    public String getMobile_text() {
        return mobile_text;
    }

    public void setMobile_text(String mobile_text) {
        this.mobile_text = mobile_text;
    }

    public String getType_text() {
        return type_text;
    }

    public void setType_text(String type_text) {
        this.type_text = type_text;
    }

    public String getSubscribe_type_text() {
        return subscribe_type_text;
    }

    public void setSubscribe_type_text(String subscribe_type_text) {
        this.subscribe_type_text = subscribe_type_text;
    }

    public String getState_text() {
        return state_text;
    }

    public void setState_text(String state_text) {
        this.state_text = state_text;
    }

    public String getDistributetime_text() {
        return distributetime_text;
    }

    public void setDistributetime_text(String distributetime_text) {
        this.distributetime_text = distributetime_text;
    }

    public String getUpdatetime_text() {
        return updatetime_text;
    }

    public void setUpdatetime_text(String updatetime_text) {
        this.updatetime_text = updatetime_text;
    }

    public String getGender_text() {
        return gender_text;
    }

    public void setGender_text(String gender_text) {
        this.gender_text = gender_text;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }

}
