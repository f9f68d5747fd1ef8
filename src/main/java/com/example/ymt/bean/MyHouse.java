/*
 * Represents one managed house record: the house id at top level and the details nested under
 * house, each mapped by @SerializedName.
 */
package com.example.ymt.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One house (楼盘) the broker manages.
 */
public class MyHouse {

    /**
     * Id of the record's house, kept outside the nested object; 0 when the key is absent.
     */
    @SerializedName("house_id")
    private int houseId;
    /**
     * Must not be null for ManagerBuildingListAdapter.
     */
    @SerializedName("house")
    private House house;

    public int getHouseId() {
        return houseId;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    /**
     * Returns the nested details object, or null when the key is absent.
     */
    public House getHouse() {
        return house;
    }

    public void setHouse(House house) {
        this.house = house;
    }

    /**
     * The managed house as nested in the record.
     */
    public static class House {
        @SerializedName("name")
        private String name;
        /**
         * Region and street are separate plain strings; no combined address is built here.
         */
        @SerializedName("region")
        private String region;
        @SerializedName("street")
        private String street;
        /**
         * Area bounds kept as strings, so a missing bound reads as null rather than 0.
         */
        @SerializedName("min_space")
        private String minSpace;
        @SerializedName("max_space")
        private String maxSpace;
        /**
         * Unit price as the string sent; formatted with NumberUtils.formatDouble.
         */
        @SerializedName("price")
        private String price;
        /**
         * Image reference for the house, stored as sent.
         */
        @SerializedName("image_text")
        private String imageText;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public String getStreet() {
            return street;
        }

        public void setStreet(String street) {
            this.street = street;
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

        /**
         * Returns the raw string, so a null or non-numeric value reaches NumberUtils.formatDouble
         * unchanged.
         */
        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getImageText() {
            return imageText;
        }

        public void setImageText(String imageText) {
            this.imageText = imageText;
        }
    }
}
