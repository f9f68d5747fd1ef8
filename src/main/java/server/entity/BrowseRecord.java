/*
 * Holds one browse-history entry as Gson deserialises it. The entry has its own ids and two int
 * timestamps, plus the whole listing it points to in the nested House, whose rank_json_arr entries
 * become RankJsonArr objects. Gson fills the private fields directly by reflection, matching each
 * @SerializedName key, so parsing needs none of the getters or setters. Keys missing from the JSON
 * leave fields at Java defaults: 0 for ints, and null for Strings, the House reference and the
 * list. Each accessor only reads or writes one field, with no checks and nothing derived.
 */
package server.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson builds instances through the implicit no-argument constructor. If a constructor with
 * parameters is added without a no-arg one, Gson allocates objects without running any
 * constructor, so field initialisers would silently be skipped.
 */
public class BrowseRecord {


    /**
     * The nested listing object is stored as is. It stays null when the payload has no house key
     * or sends null.
     */
    @SerializedName("house")
    private House house;
    /**
     * Gson parses this and createtime as JSON integers. A value outside int range or a non-numeric
     * string fails the whole parse rather than being clamped.
     */
    @SerializedName("updatetime")
    private int updatetime;
    @SerializedName("createtime")
    private int createtime;
    /**
     * Gson reads user_id and house_id independently. Nothing here checks that houseId equals
     * house.getId(), so the two can disagree if the payload or a setter makes them differ.
     */
    @SerializedName("user_id")
    private int userId;
    @SerializedName("house_id")
    private int houseId;
    /**
     * This id belongs to the browse entry itself and is separate from the nested House id.
     */
    @SerializedName("id")
    private int id;

    /**
     * This returns null when the payload had no house, so callers must check it before reading
     * listing fields.
     */
    public House getHouse() {
        return house;
    }

    public void setHouse(House house) {
        this.house = house;
    }

    public int getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(int updatetime) {
        this.updatetime = updatetime;
    }

    public int getCreatetime() {
        return createtime;
    }

    public void setCreatetime(int createtime) {
        this.createtime = createtime;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getHouseId() {
        return houseId;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public int getId() {
        return id;
    }

    /**
     * This only replaces the entry's own id. The nested House keeps its own id untouched.
     */
    public void setId(int id) {
        this.id = id;

    }

    /**
     * Holds the listing as the payload delivers it, largely flat strings and ints with a few
     * pre-formatted text fields. Being static, it can be created without an enclosing
     * BrowseRecord, which Gson's reflective construction needs. Turning it into a non-static inner
     * class would break deserialisation.
     */
    public static class House {

        /**
         * This is the raw status string. statusText further down is a separate key, and setting
         * one never updates the other.
         */
        @SerializedName("status")
        private String status;
        /**
         * Gson reads weigh as a plain int. Nothing in this class orders or compares listings by
         * it.
         */
        @SerializedName("weigh")
        private int weigh;
        @SerializedName("updatetime")
        private int updatetime;
        @SerializedName("createtime")
        private int createtime;
        /**
         * This is a String, so the payload must send rank_json as a JSON string. A nested object
         * or array under this key makes Gson fail with a type mismatch. The parsed form lives in
         * rankJsonArr, and nothing here keeps the two in step.
         */
        @SerializedName("rank_json")
        private String rankJson;
        /**
         * isHot, isActivity and the other flag-like fields are ints, not booleans. A JSON true or
         * false under these keys makes the parse fail, while 0, 1 or any other integer is accepted
         * unchecked.
         */
        @SerializedName("is_hot")
        private int isHot;
        @SerializedName("is_activity")
        private int isActivity;
        @SerializedName("image")
        private String image;
        @SerializedName("discounts")
        private String discounts;
        @SerializedName("cosult_tel")
        private String cosultTel;
        @SerializedName("receive_num")
        private int receiveNum;
        @SerializedName("collect_num")
        private int collectNum;
        @SerializedName("sale_num")
        private int saleNum;
        @SerializedName("view_num")
        private int viewNum;
        /**
         * Each nearby_*_json value is kept as raw text and never parsed here. As with rank_json,
         * the payload must send it as a string, not as a JSON object or array.
         */
        @SerializedName("nearby_hospital_json")
        private String nearbyHospitalJson;
        @SerializedName("nearby_shop_json")
        private String nearbyShopJson;
        @SerializedName("nearby_school_json")
        private String nearbySchoolJson;
        @SerializedName("nearby_subway_json")
        private String nearbySubwayJson;
        @SerializedName("nearby_bus_json")
        private String nearbyBusJson;
        /**
         * These counts arrive as separate keys. Nothing ties nearbyHospitalNum to the number of
         * entries in nearbyHospitalJson, so the count and the text can disagree.
         */
        @SerializedName("nearby_hospital_num")
        private int nearbyHospitalNum;
        @SerializedName("nearby_shop_num")
        private int nearbyShopNum;
        @SerializedName("nearby_school_num")
        private int nearbySchoolNum;
        @SerializedName("nearby_subway_num")
        private int nearbySubwayNum;
        @SerializedName("nearby_bus_num")
        private int nearbyBusNum;
        @SerializedName("content")
        private String content;
        @SerializedName("property_descript")
        private String propertyDescript;
        @SerializedName("building_descript")
        private String buildingDescript;
        /**
         * deliverytime and opentime are ints. Their readable forms arrive separately as
         * deliverytime_text and opentime_text, and no conversion between them happens in this
         * class.
         */
        @SerializedName("deliverytime")
        private int deliverytime;
        @SerializedName("opentime")
        private int opentime;
        /**
         * Space values are Strings. Gson's String handling also accepts a JSON number here and
         * keeps its text, so 89.5 arrives as "89.5", and arithmetic needs an explicit parse.
         */
        @SerializedName("max_space")
        private String maxSpace;
        @SerializedName("min_space")
        private String minSpace;
        /**
         * Room counts are plain ints. Nothing checks that minRoomNum is at most maxRoomNum.
         */
        @SerializedName("max_room_num")
        private int maxRoomNum;
        @SerializedName("min_room_num")
        private int minRoomNum;
        /**
         * Tag ids arrive as a single String and are never split here. Their separator format is
         * whatever the payload uses.
         */
        @SerializedName("house_tag_ids")
        private String houseTagIds;
        @SerializedName("house_developer_id")
        private int houseDeveloperId;
        @SerializedName("house_type_id")
        private int houseTypeId;
        @SerializedName("subway_distance")
        private String subwayDistance;
        @SerializedName("subway_platform_id")
        private int subwayPlatformId;
        /**
         * Coordinates are kept as text. A JSON number is accepted and turned into its string form,
         * so a caller needing a double must parse it and handle null when the key is absent.
         */
        @SerializedName("lng")
        private String lng;
        @SerializedName("lat")
        private String lat;
        @SerializedName("addr")
        private String addr;
        @SerializedName("street")
        private String street;
        @SerializedName("region")
        private String region;
        @SerializedName("city")
        private String city;
        @SerializedName("prov")
        private String prov;
        @SerializedName("images")
        private String images;
        @SerializedName("build_image")
        private String buildImage;
        @SerializedName("vr_url")
        private String vrUrl;
        /**
         * This is the listing's own id, distinct from BrowseRecord.id. It is the value houseId
         * would be compared against.
         */
        @SerializedName("id")
        private int id;

        @SerializedName("alias_name")
        private String aliasName;
        @SerializedName("name")
        private String name;
        /**
         * All price fields are Strings. As with the space fields, a numeric JSON value is taken as
         * its text and nothing here parses or compares min against max.
         */
        @SerializedName("min_total_price")
        private String minTotalPrice;
        @SerializedName("max_total_price")
        private String maxTotalPrice;
        @SerializedName("price")
        private String price;
        /**
         * isLowPriceProtect and saleState are raw ints. Their display strings come separately as
         * is_low_price_protect_text and sale_state_text, so changing one through a setter leaves
         * the other stale.
         */
        @SerializedName("is_low_price_protect")
        private int isLowPriceProtect;
        @SerializedName("sale_state")
        private int saleState;
        /**
         * Gson reads the element type from the field's generic signature and builds one
         * RankJsonArr per array entry. An absent key leaves it null, while an empty JSON array
         * gives an empty list, so callers must handle both.
         */
        @SerializedName("rank_json_arr")
        private List<RankJsonArr> rankJsonArr;
        /**
         * The *_text fields hold strings exactly as the payload sends them. No method derives them
         * from the raw fields, so they only change through their own setters.
         */
        @SerializedName("status_text")
        private String statusText;
        /**
         * The key spelling must stay exactly as the payload sends it. Unlike the other *_text
         * fields, it has no matching raw field in this class.
         */
        @SerializedName("recievetime_text")
        private String recievetimeText;
        @SerializedName("collecttime_text")
        private String collecttimeText;
        @SerializedName("saletime_text")
        private String saletimeText;
        @SerializedName("viewtime_text")
        private String viewtimeText;
        @SerializedName("deliverytime_text")
        private String deliverytimeText;
        @SerializedName("opentime_text")
        private String opentimeText;
        @SerializedName("is_low_price_protect_text")
        private String isLowPriceProtectText;
        @SerializedName("sale_state_text")
        private String saleStateText;
        @SerializedName("image_text")
        private String imageText;
        @SerializedName("build_image_text")
        private String buildImageText;
        /**
         * This is text next to both rankJson and rankJsonArr. The three are independent fields,
         * and updating one does not touch the others.
         */
        @SerializedName("rank_json_text")
        private String rankJsonText;

        public String getStatusText() {
            return statusText;
        }

        public void setStatusText(String statusText) {
            this.statusText = statusText;
        }

        public String getRecievetimeText() {
            return recievetimeText;
        }

        public void setRecievetimeText(String recievetimeText) {
            this.recievetimeText = recievetimeText;
        }

        public String getCollecttimeText() {
            return collecttimeText;
        }

        public void setCollecttimeText(String collecttimeText) {
            this.collecttimeText = collecttimeText;
        }

        public String getSaletimeText() {
            return saletimeText;
        }

        public void setSaletimeText(String saletimeText) {
            this.saletimeText = saletimeText;
        }


        public String getViewtimeText() {
            return viewtimeText;
        }

        public void setViewtimeText(String viewtimeText) {
            this.viewtimeText = viewtimeText;
        }

        public String getDeliverytimeText() {
            return deliverytimeText;
        }

        public void setDeliverytimeText(String deliverytimeText) {
            this.deliverytimeText = deliverytimeText;
        }

        public String getOpentimeText() {
            return opentimeText;
        }

        public void setOpentimeText(String opentimeText) {
            this.opentimeText = opentimeText;
        }

        public String getIsLowPriceProtectText() {
            return isLowPriceProtectText;
        }

        public void setIsLowPriceProtectText(String isLowPriceProtectText) {
            this.isLowPriceProtectText = isLowPriceProtectText;
        }

        public String getSaleStateText() {
            return saleStateText;
        }

        public void setSaleStateText(String saleStateText) {
            this.saleStateText = saleStateText;
        }

        public String getImageText() {
            return imageText;
        }

        public void setImageText(String imageText) {
            this.imageText = imageText;
        }

        public String getBuildImageText() {
            return buildImageText;
        }

        public void setBuildImageText(String buildImageText) {
            this.buildImageText = buildImageText;
        }

        public String getRankJsonText() {
            return rankJsonText;
        }

        public void setRankJsonText(String rankJsonText) {
            this.rankJsonText = rankJsonText;
        }

        /**
         * This returns the stored list itself, not a copy. Changes the caller makes to it show up
         * in this House, and the result is null when the key was missing.
         */
        public List<RankJsonArr> getRankJsonArr() {
            return rankJsonArr;
        }

        /**
         * This stores the given reference directly. Later changes to the caller's list are visible
         * through getRankJsonArr.
         */
        public void setRankJsonArr(List<RankJsonArr> rankJsonArr) {
            this.rankJsonArr = rankJsonArr;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }


        public int getWeigh() {
            return weigh;
        }

        public void setWeigh(int weigh) {
            this.weigh = weigh;
        }



        public int getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(int updatetime) {
            this.updatetime = updatetime;
        }

        public int getCreatetime() {
            return createtime;
        }

        public void setCreatetime(int createtime) {
            this.createtime = createtime;
        }


        public String getRankJson() {
            return rankJson;
        }

        public void setRankJson(String rankJson) {
            this.rankJson = rankJson;
        }



        public int getIsHot() {
            return isHot;
        }

        public void setIsHot(int isHot) {
            this.isHot = isHot;
        }

        public int getIsActivity() {
            return isActivity;
        }

        public void setIsActivity(int isActivity) {
            this.isActivity = isActivity;
        }

        public String getDiscounts() {
            return discounts;
        }

        public void setDiscounts(String discounts) {
            this.discounts = discounts;
        }

        public String getCosultTel() {
            return cosultTel;
        }

        public void setCosultTel(String cosultTel) {
            this.cosultTel = cosultTel;
        }

        public int getReceiveNum() {
            return receiveNum;
        }

        public void setReceiveNum(int receiveNum) {
            this.receiveNum = receiveNum;
        }

        public int getCollectNum() {
            return collectNum;
        }

        public void setCollectNum(int collectNum) {
            this.collectNum = collectNum;
        }

        public int getSaleNum() {
            return saleNum;
        }

        public void setSaleNum(int saleNum) {
            this.saleNum = saleNum;
        }

        public int getViewNum() {
            return viewNum;
        }

        public void setViewNum(int viewNum) {
            this.viewNum = viewNum;
        }

        public String getNearbyHospitalJson() {
            return nearbyHospitalJson;
        }

        public void setNearbyHospitalJson(String nearbyHospitalJson) {
            this.nearbyHospitalJson = nearbyHospitalJson;
        }

        public String getNearbyShopJson() {
            return nearbyShopJson;
        }

        public void setNearbyShopJson(String nearbyShopJson) {
            this.nearbyShopJson = nearbyShopJson;
        }

        public String getNearbySchoolJson() {
            return nearbySchoolJson;
        }

        public void setNearbySchoolJson(String nearbySchoolJson) {
            this.nearbySchoolJson = nearbySchoolJson;
        }

        public String getNearbySubwayJson() {
            return nearbySubwayJson;
        }

        public void setNearbySubwayJson(String nearbySubwayJson) {
            this.nearbySubwayJson = nearbySubwayJson;
        }

        public String getNearbyBusJson() {
            return nearbyBusJson;
        }

        public void setNearbyBusJson(String nearbyBusJson) {
            this.nearbyBusJson = nearbyBusJson;
        }

        public int getNearbyHospitalNum() {
            return nearbyHospitalNum;
        }

        public void setNearbyHospitalNum(int nearbyHospitalNum) {
            this.nearbyHospitalNum = nearbyHospitalNum;
        }

        public int getNearbyShopNum() {
            return nearbyShopNum;
        }

        public void setNearbyShopNum(int nearbyShopNum) {
            this.nearbyShopNum = nearbyShopNum;
        }

        public int getNearbySchoolNum() {
            return nearbySchoolNum;
        }

        public void setNearbySchoolNum(int nearbySchoolNum) {
            this.nearbySchoolNum = nearbySchoolNum;
        }

        public int getNearbySubwayNum() {
            return nearbySubwayNum;
        }

        public void setNearbySubwayNum(int nearbySubwayNum) {
            this.nearbySubwayNum = nearbySubwayNum;
        }

        public int getNearbyBusNum() {
            return nearbyBusNum;
        }

        public void setNearbyBusNum(int nearbyBusNum) {
            this.nearbyBusNum = nearbyBusNum;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPropertyDescript() {
            return propertyDescript;
        }

        public void setPropertyDescript(String propertyDescript) {
            this.propertyDescript = propertyDescript;
        }

        public String getBuildingDescript() {
            return buildingDescript;
        }

        public void setBuildingDescript(String buildingDescript) {
            this.buildingDescript = buildingDescript;
        }

        public int getDeliverytime() {
            return deliverytime;
        }

        public void setDeliverytime(int deliverytime) {
            this.deliverytime = deliverytime;
        }

        public int getOpentime() {
            return opentime;
        }

        public void setOpentime(int opentime) {
            this.opentime = opentime;
        }

        public String getMaxSpace() {
            return maxSpace;
        }

        public void setMaxSpace(String maxSpace) {
            this.maxSpace = maxSpace;
        }

        public String getMinSpace() {
            return minSpace;
        }

        public void setMinSpace(String minSpace) {
            this.minSpace = minSpace;
        }

        public int getMaxRoomNum() {
            return maxRoomNum;
        }

        public void setMaxRoomNum(int maxRoomNum) {
            this.maxRoomNum = maxRoomNum;
        }

        public int getMinRoomNum() {
            return minRoomNum;
        }

        public void setMinRoomNum(int minRoomNum) {
            this.minRoomNum = minRoomNum;
        }

        public String getHouseTagIds() {
            return houseTagIds;
        }

        public void setHouseTagIds(String houseTagIds) {
            this.houseTagIds = houseTagIds;
        }

        public int getHouseDeveloperId() {
            return houseDeveloperId;
        }

        public void setHouseDeveloperId(int houseDeveloperId) {
            this.houseDeveloperId = houseDeveloperId;
        }

        public int getHouseTypeId() {
            return houseTypeId;
        }

        public void setHouseTypeId(int houseTypeId) {
            this.houseTypeId = houseTypeId;
        }

        public String getSubwayDistance() {
            return subwayDistance;
        }

        public void setSubwayDistance(String subwayDistance) {
            this.subwayDistance = subwayDistance;
        }

        public int getSubwayPlatformId() {
            return subwayPlatformId;
        }

        public void setSubwayPlatformId(int subwayPlatformId) {
            this.subwayPlatformId = subwayPlatformId;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public String getStreet() {
            return street;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getProv() {
            return prov;
        }

        public void setProv(String prov) {
            this.prov = prov;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getBuildImage() {
            return buildImage;
        }

        public void setBuildImage(String buildImage) {
            this.buildImage = buildImage;
        }

        public String getVrUrl() {
            return vrUrl;
        }

        public void setVrUrl(String vrUrl) {
            this.vrUrl = vrUrl;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }


        public String getMaxTotalPrice() {
            return maxTotalPrice;
        }

        public void setMaxTotalPrice(String maxTotalPrice) {
            this.maxTotalPrice = maxTotalPrice;
        }

        public String getMinTotalPrice() {
            return minTotalPrice;
        }

        public void setMinTotalPrice(String minTotalPrice) {
            this.minTotalPrice = minTotalPrice;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getIsLowPriceProtect() {
            return isLowPriceProtect;
        }

        public void setIsLowPriceProtect(int isLowPriceProtect) {
            this.isLowPriceProtect = isLowPriceProtect;
        }

        public int getSaleState() {
            return saleState;
        }

        public void setSaleState(int saleState) {
            this.saleState = saleState;
        }

        public String getAliasName() {
            return aliasName;
        }

        public void setAliasName(String aliasName) {
            this.aliasName = aliasName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

    }


    /**
     * Holds one element of House.rank_json_arr. It is static for the same construction reason as
     * House, and it sits in BrowseRecord rather than House, which only affects how outside code
     * names the type.
     */
    public static class RankJsonArr {

        /**
         * rankType is a raw int with a separate text form under rank_type_text. Like the other
         * pairs, the two are never reconciled here.
         */
        @SerializedName("rank_type")
        private int rankType;
        /**
         * Gson reads rank_number as an int. A missing key leaves it 0, which looks the same as an
         * explicit 0.
         */
        @SerializedName("rank_number")
        private int rankNumber;
        @SerializedName("rank_area")
        private String rankArea;
        @SerializedName("rank_type_text")
        private String rankTypeText;

        public String getRankArea() {
            return rankArea;
        }

        public void setRankArea(String rankArea) {
            this.rankArea = rankArea;
        }

        public int getRankNumber() {
            return rankNumber;
        }

        public void setRankNumber(int rankNumber) {
            this.rankNumber = rankNumber;
        }

        public String getRankTypeText() {
            return rankTypeText;
        }

        public void setRankTypeText(String rankTypeText) {
            this.rankTypeText = rankTypeText;
        }

        public int getRankType() {
            return rankType;
        }

        public void setRankType(int rankType) {
            this.rankType = rankType;
        }
    }
}
