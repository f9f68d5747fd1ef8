/*
 * Plain holder for one house marker of a map search: a coordinate pair places the marker and the
 * remaining fields fill its info. There is no logic.
 */
package server.entity;

import java.util.List;

/**
 * A house marker of the map search, at its own position (lat, lng).
 */
public class MapBuildingBean {
    private int id;
    private String name;
    private String image_text;
    private String price;
    /**
     * min_space and max_space are separate strings; nothing here checks that min is not above max.
     */
    private String min_space;
    private String max_space;
    private String region;
    private String street;
    /**
     * lat and lng have getters but no setters, so in Java they can only be assigned from inside
     * the class or by reflection. If never assigned they read 0.0, which is itself a valid
     * coordinate, so a missing position cannot be detected from the value alone.
     */
    private double lat;
    private double lng;
    /**
     * Null when absent, so callers showing tags need a null check before iterating.
     */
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

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public List<String> getHouse_tag_ids_text_arr() {
        return house_tag_ids_text_arr;
    }

    public void setHouse_tag_ids_text_arr(List<String> house_tag_ids_text_arr) {
        this.house_tag_ids_text_arr = house_tag_ids_text_arr;
    }
}
