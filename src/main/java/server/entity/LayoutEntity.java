/*
 * Models one layout's detail answer as a tree. layout_info carries the layout itself with its
 * default broker, while two lists hold the house's other layouts and recommended ones. The three
 * nested types are plain holders with no logic and no references to each other. A screen reads the
 * root and then walks into each part on its own. Any part the answer omits stays null, so lists
 * and nested objects need null checks before use.
 */
package server.entity;

import java.util.List;

/**
 * A layout's detail (house_layout_detail) with the other layouts of the house and recommended ones.
 */
public class LayoutEntity {
    /**
     * The single layout this detail is about; null if absent.
     */
    private LayoutInfoBean layout_info;
    /**
     * Holds the same six fields as HouseTypeBean and RecommendLayoutDataBean, but the types are
     * unrelated. A list of one therefore cannot be passed where another is expected without
     * copying each item.
     */
    private List<OrtherLayoutDataBean> orther_layout_data;
    private List<RecommendLayoutDataBean> recommend_layout_data;
    /**
     * A display string like the other _text fields; nothing here turns it into an image.
     */
    private String share_qrcode_text;

    public LayoutInfoBean getLayout_info() {
        return layout_info;
    }

    public void setLayout_info(LayoutInfoBean layout_info) {
        this.layout_info = layout_info;
    }

    public List<OrtherLayoutDataBean> getOrther_layout_data() {
        return orther_layout_data;
    }

    public void setOrther_layout_data(List<OrtherLayoutDataBean> orther_layout_data) {
        this.orther_layout_data = orther_layout_data;
    }

    public List<RecommendLayoutDataBean> getRecommend_layout_data() {
        return recommend_layout_data;
    }

    public void setRecommend_layout_data(List<RecommendLayoutDataBean> recommend_layout_data) {
        this.recommend_layout_data = recommend_layout_data;
    }

    public String getShare_qrcode_text() {
        return share_qrcode_text;
    }

    public void setShare_qrcode_text(String share_qrcode_text) {
        this.share_qrcode_text = share_qrcode_text;
    }

    /**
     * Richer than the list entries: besides the six shared fields it adds detail text, a collect
     * flag and the default broker, which the list types lack.
     */
    public static class LayoutInfoBean {
        private int id;
        /**
         * Links back to the house this layout belongs to; 0 if the answer leaves it out.
         */
        private int house_id;
        private String name;
        private String sale_state_text;
        private String total_price;
        private String space;
        /**
         * Separate from total_price; both are strings, and nothing here derives one from the
         * other.
         */
        private String price;
        private String face;
        private String type;
        /**
         * An int, unlike the string-typed space and price, so it arrives as a number and defaults
         * to 0 when missing.
         */
        private int floor_num;
        private String content;
        /**
         * False when absent, so a missing value reads as not collected. The accessor pair is
         * isIs_collect and setIs_collect.
         */
        private boolean is_collect;
        /**
         * List of image strings; null when absent.
         */
        private List<String> images_arr;
        /**
         * Null when no default broker is given. Its nested user can also be null, so reaching the
         * user needs two checks.
         */
        private DefaultBrokerBean default_broker;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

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

        public String getSale_state_text() {
            return sale_state_text;
        }

        public void setSale_state_text(String sale_state_text) {
            this.sale_state_text = sale_state_text;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public String getSpace() {
            return space;
        }

        public void setSpace(String space) {
            this.space = space;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getFace() {
            return face;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getFloor_num() {
            return floor_num;
        }

        public void setFloor_num(int floor_num) {
            this.floor_num = floor_num;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public boolean isIs_collect() {
            return is_collect;
        }

        public void setIs_collect(boolean is_collect) {
            this.is_collect = is_collect;
        }

        public List<String> getImages_arr() {
            return images_arr;
        }

        public void setImages_arr(List<String> images_arr) {
            this.images_arr = images_arr;
        }

        public DefaultBrokerBean getDefault_broker() {
            return default_broker;
        }

        public void setDefault_broker(DefaultBrokerBean default_broker) {
            this.default_broker = default_broker;
        }

        /**
         * Pairs a user_id with the full user object; the two are separate fields, and nothing here
         * keeps them in step.
         */
        public static class DefaultBrokerBean {
            private int user_id;
            private UserInfoBean user;

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public UserInfoBean getUser() {
                return user;
            }

            public void setUser(UserInfoBean user) {
                this.user = user;
            }
        }
    }

    /**
     * Entry of orther_layout_data; every field is optional and keeps its default when missing.
     */
    public static class OrtherLayoutDataBean {
        private int id;
        private String name;
        private String sale_state_text;
        private String space;
        private String total_price;
        private List<String> images_arr;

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

    /**
     * Entry of recommend_layout_data with the same shape as the other list types. It is kept as a
     * separate class, so changing one does not change the others.
     */
    public static class RecommendLayoutDataBean {
        private int id;
        private String name;
        private String sale_state_text;
        private String space;
        private String total_price;
        private List<String> images_arr;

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
