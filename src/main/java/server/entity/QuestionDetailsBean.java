/*
 * Holds the detail result for one question as plain mutable objects: a QuestionBean under info, a
 * list of HouseDataBean records and a list of OrtherDataBean records. No method here computes,
 * validates or converts anything; each getter returns the field as last set and each setter
 * overwrites it, so reference fields start null and int fields start 0 until a caller fills them.
 * HouseDataBean in turn carries a list of RankJsonArrBean rows, giving a three-level tree. Many
 * records keep a raw value beside a _text or _arr variant, and none of these classes derives one
 * from the other, so whatever fills them must keep each pair consistent.
 */
package server.entity;

import java.util.List;

/**
 * Has only the implicit no-argument constructor, so a fresh instance has info, house_data and
 * orther_data all null; code reading a partly filled instance must check each for null before
 * iterating or dereferencing.
 */
public class QuestionDetailsBean {

    /**
     * Stored exactly as passed to setInfo, with no copy; the same QuestionBean object can be
     * shared with other holders, and a change made through one is seen by all.
     */
    private QuestionBean info;
    /**
     * Null until setHouse_data is called; an empty list and null are kept as distinct states,
     * since the setter stores whatever it receives.
     */
    private List<HouseDataBean> house_data;
    /**
     * Independent of house_data: the two lists are never compared, merged or sized against each
     * other here, so one may be empty while the other is full.
     */
    private List<OrtherDataBean> orther_data;

    public QuestionBean getInfo() {
        return info;
    }

    public void setInfo(QuestionBean info) {
        this.info = info;
    }

    /**
     * Hands out the stored list itself, not a copy, so adding or removing entries through the
     * returned list changes what later callers of this getter see.
     */
    public List<HouseDataBean> getHouse_data() {
        return house_data;
    }

    /**
     * Keeps the caller's reference, so if the caller later clears or edits that list, this bean
     * reflects the change; pass a fresh list when the bean must not follow later edits.
     */
    public void setHouse_data(List<HouseDataBean> house_data) {
        this.house_data = house_data;
    }

    public List<OrtherDataBean> getOrther_data() {
        return orther_data;
    }

    public void setOrther_data(List<OrtherDataBean> orther_data) {
        this.orther_data = orther_data;
    }


    /**
     * Declared static, so it can be created on its own as new QuestionDetailsBean.OrtherDataBean()
     * without an outer instance; like the outer class it only stores values and starts with ints
     * at 0 and references at null.
     */
    public static class OrtherDataBean {

        private int id;
        /**
         * A single String, while q_and_a_tags_ids_text_arr below is a List; setting this field
         * never refreshes that list, so the two can disagree if only one is updated.
         */
        private String q_and_a_tags_ids;
        private int user_id;
        private String question;
        /**
         * An int code kept beside state_text; setState does not touch state_text, so a caller that
         * changes the code must also set the matching text or the record shows the old label.
         */
        private int state;
        private int broker_user_id;
        /**
         * A String in this record, not a list; nothing in this class resolves it against the outer
         * house_data list, so matching the two is left to the caller.
         */
        private String house_ids;
        private String answer;
        /**
         * The raw String form beside images_arr; updating one leaves the other unchanged, so a
         * record can carry images here and an empty or null images_arr.
         */
        private String images;
        /**
         * Counters stored as int, so they hold values only up to 2147483647; the setters accept
         * any int, negatives included, without checking.
         */
        private int like_num;
        private int view_num;
        /**
         * Both times are int, so any value the caller holds in a long must be narrowed before
         * setCreatetime or setUpdatetime; the matching createtime_text is a separate String and is
         * not derived from this number.
         */
        private int createtime;
        private int updatetime;
        /**
         * A String, unlike the int state above; the two are separate fields with separate text
         * companions, status_text and state_text, and each pair must be kept in step by hand.
         */
        private String status;
        /**
         * Has no raw numeric field beside it in this class, so this String is the only form in
         * which that time is held here.
         */
        private String answertime_text;
        private String createtime_text;
        private String state_text;
        private String status_text;
        /**
         * Null until set, not an empty list; code that loops over it must guard against null when
         * only the images String was filled.
         */
        private List<String> images_arr;
        /**
         * Kept apart from q_and_a_tags_ids; its length need not match the number of ids in that
         * String, since no code here splits or counts them.
         */
        private List<String> q_and_a_tags_ids_text_arr;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getQ_and_a_tags_ids() {
            return q_and_a_tags_ids;
        }

        public void setQ_and_a_tags_ids(String q_and_a_tags_ids) {
            this.q_and_a_tags_ids = q_and_a_tags_ids;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getBroker_user_id() {
            return broker_user_id;
        }

        public void setBroker_user_id(int broker_user_id) {
            this.broker_user_id = broker_user_id;
        }

        public String getHouse_ids() {
            return house_ids;
        }

        public void setHouse_ids(String house_ids) {
            this.house_ids = house_ids;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public int getLike_num() {
            return like_num;
        }

        public void setLike_num(int like_num) {
            this.like_num = like_num;
        }

        public int getView_num() {
            return view_num;
        }

        public void setView_num(int view_num) {
            this.view_num = view_num;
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

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getAnswertime_text() {
            return answertime_text;
        }

        public void setAnswertime_text(String answertime_text) {
            this.answertime_text = answertime_text;
        }

        public String getCreatetime_text() {
            return createtime_text;
        }

        public void setCreatetime_text(String createtime_text) {
            this.createtime_text = createtime_text;
        }

        public String getState_text() {
            return state_text;
        }

        public void setState_text(String state_text) {
            this.state_text = state_text;
        }

        public String getStatus_text() {
            return status_text;
        }

        public void setStatus_text(String status_text) {
            this.status_text = status_text;
        }

        public List<String> getImages_arr() {
            return images_arr;
        }

        /**
         * Stores the given list reference, so later edits to the caller's list show through
         * getImages_arr.
         */
        public void setImages_arr(List<String> images_arr) {
            this.images_arr = images_arr;
        }

        public List<String> getQ_and_a_tags_ids_text_arr() {
            return q_and_a_tags_ids_text_arr;
        }

        public void setQ_and_a_tags_ids_text_arr(List<String> q_and_a_tags_ids_text_arr) {
            this.q_and_a_tags_ids_text_arr = q_and_a_tags_ids_text_arr;
        }
    }

    /**
     * Static nested record built with new QuestionDetailsBean.HouseDataBean(); it only stores
     * values, so any relation between its raw fields and their _text or _arr variants is up to
     * whoever fills it.
     */
    public static class HouseDataBean {

        private int id;
        private String name;
        private String alias_name;
        private int sale_state;
        private int is_low_price_protect;
        /**
         * Prices are Strings, so they sort as text, not numbers: "900".compareTo("1000") is
         * positive because '9' is greater than '1', so parse them before any ordering or
         * arithmetic.
         */
        private String price;
        /**
         * No check keeps min_total_price at or below max_total_price; each setter stores its own
         * String regardless of the other.
         */
        private String min_total_price;
        private String max_total_price;
        private String image;
        private String vr_url;
        private String build_image;
        private String images;
        private String prov;
        private String city;
        private String region;
        private String street;
        private String addr;
        /**
         * Coordinates are Strings, so they must be parsed to a number before any distance work,
         * and a malformed value is stored without complaint.
         */
        private String lat;
        private String lng;
        private int subway_platform_id;
        private String subway_distance;
        private int house_type_id;
        private int house_developer_id;
        private String house_tag_ids;
        /**
         * Plain ints with no rule tying them together, so min_room_num may exceed max_room_num if
         * the caller sets them that way.
         */
        private int min_room_num;
        private int max_room_num;
        /**
         * Stored as Strings like the prices, so comparing min_space and max_space as text has the
         * same ordering pitfall shown for price.
         */
        private String min_space;
        private String max_space;
        /**
         * Both are int values with separate opentime_text and deliverytime_text companions;
         * setting the number leaves the text as it was.
         */
        private int opentime;
        private int deliverytime;
        private String building_descript;
        private String property_descript;
        private String content;
        /**
         * Each count is independent of the matching nearby_*_json String below; nothing checks
         * that the count equals the number of entries in that String.
         */
        private int nearby_bus_num;
        private int nearby_subway_num;
        private int nearby_school_num;
        private int nearby_shop_num;
        private int nearby_hospital_num;
        /**
         * Held as raw Strings only; this class has no parsed list for them, unlike rank_json,
         * which has rank_json_arr.
         */
        private String nearby_bus_json;
        private String nearby_subway_json;
        private String nearby_school_json;
        private String nearby_shop_json;
        private String nearby_hospital_json;
        /**
         * Counters are ints capped at 2147483647, and their matching *_text fields further down
         * are separate Strings that these setters never update.
         */
        private int view_num;
        private int sale_num;
        private int collect_num;
        private int receive_num;
        private String cosult_tel;
        private String discounts;
        /**
         * Flags are ints rather than booleans, so any int is accepted; callers must agree among
         * themselves which values count as set.
         */
        private int is_activity;
        private int is_hot;
        /**
         * The raw String form of the rank data; rank_json_arr and rank_json_text hold other forms,
         * and setting one of the three never updates the others.
         */
        private String rank_json;
        private int createtime;
        private int updatetime;
        /**
         * An int that starts at 0; nothing in this class sorts or compares records by it.
         */
        private int weigh;
        private String status;
        private String rank_json_text;
        private String build_image_text;
        private String image_text;
        private String sale_state_text;
        private String is_low_price_protect_text;
        private String opentime_text;
        private String deliverytime_text;
        /**
         * These four time texts have no int field of the same stem in this class, so they are the
         * only form in which those times are held here.
         */
        private String viewtime_text;
        private String saletime_text;
        private String collecttime_text;
        private String recievetime_text;
        private String status_text;
        /**
         * Null until set; each element is a RankJsonArrBean, and the list is stored and returned
         * by reference like the other lists here.
         */
        private List<RankJsonArrBean> rank_json_arr;
        private List<String> house_tag_ids_text_arr;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAlias_name() {
            return alias_name;
        }

        public void setAlias_name(String alias_name) {
            this.alias_name = alias_name;
        }

        public int getSale_state() {
            return sale_state;
        }

        public void setSale_state(int sale_state) {
            this.sale_state = sale_state;
        }

        public int getIs_low_price_protect() {
            return is_low_price_protect;
        }

        public void setIs_low_price_protect(int is_low_price_protect) {
            this.is_low_price_protect = is_low_price_protect;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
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

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getVr_url() {
            return vr_url;
        }

        public void setVr_url(String vr_url) {
            this.vr_url = vr_url;
        }

        public String getBuild_image() {
            return build_image;
        }

        public void setBuild_image(String build_image) {
            this.build_image = build_image;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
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

        public String getStreet() {
            return street;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public int getSubway_platform_id() {
            return subway_platform_id;
        }

        public void setSubway_platform_id(int subway_platform_id) {
            this.subway_platform_id = subway_platform_id;
        }

        public String getSubway_distance() {
            return subway_distance;
        }

        public void setSubway_distance(String subway_distance) {
            this.subway_distance = subway_distance;
        }

        public int getHouse_type_id() {
            return house_type_id;
        }

        public void setHouse_type_id(int house_type_id) {
            this.house_type_id = house_type_id;
        }

        public int getHouse_developer_id() {
            return house_developer_id;
        }

        public void setHouse_developer_id(int house_developer_id) {
            this.house_developer_id = house_developer_id;
        }

        public String getHouse_tag_ids() {
            return house_tag_ids;
        }

        public void setHouse_tag_ids(String house_tag_ids) {
            this.house_tag_ids = house_tag_ids;
        }

        public int getMin_room_num() {
            return min_room_num;
        }

        public void setMin_room_num(int min_room_num) {
            this.min_room_num = min_room_num;
        }

        public int getMax_room_num() {
            return max_room_num;
        }

        public void setMax_room_num(int max_room_num) {
            this.max_room_num = max_room_num;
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

        public int getOpentime() {
            return opentime;
        }

        public void setOpentime(int opentime) {
            this.opentime = opentime;
        }

        public int getDeliverytime() {
            return deliverytime;
        }

        public void setDeliverytime(int deliverytime) {
            this.deliverytime = deliverytime;
        }

        public String getBuilding_descript() {
            return building_descript;
        }

        public void setBuilding_descript(String building_descript) {
            this.building_descript = building_descript;
        }

        public String getProperty_descript() {
            return property_descript;
        }

        public void setProperty_descript(String property_descript) {
            this.property_descript = property_descript;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getNearby_bus_num() {
            return nearby_bus_num;
        }

        public void setNearby_bus_num(int nearby_bus_num) {
            this.nearby_bus_num = nearby_bus_num;
        }

        public int getNearby_subway_num() {
            return nearby_subway_num;
        }

        public void setNearby_subway_num(int nearby_subway_num) {
            this.nearby_subway_num = nearby_subway_num;
        }

        public int getNearby_school_num() {
            return nearby_school_num;
        }

        public void setNearby_school_num(int nearby_school_num) {
            this.nearby_school_num = nearby_school_num;
        }

        public int getNearby_shop_num() {
            return nearby_shop_num;
        }

        public void setNearby_shop_num(int nearby_shop_num) {
            this.nearby_shop_num = nearby_shop_num;
        }

        public int getNearby_hospital_num() {
            return nearby_hospital_num;
        }

        public void setNearby_hospital_num(int nearby_hospital_num) {
            this.nearby_hospital_num = nearby_hospital_num;
        }

        public String getNearby_bus_json() {
            return nearby_bus_json;
        }

        public void setNearby_bus_json(String nearby_bus_json) {
            this.nearby_bus_json = nearby_bus_json;
        }

        public String getNearby_subway_json() {
            return nearby_subway_json;
        }

        public void setNearby_subway_json(String nearby_subway_json) {
            this.nearby_subway_json = nearby_subway_json;
        }

        public String getNearby_school_json() {
            return nearby_school_json;
        }

        public void setNearby_school_json(String nearby_school_json) {
            this.nearby_school_json = nearby_school_json;
        }

        public String getNearby_shop_json() {
            return nearby_shop_json;
        }

        public void setNearby_shop_json(String nearby_shop_json) {
            this.nearby_shop_json = nearby_shop_json;
        }

        public String getNearby_hospital_json() {
            return nearby_hospital_json;
        }

        public void setNearby_hospital_json(String nearby_hospital_json) {
            this.nearby_hospital_json = nearby_hospital_json;
        }

        public int getView_num() {
            return view_num;
        }

        public void setView_num(int view_num) {
            this.view_num = view_num;
        }

        public int getSale_num() {
            return sale_num;
        }

        public void setSale_num(int sale_num) {
            this.sale_num = sale_num;
        }

        public int getCollect_num() {
            return collect_num;
        }

        public void setCollect_num(int collect_num) {
            this.collect_num = collect_num;
        }

        public int getReceive_num() {
            return receive_num;
        }

        public void setReceive_num(int receive_num) {
            this.receive_num = receive_num;
        }

        public String getCosult_tel() {
            return cosult_tel;
        }

        public void setCosult_tel(String cosult_tel) {
            this.cosult_tel = cosult_tel;
        }

        public String getDiscounts() {
            return discounts;
        }

        public void setDiscounts(String discounts) {
            this.discounts = discounts;
        }

        public int getIs_activity() {
            return is_activity;
        }

        public void setIs_activity(int is_activity) {
            this.is_activity = is_activity;
        }

        public int getIs_hot() {
            return is_hot;
        }

        public void setIs_hot(int is_hot) {
            this.is_hot = is_hot;
        }

        public String getRank_json() {
            return rank_json;
        }

        public void setRank_json(String rank_json) {
            this.rank_json = rank_json;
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

        public int getWeigh() {
            return weigh;
        }

        public void setWeigh(int weigh) {
            this.weigh = weigh;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getRank_json_text() {
            return rank_json_text;
        }

        public void setRank_json_text(String rank_json_text) {
            this.rank_json_text = rank_json_text;
        }

        public String getBuild_image_text() {
            return build_image_text;
        }

        public void setBuild_image_text(String build_image_text) {
            this.build_image_text = build_image_text;
        }

        public String getImage_text() {
            return image_text;
        }

        public void setImage_text(String image_text) {
            this.image_text = image_text;
        }

        public String getSale_state_text() {
            return sale_state_text;
        }

        public void setSale_state_text(String sale_state_text) {
            this.sale_state_text = sale_state_text;
        }

        public String getIs_low_price_protect_text() {
            return is_low_price_protect_text;
        }

        public void setIs_low_price_protect_text(String is_low_price_protect_text) {
            this.is_low_price_protect_text = is_low_price_protect_text;
        }

        public String getOpentime_text() {
            return opentime_text;
        }

        public void setOpentime_text(String opentime_text) {
            this.opentime_text = opentime_text;
        }

        public String getDeliverytime_text() {
            return deliverytime_text;
        }

        public void setDeliverytime_text(String deliverytime_text) {
            this.deliverytime_text = deliverytime_text;
        }

        public String getViewtime_text() {
            return viewtime_text;
        }

        public void setViewtime_text(String viewtime_text) {
            this.viewtime_text = viewtime_text;
        }

        public String getSaletime_text() {
            return saletime_text;
        }

        public void setSaletime_text(String saletime_text) {
            this.saletime_text = saletime_text;
        }

        public String getCollecttime_text() {
            return collecttime_text;
        }

        public void setCollecttime_text(String collecttime_text) {
            this.collecttime_text = collecttime_text;
        }

        public String getRecievetime_text() {
            return recievetime_text;
        }

        public void setRecievetime_text(String recievetime_text) {
            this.recievetime_text = recievetime_text;
        }

        public String getStatus_text() {
            return status_text;
        }

        public void setStatus_text(String status_text) {
            this.status_text = status_text;
        }

        public List<RankJsonArrBean> getRank_json_arr() {
            return rank_json_arr;
        }

        /**
         * Keeps the passed list itself, so adding a RankJsonArrBean to the caller's list
         * afterwards also adds it to this house.
         */
        public void setRank_json_arr(List<RankJsonArrBean> rank_json_arr) {
            this.rank_json_arr = rank_json_arr;
        }

        public List<String> getHouse_tag_ids_text_arr() {
            return house_tag_ids_text_arr;
        }

        public void setHouse_tag_ids_text_arr(List<String> house_tag_ids_text_arr) {
            this.house_tag_ids_text_arr = house_tag_ids_text_arr;
        }

        /**
         * Static nested inside HouseDataBean, so it is created as new
         * QuestionDetailsBean.HouseDataBean.RankJsonArrBean(); one instance holds one rank row
         * with no link back to its house.
         */
        public static class RankJsonArrBean {

            /**
             * An int code beside rank_type_text; the two are set separately, so a caller that
             * changes rank_type must also set the text.
             */
            private int rank_type;
            private String rank_type_text;
            /**
             * Starts at 0 when unset, which a reader cannot tell apart from an explicit 0 since
             * the field is a primitive int.
             */
            private int rank_number;
            private String rank_area;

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

            /**
             * Stores the String as given, null included; rank_area is not checked against the
             * house's own city or region fields.
             */
            public void setRank_area(String rank_area) {
                this.rank_area = rank_area;
            }
        }
    }
}
