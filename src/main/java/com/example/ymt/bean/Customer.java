/*
 * Describes one customer of the broker as Gson reads it: ids, location, the demand bounds and
 * layout text, the follow-up state with its allowed next states, and the customer's own account
 * nested as User. Most values arrive preformatted as *_text strings and are only carried, not
 * derived; the one raw time is updatetime. Every field is mapped by @SerializedName, so Java names
 * may change but keys may not.
 */
package com.example.ymt.bean;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * A customer (委托客) of the broker: the demand (area, budget, layouts), its follow-up state and
 * the customer's account.
 */
public class Customer {

    /**
     * Id of this customer record, a separate field from userId, which names the account; 0 when
     * absent.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("user_id")
    private int userId;
    /**
     * The customer's account; every list row reads it unguarded.
     */
    @SerializedName("user")
    private User user;
    /**
     * City and region are plain names as sent, with no id kept alongside.
     */
    @SerializedName("city")
    private String city;
    @SerializedName("region")
    private String region;
    /**
     * Space and price bounds are kept as the strings sent and go through NumberUtils.formatDouble.
     */
    @SerializedName("min_space")
    private String minSpace;
    /**
     * Paired with minSpace; either bound may be absent and then reads as null.
     */
    @SerializedName("max_space")
    private String maxSpace;
    /**
     * Raw upper budget, as opposed to totalPriceText, which arrives ready to show.
     */
    @SerializedName("max_total_price")
    private String maxTotalPrice;
    @SerializedName("total_price_text")
    private String totalPriceText;
    /**
     * Layout choice as display text; this class keeps no list of layout ids.
     */
    @SerializedName("house_search_roomnum_ids_text")
    private String houseSearchRoomnumIdsText;
    /**
     * Label of the current state; the states allowed next come from canHouseStateArr.
     */
    @SerializedName("house_state_text")
    private String houseStateText;
    /**
     * States the customer may move to, keyed by state value with its label as value.
     */
    @SerializedName("can_house_state_arr")
    private Map<String, String> canHouseStateArr;
    @SerializedName("type_text")
    private String typeText;
    @SerializedName("mobile_text")
    private String mobileText;
    /**
     * Preformatted like the other *_text times; only the update time also arrives raw, as
     * updatetime.
     */
    @SerializedName("distributetime_text")
    private String distributetimeText;
    /**
     * Unix time in seconds.
     */
    @SerializedName("updatetime")
    private long updatetime;
    @SerializedName("updatetime_text")
    private String updatetimeText;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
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

    public String getMinSpace() {
        return minSpace;
    }

    public void setMinSpace(String minSpace) {
        this.minSpace = minSpace;
    }

    public String getMaxSpace() {
        return maxSpace;
    }

    public void setMaxSpace(String maxSpace) {
        this.maxSpace = maxSpace;
    }

    public String getMaxTotalPrice() {
        return maxTotalPrice;
    }

    public void setMaxTotalPrice(String maxTotalPrice) {
        this.maxTotalPrice = maxTotalPrice;
    }

    public String getTotalPriceText() {
        return totalPriceText;
    }

    public void setTotalPriceText(String totalPriceText) {
        this.totalPriceText = totalPriceText;
    }

    public String getHouseSearchRoomnumIdsText() {
        return houseSearchRoomnumIdsText;
    }

    public void setHouseSearchRoomnumIdsText(String houseSearchRoomnumIdsText) {
        this.houseSearchRoomnumIdsText = houseSearchRoomnumIdsText;
    }

    public String getHouseStateText() {
        return houseStateText;
    }

    public void setHouseStateText(String houseStateText) {
        this.houseStateText = houseStateText;
    }

    /**
     * Null when the key is missing; Gson's default map keeps the JSON key order, so a picker built
     * from it lists states as sent.
     */
    public Map<String, String> getCanHouseStateArr() {
        return canHouseStateArr;
    }

    public void setCanHouseStateArr(Map<String, String> canHouseStateArr) {
        this.canHouseStateArr = canHouseStateArr;
    }

    public String getTypeText() {
        return typeText;
    }

    public void setTypeText(String typeText) {
        this.typeText = typeText;
    }

    public String getMobileText() {
        return mobileText;
    }

    public void setMobileText(String mobileText) {
        this.mobileText = mobileText;
    }

    public String getDistributetimeText() {
        return distributetimeText;
    }

    public void setDistributetimeText(String distributetimeText) {
        this.distributetimeText = distributetimeText;
    }

    /**
     * Returns seconds, not milliseconds: multiply by 1000 for java.util.Date, so 1600000000
     * becomes 1600000000000 ms; 0 means the key was absent.
     */
    public long getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(long updatetime) {
        this.updatetime = updatetime;
    }

    public String getUpdatetimeText() {
        return updatetimeText;
    }

    public void setUpdatetimeText(String updatetimeText) {
        this.updatetimeText = updatetimeText;
    }

    /**
     * The customer's account as nested in a customer record.
     */
    public static class User {
        @SerializedName("avatar")
        private String avatar;
        @SerializedName("nickname")
        private String nickname;
        @SerializedName("mobile")
        private String mobile;
        /**
         * Join time preformatted as text; no raw timestamp is kept for the account.
         */
        @SerializedName("jointime_text")
        private String jointimeText;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getJointimeText() {
            return jointimeText;
        }

        public void setJointimeText(String jointimeText) {
            this.jointimeText = jointimeText;
        }
    }
}
