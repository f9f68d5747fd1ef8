/*
 * Holds one news-feed entry: the house id, a name, body text and ready-made creation-time text,
 * plus a nested summary of the house it belongs to. All members are plain accessors with no
 * checks, so nothing ties house_id to the nested house object.
 */
package server.entity;

/**
 * One entry of a house's news feed (楼盘动态).
 */
public class BuildingDynamicBean {
    /**
     * house_id is an int and reads 0 when never set; it sits beside the nested house object, which
     * carries no id of its own.
     */
    private int house_id;
    private String name;
    private String content;
    private String createtime_text;
    private HouseBean house;

    public int getHouse_id() {
        return house_id;
    }

    public void setHouse_id(int house_id) {
        this.house_id = house_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatetime_text() {
        return createtime_text;
    }

    public void setCreatetime_text(String createtime_text) {
        this.createtime_text = createtime_text;
    }

    public HouseBean getHouse() {
        return house;
    }

    public void setHouse(HouseBean house) {
        this.house = house;
    }

    /**
     * House summary embedded in the entry. Every price field is a String, so any comparison or sum
     * needs parsing first; min_total_price and max_total_price are not checked against each other,
     * and city and region are separate texts.
     */
    public static class HouseBean {
        private String name;
        private String sale_state_text;
        private String min_total_price;
        private String max_total_price;
        private String price;
        private String city;
        private String region;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSale_state_text() {
            return sale_state_text;
        }

        public void setSale_state_text(String sale_state_text) {
            this.sale_state_text = sale_state_text;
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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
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
    }
}
