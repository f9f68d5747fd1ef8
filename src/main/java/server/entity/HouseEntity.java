/*
 * Holds one page of listing records together with the paging numbers that came with it. The outer
 * object carries the counts and a list of DataBean items, and each DataBean is a flat set of
 * per-item values with plain getters and setters. No method derives one field from another, so
 * every value, including each *_text companion, is exactly what a caller or deserializer last set.
 * The only behaviour beyond storage is the collect flag on each item, which toggleCollect flips in
 * place. Both classes implement Serializable, so a whole page can be written with Java
 * serialization as long as everything it holds is serializable too.
 */
package server.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization of this object also writes the data list and each DataBean in it. The list's
 * own class and every value stored in the Object-typed item fields must therefore be serializable,
 * or writeObject throws NotSerializableException.
 */
public class HouseEntity implements Serializable {

    /**
     * The four paging numbers are independent ints that start at 0. Nothing here checks that
     * current_page lies between 1 and last_page, or that last_page agrees with total and per_page.
     * For instance, total 45 and per_page 10 give 5 pages by ceiling division, yet setLast_page(3)
     * is stored just the same, so keep them consistent where they are set.
     */
    private int total;
    private int per_page;
    private int current_page;
    private int last_page;
    /**
     * Unlike house_type_id_text in DataBean, this list has no initial value, so getData returns
     * null until setData runs and code that iterates it must check first.
     */
    private List<DataBean> data;


    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPer_page() {
        return per_page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing items through the
     * result changes this page's contents.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list show up
     * here; passing null puts the page back in its unset state.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One listing item. Most codes sit beside a String field with the same name plus _text, such
     * as sale_state with sale_state_text or opentime with opentime_text, and the two are stored
     * separately. Setting the number never rewrites the text, so code that changes one must set
     * the other as well. As a static nested class it holds no reference to an outer HouseEntity
     * and can be created and serialized on its own.
     */
    public static class DataBean implements Serializable {

        /**
         * Plain int, so an item that was never given an id reads as 0 rather than null; a missing
         * id cannot be told from a real 0 using this field alone.
         */
        private int id;
        private String name;
        private String alias_name;
        private int sale_state;
        private int is_low_price_protect;
        /**
         * Price and the min/max total prices are kept as Strings, so sorting or comparing them
         * needs parsing first. Compared as text, "900" sorts after "1200" because '9' is greater
         * than '1'.
         */
        private String price;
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
         * Coordinates are Strings here but doubles in MapRegionBean, so moving a point from an
         * item to a region marker means parsing. Double.parseDouble on lat throws
         * NumberFormatException on text that is not a number and NullPointerException when lat was
         * never set.
         */
        private String lat;
        private String lng;
        private int subway_platform_id;
        /**
         * subway_ids and subway_distance_text are typed Object, so they can hold any value.
         * Readers must check the runtime type before casting, and for Java serialization the value
         * must itself be serializable.
         */
        private Object subway_ids;
        private String subway_distance;
        private Object subway_distance_text;
        private int house_type_id;
        private int house_developer_id;
        private String house_tag_ids;
        /**
         * Room counts are separate ints that both read 0 until set; no check keeps min_room_num at
         * or below max_room_num.
         */
        private int min_room_num;
        private int max_room_num;
        /**
         * Space bounds are Strings like the prices, so numeric range filtering must parse them
         * first.
         */
        private String min_space;
        private String max_space;
        /**
         * opentime and deliverytime are ints, while their readable forms live in opentime_text and
         * deliverytime_text, which nothing here derives from them.
         */
        private int opentime;
        private int deliverytime;
        private String building_descript;
        private String property_descript;
        private String content;
        /**
         * Each nearby_*_num count is stored apart from the matching nearby_*_json String, and no
         * code here parses the JSON. A count of 3 alongside JSON listing two entries is kept
         * exactly as is.
         */
        private int nearby_bus_num;
        private int nearby_subway_num;
        private int nearby_school_num;
        private int nearby_shop_num;
        private int nearby_hospital_num;
        private String nearby_bus_json;
        private String nearby_subway_json;
        private String nearby_school_json;
        private String nearby_shop_json;
        private String nearby_hospital_json;
        /**
         * These counters are plain ints that change only through their setters. Nothing here
         * increments them, so toggleCollect leaves collect_num untouched.
         */
        private int view_num;
        private int sale_num;
        private int collect_num;
        private int receive_num;
        private String cosult_tel;
        private int createtime;
        private int updatetime;
        /**
         * Unlike createtime and updatetime, these time fields are Object, so they hold whatever
         * value was assigned, including null. viewtime, collecttime, saletime and recievetime each
         * have a separate String *_text form, and deletetime has none.
         */
        private Object viewtime;
        private Object collecttime;
        private Object saletime;
        private Object recievetime;
        private Object deletetime;
        private int weigh;
        /**
         * status is a String, not an int like sale_state, and status_text is its separately stored
         * readable form.
         */
        private String status;
        private String build_image_text;
        private String image_text;
        private String sale_state_text;
        private String is_low_price_protect_text;
        private String opentime_text;
        private String deliverytime_text;
        private String viewtime_text;
        private String saletime_text;
        private String collecttime_text;
        private String recievetime_text;
        private String status_text;
        private String hot_msg;
        private String first_price_msg;
        private String discounts;

        /**
         * Kept as raw text; nothing in this class parses it.
         */
        private String rank_json_text;

        public String getHouse_tag_ids_text1() {
            return house_tag_ids_text1;
        }

        public void setHouse_tag_ids_text1(String house_tag_ids_text1) {
            this.house_tag_ids_text1 = house_tag_ids_text1;
        }

        /**
         * Returns the live list, so callers can add entries to it directly. This works without a
         * null check unless setHouse_type_id_text has been given null.
         */
        public List<String> getHouse_type_id_text() {
            return house_type_id_text;
        }

        public void setHouse_type_id_text(List<String> house_type_id_text) {
            this.house_type_id_text = house_type_id_text;
        }

        /**
         * A single String, separate from the house_tag_ids_text_arr list; nothing here keeps the
         * two in step.
         */
        private String house_tag_ids_text1;
        /**
         * Starts as an empty ArrayList, so getHouse_type_id_text is non-null on a freshly built
         * item. The setter replaces this list object rather than filling it.
         */
        private List<String> house_type_id_text = new ArrayList<>();



        /**
         * Starts false. Because the field is not transient, Java serialization writes it along
         * with the rest of the item.
         */
        private boolean is_collect=false;

        /**
         * Flips the flag in place and returns nothing. Starting from false, one call gives true
         * and a second gives false again, so calling it twice for one action leaves the state
         * unchanged.
         */
        public void toggleCollect() {
            is_collect=!is_collect;
        }
        /**
         * The getter is named isIs_collect because the field already starts with is. Under
         * JavaBeans naming this exposes a boolean property called is_collect.
         */
        public boolean isIs_collect() {
            return is_collect;
        }

        /**
         * Overwrites the flag outright, unlike toggleCollect, so use it when the target state is
         * known rather than relative to the current one.
         */
        public void setIs_collect(boolean is_collect) {
            this.is_collect = is_collect;
        }

        public String getRank_json_text() {
            return rank_json_text;
        }

        public void setRank_json_text(String rank_json_text) {
            this.rank_json_text = rank_json_text;
        }

        /**
         * No initializer, so this list stays null until setHouse_tag_ids_text_arr is called, in
         * contrast to house_type_id_text.
         */
        private List<String> house_tag_ids_text_arr;

        public String getDiscounts() {
            return discounts;
        }

        public void setDiscounts(String discounts) {
            this.discounts = discounts;
        }

        public String getFirst_price_msg() {
            return first_price_msg;
        }

        public void setFirst_price_msg(String first_price_msg) {
            this.first_price_msg = first_price_msg;
        }

        public String getHot_msg() {
            return hot_msg;
        }

        public void setHot_msg(String hot_msg) {
            this.hot_msg = hot_msg;
        }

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

        public Object getSubway_ids() {
            return subway_ids;
        }

        public void setSubway_ids(Object subway_ids) {
            this.subway_ids = subway_ids;
        }

        public String getSubway_distance() {
            return subway_distance;
        }

        public void setSubway_distance(String subway_distance) {
            this.subway_distance = subway_distance;
        }

        public Object getSubway_distance_text() {
            return subway_distance_text;
        }

        public void setSubway_distance_text(Object subway_distance_text) {
            this.subway_distance_text = subway_distance_text;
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

        /**
         * house_tag_ids is one String; nothing here splits it into separate ids.
         */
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

        public Object getViewtime() {
            return viewtime;
        }

        public void setViewtime(Object viewtime) {
            this.viewtime = viewtime;
        }

        public Object getSaletime() {
            return saletime;
        }

        public void setSaletime(Object saletime) {
            this.saletime = saletime;
        }

        public Object getCollecttime() {
            return collecttime;
        }

        public void setCollecttime(Object collecttime) {
            this.collecttime = collecttime;
        }

        public Object getRecievetime() {
            return recievetime;
        }

        public void setRecievetime(Object recievetime) {
            this.recievetime = recievetime;
        }

        public Object getDeletetime() {
            return deletetime;
        }

        public void setDeletetime(Object deletetime) {
            this.deletetime = deletetime;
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

        /**
         * Returns null before the setter runs, and otherwise returns the stored list itself rather
         * than a copy.
         */
        public List<String> getHouse_tag_ids_text_arr() {
            return house_tag_ids_text_arr;
        }

        public void setHouse_tag_ids_text_arr(List<String> house_tag_ids_text_arr) {
            this.house_tag_ids_text_arr = house_tag_ids_text_arr;
        }
    }
}
