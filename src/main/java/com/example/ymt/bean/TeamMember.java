/*
 * Gson model of one team member: each @SerializedName ties a snake_case JSON key to a camelCase
 * field, so renaming a field keeps parsing intact but changing an annotation value changes which
 * key is read. Only accessors follow, with no checks.
 */
package com.example.ymt.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TeamMember {
    /**
     * A primitive int, so a missing return_money key leaves 0 rather than null.
     */
    @SerializedName(value = "return_money")
    private int returnMoney;

    /**
     * Stored as given; null when tags_arr is absent, so callers must check before iterating.
     */
    @SerializedName(value = "tags_arr")
    private List<String> tagsArr;

    public int getReturnMoney() {
        return returnMoney;
    }

    public void setReturnMoney(int returnMoney) {
        this.returnMoney = returnMoney;
    }

    public List<String> getTagsArr() {
        return tagsArr;
    }

    public void setTagsArr(List<String> tagsArr) {
        this.tagsArr = tagsArr;
    }

    @SerializedName(value = "user_type_text")
    private String userTypeText;

    @SerializedName(value = "house_state_text")
    private String houseStateText;

    @SerializedName(value = "max_house_state_text")
    private String maxHouseStateText;

    /**
     * Its getter is getIsEmptyAvatar rather than isEmptyAvatar; a missing key leaves false.
     */
    @SerializedName(value = "is_empty_avatar")
    private boolean isEmptyAvatar;

    /**
     * Starts as an empty string, so a response without jointime_text leaves it non-null; a key
     * present with JSON null still overwrites it with null.
     */
    @SerializedName(value = "jointime_text")
    private String jointimeText = "";

    public String getJointimeText() {
        return jointimeText;
    }

    public void setJointimeText(String jointimeText) {
        this.jointimeText = jointimeText;
    }

    public String getIsBrokerText() {
        return isBrokerText;
    }

    public void setIsBrokerText(String isBrokerText) {
        this.isBrokerText = isBrokerText;
    }

    public boolean getIsEmptyAvatar() {
        return isEmptyAvatar;
    }

    public void setIsEmptyAvatar(boolean isEmptyAvatar) {
        this.isEmptyAvatar = isEmptyAvatar;
    }

    public String getMaxHouseStateText() {
        return maxHouseStateText;
    }

    public void setMaxHouseStateText(String maxHouseStateText) {
        this.maxHouseStateText = maxHouseStateText;
    }

    public String getHouseStateText() {
        return houseStateText;
    }

    public void setHouseStateText(String houseStateText) {
        this.houseStateText = houseStateText;
    }

    public String getUserTypeText() {
        return userTypeText;
    }

    public void setUserTypeText(String userTypeText) {
        this.userTypeText = userTypeText;
    }

    @SerializedName(value = "mobile")
    private String mobile;
    @SerializedName(value = "avatar")
    private String avatar;
    @SerializedName(value = "nickname")
    private String nickname;
    /**
     * Declared after its accessors, which is legal in Java; field order has no effect on which
     * JSON key Gson reads.
     */
    @SerializedName(value = "is_broker_text")
    private String isBrokerText;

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

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

}
