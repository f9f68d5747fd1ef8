/*
 * Holds one of the user's comments, with either a nested broker or a nested house chosen by type.
 * Gson maps each JSON key to a field through @SerializedName, so a Java field can be renamed
 * safely but a key cannot change.
 */
package com.example.ymt.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One comment written by the user. type 2 is a comment on a broker (broker is set), any other type
 * a comment on a house (house is set).
 */
public class Comment {

    /**
     * Plain int, so a record with no type key reads as 0 and counts as a house comment.
     */
    @SerializedName("type")
    private int type;
    /**
     * Meaningful for house comments; as an int it reads 0, not null, when the key is absent.
     */
    @SerializedName("house_id")
    private int houseId;
    /**
     * Meaningful for broker comments; reads 0 when the key is absent.
     */
    @SerializedName("broker_user_id")
    private int brokerUserId;
    /**
     * Comment body as the user wrote it.
     */
    @SerializedName("content")
    private String content;
    /**
     * Star rating as sent; no range is enforced here.
     */
    @SerializedName("star")
    private int star;
    /**
     * Null on house comments.
     */
    @SerializedName("broker")
    private Broker broker;
    /**
     * Null on broker comments.
     */
    @SerializedName("house")
    private House house;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public Broker getBroker() {
        return broker;
    }

    public void setBroker(Broker broker) {
        this.broker = broker;
    }

    public House getHouse() {
        return house;
    }

    public void setHouse(House house) {
        this.house = house;
    }

    /**
     * The broker a type 2 comment is about.
     */
    public static class Broker {
        @SerializedName("avatar")
        private String avatar;
        @SerializedName("nickname")
        private String nickname;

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
    }

    /**
     * The house a house comment is about.
     */
    public static class House {
        @SerializedName("name")
        private String name;
        /**
         * Image reference shown with the house, kept as the raw string sent.
         */
        @SerializedName("image_text")
        private String imageText;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImageText() {
            return imageText;
        }

        public void setImageText(String imageText) {
            this.imageText = imageText;
        }
    }
}
