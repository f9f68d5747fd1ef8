/*
 * Holds one page of rental listings as a plain data holder: the outer object only wraps the list,
 * and each DataBean carries the fields one listing card needs. Each accessor stores or returns the
 * given reference as is, with no copying or checks, so a list handed out is shared with the bean.
 */
package server.entity;

import java.util.List;

/**
 * A page of the rental house list.
 */
public class RentalEntity {
    /**
     * Null until set, since nothing initialises it, so callers must handle null as well as an
     * empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int id;
        private String name;
        private String image_text;
        /**
         * Price is kept as text, so any numeric sorting or comparison needs parsing first.
         */
        private String price;
        private String prov;
        private String city;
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

        public List<String> getHouse_tag_ids_text_arr() {
            return house_tag_ids_text_arr;
        }

        public void setHouse_tag_ids_text_arr(List<String> house_tag_ids_text_arr) {
            this.house_tag_ids_text_arr = house_tag_ids_text_arr;
        }
    }
}
