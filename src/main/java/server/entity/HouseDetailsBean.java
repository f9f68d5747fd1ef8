/*
 * Wraps a single list of layout entries. Each DataBean carries a name, sale-state text, space and
 * total price as strings, plus a list of image strings. Getters and setters store and hand back
 * the same references without copying.
 */
package server.entity;

import java.util.List;

/**
 * The layouts of a house (house_layout_list).
 */
public class HouseDetailsBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Price and space are kept as text, so any sum, sort or range check on them must parse first;
     * a value that was never set stays null.
     */
    public static class DataBean {
        private String name;
        private String sale_state_text;
        private String space;
        private String total_price;
        private List<String> images_arr;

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

        public String getSpace() {
            return space;
        }

        public void setSpace(String space) {
            this.space = space;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public List<String> getImages_arr() {
            return images_arr;
        }

        public void setImages_arr(List<String> images_arr) {
            this.images_arr = images_arr;
        }
    }
}
