/*
 * Holds one favorited entry as parsed from JSON: the outer record carries the entry's own ids, a
 * numeric type and its label, and two nested objects describe the saved layout and the saved
 * project. Gson fills every field straight from the keys named in the @SerializedName annotations,
 * and the rest of the app then reads them through the getters. getItemType hands the type value to
 * a multi-type list adapter, so the same number picks both the entry's meaning and its row layout.
 * No state is shared between instances, and nothing here checks or derives one field from another.
 */
package com.example.ymt.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Implements MultiItemEntity so a multi-type adapter from the BaseRecyclerViewAdapterHelper
 * library can hold it directly. Gson reads and writes the fields by reflection rather than through
 * the accessors, so no constructor is needed. A key missing from the JSON leaves an int field at 0
 * and an object or list field at null.
 */
public class Favorite implements MultiItemEntity {

    /**
     * Maps the "id" key; stays 0 when the key is absent, so 0 cannot be told apart from a missing
     * id.
     */
    @SerializedName("id")
    private int id;
    /**
     * Id of the user who owns this entry, taken as sent; nothing here compares it with the current
     * user.
     */
    @SerializedName("user_id")
    private int userId;
    /**
     * Id of the saved layout; the nested houselayout object carries its own id, and nothing here
     * keeps the two equal.
     */
    @SerializedName("house_layout_id")
    private int houseLayoutId;
    /**
     * Id of the saved project; like houseLayoutId it is stored apart from the nested house
     * object's id and is not checked against it.
     */
    @SerializedName("house_id")
    private int houseId;
    /**
     * Drives getItemType, so it must hold a value the adapter has a layout registered for;
     * changing it via setType changes the layout used on the next bind.
     */
    @SerializedName("type")
    private int type;
    /**
     * Raw numeric value from "createtime", kept as an int; no conversion to a date happens in this
     * class.
     */
    @SerializedName("createtime")
    private int createtime;
    /**
     * Label sent by the server next to type; it is never computed from type here, so the two only
     * agree if the server sends matching values.
     */
    @SerializedName("type_text")
    private String typeText;
    /**
     * Nested layout object; null when the key is absent or set to JSON null, so callers must check
     * before reading its fields.
     */
    @SerializedName("houselayout")
    private Houselayout houselayout;
    /**
     * Nested project object; like houselayout it can be null and must be checked before use.
     */
    @SerializedName("house")
    private House house;
    /**
     * Tag labels as a list of strings; null when the key is absent, an empty list when the JSON
     * holds [].
     */
    @SerializedName("house_tag_ids_text_arr")
    private List<String> houseTagIdsTextArr;

    /**
     * Accessors in this class only read or assign the field; they add no checks, and since Gson
     * bypasses them, any rule added here will not apply to parsed data.
     */
    public String getTypeText() {
        return typeText;
    }

    public void setTypeText(String typeText) {
        this.typeText = typeText;
    }

    public Houselayout getHouselayout() {
        return houselayout;
    }

    public void setHouselayout(Houselayout houselayout) {
        this.houselayout = houselayout;
    }

    public House getHouse() {
        return house;
    }

    public void setHouse(House house) {
        this.house = house;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes items changes
     * this entry.
     */
    public List<String> getHouseTagIdsTextArr() {
        return houseTagIdsTextArr;
    }

    /**
     * Keeps the passed list reference as is; later changes to that list by the caller show up here
     * too.
     */
    public void setHouseTagIdsTextArr(List<String> houseTagIdsTextArr) {
        this.houseTagIdsTextArr = houseTagIdsTextArr;
    }

    /**
     * Returns the raw int exactly as parsed; formatting for display has to happen in the caller.
     */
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

    public int getHouseLayoutId() {
        return houseLayoutId;
    }

    public void setHouseLayoutId(int houseLayoutId) {
        this.houseLayoutId = houseLayoutId;
    }

    public int getHouseId() {
        return houseId;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public int getType() {
        return type;
    }

    /**
     * Because getItemType returns this field, calling this on an item already in an adapter
     * changes its row type only when the adapter next rebinds it.
     */
    public void setType(int type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    // The favorite's type doubles as the adapter item type
    @Override
    public int getItemType() {
        return type;
    }

    /**
     * Shape of the object under the "houselayout" key. It is static, so Gson can build it without
     * an enclosing Favorite instance.
     */
    public static class Houselayout {

        @SerializedName("id")
        private int id;
        /**
         * Numeric sale state paired with saleStateText below; both come from the server and
         * neither is derived from the other here.
         */
        @SerializedName("sale_state")
        private int saleState;
        @SerializedName("sale_state_text")
        private String saleStateText;
        @SerializedName("house_id")
        private int houseId;
        @SerializedName("house_building_id")
        private int houseBuildingId;
        @SerializedName("name")
        private String name;
        /**
         * Raw images value as one string, while imagesArr holds a list; the class does no
         * splitting or joining between the two forms.
         */
        @SerializedName("images")
        private String images;
        @SerializedName("face")
        private String face;
        /**
         * Kept as a String, so whatever format the server sends is shown unchanged; any arithmetic
         * needs parsing first.
         */
        @SerializedName("space")
        private String space;
        /**
         * String, not a number, so the exact text from the server is kept; a caller computing with
         * it must parse it and handle a null or non-numeric value.
         */
        @SerializedName("price")
        private String price;
        /**
         * Also a String; nothing here checks that it fits with price and space.
         */
        @SerializedName("total_price")
        private String totalPrice;
        @SerializedName("content")
        private String content;
        /**
         * Status code as a String, paired with statusText for display; the two are stored
         * independently.
         */
        @SerializedName("status")
        private String status;
        @SerializedName("status_text")
        private String statusText;
        /**
         * Raw creation value from the server, held as an int like updatetime below.
         */
        @SerializedName("createtime")
        private int createtime;
        @SerializedName("updatetime")
        private int updatetime;
        /**
         * Int from the "weigh" key, stored as sent; this class does no sorting by it.
         */
        @SerializedName("weigh")
        private int weigh;
        /**
         * Counts such as floorNum, weiNum, tingNum and roomNum default to 0 when their keys are
         * missing, so a real 0 and an absent value look the same.
         */
        @SerializedName("floor_num")
        private int floorNum;
        @SerializedName("wei_num")
        private int weiNum;
        @SerializedName("ting_num")
        private int tingNum;
        @SerializedName("room_num")
        private int roomNum;
        /**
         * Tags as a single raw string; this class does not split it into a list.
         */
        @SerializedName("tags")
        private String tags;
        /**
         * Counter as sent by the server; nothing here updates it when a favorite is added or
         * removed.
         */
        @SerializedName("collect_num")
        private int collectNum;
        /**
         * List form of the images; null when the key is missing, so check before iterating.
         */
        @SerializedName("images_arr")
        private List<String> imagesArr;

        public String getStatusText() {
            return statusText;
        }

        public void setStatusText(String statusText) {
            this.statusText = statusText;
        }

        public String getSaleStateText() {
            return saleStateText;
        }

        public void setSaleStateText(String saleStateText) {
            this.saleStateText = saleStateText;
        }

        /**
         * Returns the stored list reference directly; edits by the caller alter this object.
         */
        public List<String> getImagesArr() {
            return imagesArr;
        }

        public void setImagesArr(List<String> imagesArr) {
            this.imagesArr = imagesArr;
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

        public int getCollectNum() {
            return collectNum;
        }

        public void setCollectNum(int collectNum) {
            this.collectNum = collectNum;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getFloorNum() {
            return floorNum;
        }

        public void setFloorNum(int floorNum) {
            this.floorNum = floorNum;
        }

        public int getWeiNum() {
            return weiNum;
        }

        public void setWeiNum(int weiNum) {
            this.weiNum = weiNum;
        }

        public int getTingNum() {
            return tingNum;
        }

        public void setTingNum(int tingNum) {
            this.tingNum = tingNum;
        }

        public int getRoomNum() {
            return roomNum;
        }

        public void setRoomNum(int roomNum) {
            this.roomNum = roomNum;
        }

        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public String getFace() {
            return face;
        }

        public void setFace(String face) {
            this.face = face;
        }

        /**
         * Returns the numeric state; the matching display text is read separately through
         * getSaleStateText.
         */
        public int getSaleState() {
            return saleState;
        }

        public void setSaleState(int saleState) {
            this.saleState = saleState;
        }

        public String getSpace() {
            return space;
        }

        public void setSpace(String space) {
            this.space = space;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getHouseBuildingId() {
            return houseBuildingId;
        }

        public void setHouseBuildingId(int houseBuildingId) {
            this.houseBuildingId = houseBuildingId;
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

        public void setId(int id) {
            this.id = id;
        }
    }

    /**
     * Shape of the object under the "house" key, filled by Gson like Houselayout. It is static so
     * Gson can create it on its own.
     */
    public static class House {

        @SerializedName("id")
        private int id;
        @SerializedName("name")
        private String name;
        @SerializedName("alias_name")
        private String aliasName;
        @SerializedName("status")
        private String status;
        @SerializedName("status_text")
        private String statusText;
        @SerializedName("weigh")
        private int weigh;
        @SerializedName("updatetime")
        private int updatetime;
        @SerializedName("createtime")
        private int createtime;
        /**
         * Rank data arrives in three forms: this raw string, rankJsonText, and the parsed list
         * rankJsonArr; the class never converts one into another.
         */
        @SerializedName("rank_json")
        private String rankJson;
        @SerializedName("rank_json_text")
        private String rankJsonText;
        /**
         * Numeric flag held as an int; the class does not map it to a boolean, so callers compare
         * the value themselves.
         */
        @SerializedName("is_hot")
        private int isHot;
        /**
         * Another int flag like isHot, stored exactly as sent.
         */
        @SerializedName("is_activity")
        private int isActivity;
        /**
         * Free text as sent; no parsing is done here.
         */
        @SerializedName("discounts")
        private String discounts;
        /**
         * Mapped from the "cosult_tel" key; the Java name follows the JSON key, so renaming the
         * field alone leaves the mapping intact because of the annotation.
         */
        @SerializedName("cosult_tel")
        private String cosultTel;
        /**
         * Counters from the server such as receiveNum, collectNum, saleNum and viewNum; none are
         * incremented or validated in this class.
         */
        @SerializedName("receive_num")
        private int receiveNum;
        @SerializedName("collect_num")
        private int collectNum;
        @SerializedName("sale_num")
        private int saleNum;
        @SerializedName("view_num")
        private int viewNum;
        /**
         * Each nearby category comes as a raw JSON string plus a separate count field below; the
         * count is not computed from the string, so the two can differ.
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
         * Counts for the nearby categories; 0 when their keys are missing.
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
        /**
         * Long text fields such as content and the two descript fields are kept as raw strings.
         */
        @SerializedName("content")
        private String content;
        @SerializedName("property_descript")
        private String propertyDescript;
        @SerializedName("building_descript")
        private String buildingDescript;
        /**
         * Raw time value as an int; opentimeText holds the display form supplied by the server.
         */
        @SerializedName("opentime")
        private int opentime;
        /**
         * Raw time value as an int, paired with deliverytimeText, which the server supplies.
         */
        @SerializedName("deliverytime")
        private int deliverytime;
        /**
         * Min and max space are Strings while the room bounds are ints; nothing checks that min is
         * not above max.
         */
        @SerializedName("min_space")
        private String minSpace;
        @SerializedName("max_space")
        private String maxSpace;
        /**
         * Int bound, 0 when missing, so a missing value reads as zero rooms.
         */
        @SerializedName("min_room_num")
        private int minRoomNum;
        @SerializedName("max_room_num")
        private int maxRoomNum;
        /**
         * Tag ids as one raw string; the outer Favorite carries the matching labels in
         * houseTagIdsTextArr.
         */
        @SerializedName("house_tag_ids")
        private String houseTagIds;
        @SerializedName("house_type_id")
        private int houseTypeId;
        @SerializedName("house_developer_id")
        private int houseDeveloperId;
        /**
         * Int id of a platform, with the distance kept below as a String.
         */
        @SerializedName("subway_platform_id")
        private int subwayPlatformId;
        @SerializedName("subway_distance")
        private String subwayDistance;
        /**
         * Coordinates are Strings, so a map or distance use must parse them and handle null or
         * malformed text.
         */
        @SerializedName("lng")
        private String lng;
        @SerializedName("lat")
        private String lat;
        /**
         * Address parts from street to province are separate strings; nothing here joins them into
         * one address.
         */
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
        /**
         * Image references for the project, building and VR view, each a raw string; imageText and
         * buildImageText are separate server-supplied values.
         */
        @SerializedName("images")
        private String images;
        @SerializedName("build_image")
        private String buildImage;
        @SerializedName("vr_url")
        private String vrUrl;
        /**
         * Price bounds and price are Strings, keeping the server's formatting; no range check
         * between min and max is made.
         */
        @SerializedName("min_total_price")
        private String minTotalPrice;
        @SerializedName("max_total_price")
        private String maxTotalPrice;
        @SerializedName("price")
        private String price;
        /**
         * Int flag with a display label in isLowPriceProtectText; the label is not derived from
         * the flag here.
         */
        @SerializedName("is_low_price_protect")
        private int isLowPriceProtect;
        /**
         * Display texts for several times and counts, each supplied ready-made by the server and
         * stored unchanged.
         */
        @SerializedName("saletime_text")
        private String saletimeText;
        @SerializedName("viewtime_text")
        private String viewtimeText;
        @SerializedName("recievetime_text")
        private String recievetimeText;
        @SerializedName("collecttime_text")
        private String collecttimeText;
        @SerializedName("deliverytime_text")
        private String deliverytimeText;
        @SerializedName("opentime_text")
        private String opentimeText;
        @SerializedName("is_low_price_protect_text")
        private String isLowPriceProtectText;
        /**
         * Numeric sale state with its own label in saleStateText, independent of the Houselayout
         * fields of the same name.
         */
        @SerializedName("sale_state")
        private int saleState;
        @SerializedName("sale_state_text")
        private String saleStateText;
        @SerializedName("image_text")
        private String imageText;
        @SerializedName("build_image_text")
        private String buildImageText;
        /**
         * List element type is RankJsonArrBean, so Gson matches each element's keys to that
         * class's field names.
         */
        @SerializedName("rank_json_arr")
        private List<RankJsonArrBean> rankJsonArr;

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
         * Returns the stored list reference; null when the key was missing from the JSON.
         */
        public List<RankJsonArrBean> getRankJsonArr() {
            return rankJsonArr;
        }

        public void setRankJsonArr(List<RankJsonArrBean> rankJsonArr) {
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

        /**
         * Reads the image field declared near the end of the class; Java allows a method to use a
         * field declared later.
         */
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

        /**
         * Position in the class has no effect: Gson maps the "image" key by annotation, not by
         * declaration order.
         */
        @SerializedName("image")
        private String image;
    }

    public static class RankJsonArrBean {

        /**
         * Field names mirror the JSON keys, underscores included, and the accessor names follow
         * them.
         */
        private int rank_type;
        private String rank_type_text;
        private int rank_number;
        private String rank_area;

        /**
         * The accessors keep the underscored names so they line up with the fields Gson fills.
         */
        public int getRank_type() {
            return rank_type;
        }

        public void setRank_type(int rank_type) {
            this.rank_type = rank_type;
        }

        public String getRank_type_text() {
            return rank_type_text;
        }

        public void setRank_type_text(String rank_type_text) {
            this.rank_type_text = rank_type_text;
        }

        public int getRank_number() {
            return rank_number;
        }

        public void setRank_number(int rank_number) {
            this.rank_number = rank_number;
        }

        public String getRank_area() {
            return rank_area;
        }

        public void setRank_area(String rank_area) {
            this.rank_area = rank_area;
        }
    }

    /**
     * Maps the same four keys as RankJsonArrBean but through annotations, so its camelCase field
     * names can change without affecting which JSON keys they read.
     */
    public static class RankJsonArr {
        /**
         * Each annotation binds the camelCase field to its underscored JSON key.
         */
        @SerializedName("rank_type")
        private int rankType;
        @SerializedName("rank_type_text")
        private String rankTypeText;
        @SerializedName("rank_number")
        private int rankNumber;
        @SerializedName("rank_area")
        private String rankArea;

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
