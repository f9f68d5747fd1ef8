/*
 * Holds one house's list-card data: identity, image, prices, size range, location, sale state, tag
 * and type labels, view and collect counts and a collected flag. It is a flat bean of paired
 * getters and setters with no derived values or checks.
 */
package server.entity;

import java.util.List;

/**
 * One house of the building lists (home page, search, customer analysis, daily push).
 */
public class BuildingItemBean {
    private int id;
    private String name;
    private String image_text;
    /**
     * Prices and spaces are kept as Strings, so a range such as min_space 89 to max_space 143 must
     * be parsed before any numeric use; nothing keeps min at or below max.
     */
    private String price;
    private String min_total_price;
    private String first_price_msg;
    private String min_space;
    private String max_space;
    private String region;
    private String street;
    private String addr;
    private String sale_state_text;
    /**
     * is_low_price_protect is an int rather than a boolean; when unset it reads 0, and the bean
     * attaches no meaning to any value.
     */
    private int is_low_price_protect;
    private String discounts;
    private String hot_msg;
    /**
     * rank_json_text is held as one unparsed String; the bean reads nothing out of it.
     */
    private String rank_json_text;
    /**
     * Tags come both as the single string house_tag_ids_text1 and as the list
     * house_tag_ids_text_arr; the two are set separately and nothing keeps them in step.
     */
    private String house_tag_ids_text1;
    /**
     * List getters hand back the stored reference, so edits to the returned list change this bean,
     * and they return null until set.
     */
    private List<String> house_tag_ids_text_arr;
    private List<String> house_type_id_text;
    /**
     * view_num and collect_num are ints that read 0 when absent; setIs_collect does not touch
     * collect_num, so a caller toggling is_collect must adjust the count itself if the two should
     * match.
     */
    private int view_num;
    private int collect_num;
    /**
     * The boolean getter is named isIs_collect, built from the field name is_collect; callers use
     * that exact accessor name.
     */
    private boolean is_collect;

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

    public String getImage_text() {
        return image_text;
    }

    public void setImage_text(String image_text) {
        this.image_text = image_text;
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

    public String getFirst_price_msg() {
        return first_price_msg;
    }

    public void setFirst_price_msg(String first_price_msg) {
        this.first_price_msg = first_price_msg;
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

    public String getSale_state_text() {
        return sale_state_text;
    }

    public void setSale_state_text(String sale_state_text) {
        this.sale_state_text = sale_state_text;
    }

    public int getIs_low_price_protect() {
        return is_low_price_protect;
    }

    public void setIs_low_price_protect(int is_low_price_protect) {
        this.is_low_price_protect = is_low_price_protect;
    }

    public String getDiscounts() {
        return discounts;
    }

    public void setDiscounts(String discounts) {
        this.discounts = discounts;
    }

    public String getHot_msg() {
        return hot_msg;
    }

    public void setHot_msg(String hot_msg) {
        this.hot_msg = hot_msg;
    }

    public String getRank_json_text() {
        return rank_json_text;
    }

    public void setRank_json_text(String rank_json_text) {
        this.rank_json_text = rank_json_text;
    }

    public String getHouse_tag_ids_text1() {
        return house_tag_ids_text1;
    }

    public void setHouse_tag_ids_text1(String house_tag_ids_text1) {
        this.house_tag_ids_text1 = house_tag_ids_text1;
    }

    public List<String> getHouse_tag_ids_text_arr() {
        return house_tag_ids_text_arr;
    }

    public void setHouse_tag_ids_text_arr(List<String> house_tag_ids_text_arr) {
        this.house_tag_ids_text_arr = house_tag_ids_text_arr;
    }

    public List<String> getHouse_type_id_text() {
        return house_type_id_text;
    }

    public void setHouse_type_id_text(List<String> house_type_id_text) {
        this.house_type_id_text = house_type_id_text;
    }

    public int getView_num() {
        return view_num;
    }

    public void setView_num(int view_num) {
        this.view_num = view_num;
    }

    public int getCollect_num() {
        return collect_num;
    }

    public void setCollect_num(int collect_num) {
        this.collect_num = collect_num;
    }

    public boolean isIs_collect() {
        return is_collect;
    }

    public void setIs_collect(boolean is_collect) {
        this.is_collect = is_collect;
    }
}
