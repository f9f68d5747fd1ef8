/*
 * Models one appointment between a user and a broker, with its keys mapped through Gson's
 * @SerializedName and the house and broker held as nested objects. House and Broker also implement
 * Serializable, because Java serialization of a Service writes every non-transient field, and a
 * nested type without it would make that throw NotSerializableException. Accessors store and
 * return references directly.
 */
package server.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One service (appointment) of the broker's service list; passed to ServiceCommentActivity as a
 * Serializable extra.
 */
public class Service implements Serializable {
    /**
     * Each annotation fixes the JSON key, so the Java field can be renamed freely, but changing
     * the quoted name changes what Gson reads and writes.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("city")
    private String city;
    /**
     * Numeric ids stay 0 when the key is absent from the JSON, which here looks the same as a real
     * id of 0.
     */
    @SerializedName("house_id")
    private int houseId;
    @SerializedName("broker_user_id")
    private int brokerUserId;
    /**
     * The numeric state and its display text arrive as two separate keys. Nothing here keeps them
     * consistent, so code that changes one should set the other.
     */
    @SerializedName("house_state")
    private int houseState;
    @SerializedName("house_state_text")
    private String houseStateText;
    /**
     * Kept as the raw string from the answer; this class does no date parsing.
     */
    @SerializedName("view_date")
    private String viewDate;
    /**
     * Null when the answer has no house object, so callers must check it before reading its
     * fields.
     */
    @SerializedName("house")
    private House house;
    @SerializedName("broker")
    private Broker broker;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getHouseId() {
        return houseId;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public int getBrokerUserId() {
        return brokerUserId;
    }

    public void setBrokerUserId(int brokerUserId) {
        this.brokerUserId = brokerUserId;
    }

    public int getHouseState() {
        return houseState;
    }

    public void setHouseState(int houseState) {
        this.houseState = houseState;
    }

    public String getHouseStateText() {
        return houseStateText;
    }

    public void setHouseStateText(String houseStateText) {
        this.houseStateText = houseStateText;
    }

    public String getViewDate() {
        return viewDate;
    }

    public void setViewDate(String viewDate) {
        this.viewDate = viewDate;
    }

    public House getHouse() {
        return house;
    }

    public void setHouse(House house) {
        this.house = house;
    }

    public Broker getBroker() {
        return broker;
    }

    public void setBroker(Broker broker) {
        this.broker = broker;
    }

    public static class House implements Serializable {
        @SerializedName("name")
        private String name;
        @SerializedName("city")
        private String city;
        @SerializedName("region")
        private String region;
        @SerializedName("addr")
        private String addr;
        @SerializedName("price")
        private String price;
        /**
         * Space bounds are strings like price, so building a range label or comparing them needs
         * parsing and null handling.
         */
        @SerializedName("min_space")
        private String minSpace;
        @SerializedName("max_space")
        private String maxSpace;
        @SerializedName("image_text")
        private String imageText;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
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

        public String getImageText() {
            return imageText;
        }

        public void setImageText(String imageText) {
            this.imageText = imageText;
        }
    }

    public static class Broker implements Serializable {
        @SerializedName("nickname")
        private String nickname;
        @SerializedName("avatar")
        private String avatar;
        /**
         * A long rather than an int, so large numeric values from the JSON do not overflow.
         */
        @SerializedName("jointime")
        private long jointime;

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

        public long getJointime() {
            return jointime;
        }

        public void setJointime(long jointime) {
            this.jointime = jointime;
        }
    }
}
