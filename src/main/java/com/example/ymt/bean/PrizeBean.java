/*
 * Holds one prize record as raw fields plus separate *_text display strings, and serves as a
 * MultiItemEntity so a multi-type list adapter can choose a layout per record. The only logic is
 * getItemType, which reuses reward_type; everything else is plain get/set with no validation.
 */
package com.example.ymt.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PrizeBean implements MultiItemEntity {

    private String id;
    private String user_id;
    private String reward_id;
    private String reward_name;
    private String reward_image;
    /**
     * Being an int, unlike the other code fields, lets getItemType return it directly as the view
     * type; a record where it was never set reports 0.
     */
    private int reward_type;
    private String reward_score;
    private String reward_code;
    private String is_receive;
    private String draw_type;
    private String remark;
    /**
     * Boxed Long, so it is null until setCreatetime runs; getCreatetime then returns null, and
     * unboxing that result into a long throws NullPointerException.
     */
    private Long createtime;
    private String updatetime;
    /**
     * The *_text fields are strings separate from their raw counterparts; nothing here keeps them
     * in sync, so setting reward_type leaves reward_type_text unchanged.
     */
    private String createtime_text;
    private String reward_image_text;
    private String reward_type_text;
    private String is_receive_text;
    private String draw_type_text;
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getReward_id() {
        return reward_id;
    }

    public void setReward_id(String reward_id) {
        this.reward_id = reward_id;
    }

    public String getReward_name() {
        return reward_name;
    }

    public void setReward_name(String reward_name) {
        this.reward_name = reward_name;
    }

    public String getReward_image() {
        return reward_image;
    }

    public void setReward_image(String reward_image) {
        this.reward_image = reward_image;
    }

    public int getReward_type() {
        return reward_type;
    }

    public void setReward_type(int reward_type) {
        this.reward_type = reward_type;
    }

    public String getReward_score() {
        return reward_score;
    }

    public void setReward_score(String reward_score) {
        this.reward_score = reward_score;
    }

    public String getReward_code() {
        return reward_code;
    }

    public void setReward_code(String reward_code) {
        this.reward_code = reward_code;
    }

    public String getIs_receive() {
        return is_receive;
    }

    public void setIs_receive(String is_receive) {
        this.is_receive = is_receive;
    }

    public String getDraw_type() {
        return draw_type;
    }

    public void setDraw_type(String draw_type) {
        this.draw_type = draw_type;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getCreatetime() {
        return createtime;
    }

    /**
     * Takes a primitive long that is autoboxed into the Long field, so this setter can never store
     * null back into it.
     */
    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getCreatetime_text() {
        return createtime_text;
    }

    public void setCreatetime_text(String createtime_text) {
        this.createtime_text = createtime_text;
    }

    public String getReward_image_text() {
        return reward_image_text;
    }

    public void setReward_image_text(String reward_image_text) {
        this.reward_image_text = reward_image_text;
    }

    public String getReward_type_text() {
        return reward_type_text;
    }

    public void setReward_type_text(String reward_type_text) {
        this.reward_type_text = reward_type_text;
    }

    public String getIs_receive_text() {
        return is_receive_text;
    }

    public void setIs_receive_text(String is_receive_text) {
        this.is_receive_text = is_receive_text;
    }

    public String getDraw_type_text() {
        return draw_type_text;
    }

    public void setDraw_type_text(String draw_type_text) {
        this.draw_type_text = draw_type_text;
    }

    /**
     * Returns reward_type unchanged: a record with reward_type 2 reports view type 2, so each
     * distinct reward_type value is a separate view type to the adapter.
     */
    @Override
    public int getItemType() {
        return reward_type;
    }
}
