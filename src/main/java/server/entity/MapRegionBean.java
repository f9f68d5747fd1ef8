/*
 * Holds one map marker's values: a region name, a count, a position as doubles, and a set of
 * *_text Strings whose names match fields in HouseEntity.DataBean. Every member is a plain field
 * with a getter and setter, and nothing is computed. Unlike DataBean it does not implement
 * Serializable, so passing it to Java serialization fails with NotSerializableException.
 */
package server.entity;

public class MapRegionBean {

    private String region;
    /**
     * count reads 0 until set. Nothing here ties it to any list of items, so it holds exactly the
     * value assigned.
     */
    private int count;
    /**
     * lat and lng are doubles that default to 0.0, so an unset marker sits at latitude 0,
     * longitude 0 rather than reading as absent. Copying values from DataBean, where they are
     * Strings, needs parsing first.
     */
    private double lat;
    private double lng;
    /**
     * These text fields share DataBean's names but are independent fields. Filling them means
     * setting each one, since nothing here reads from a DataBean.
     */
    private String rank_json_text;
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

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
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
}
