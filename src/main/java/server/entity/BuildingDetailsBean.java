/*
 * Holds one house's building data as a three-level tree: a cover image string, a list of
 * per-building records, and a house-info wrapper that leads through the default broker to that
 * broker's user profile. Every member is a plain getter or setter, so the classes hold no logic
 * and check nothing; callers walk building_data and house_info themselves. Reaching the broker's
 * nickname takes getHouse_info().getDefault_broker().getUser().getNickname(), and any link in that
 * chain is null if it was never set.
 */
package server.entity;

import java.util.List;

/**
 * The buildings (楼栋) of one house, with the house's default broker.
 */
public class BuildingDetailsBean {
    private String building_image;
    /**
     * The getter and setter pass this list reference through unchanged, so a caller that edits the
     * returned list edits the bean's own list; it stays null until set.
     */
    private List<BuildingDataBean> building_data;
    private HouseInfoBean house_info;

    public String getBuilding_image() {
        return building_image;
    }

    public void setBuilding_image(String building_image) {
        this.building_image = building_image;
    }

    public List<BuildingDataBean> getBuilding_data() {
        return building_data;
    }

    public void setBuilding_data(List<BuildingDataBean> building_data) {
        this.building_data = building_data;
    }

    public HouseInfoBean getHouse_info() {
        return house_info;
    }

    public void setHouse_info(HouseInfoBean house_info) {
        this.house_info = house_info;
    }

    /**
     * One building's record. Its counts are ints that read 0 when never set, so 0 cannot tell an
     * empty value from a missing one; opening, delivery and sale state arrive as ready-made text.
     */
    public static class BuildingDataBean {
        private int id;
        private int house_id;
        private String name;
        private String sale_state_text;
        private String opentime_text;
        private String deliverytime_text;
        /**
         * unit_num, floor_num and apartment_num are stored side by side with no check that they
         * agree; nothing here derives one from the others.
         */
        private int unit_num;
        private int floor_num;
        private int apartment_num;
        /**
         * remain_apartment_num is held apart from apartment_num, and nothing here keeps it at or
         * below that total.
         */
        private int remain_apartment_num;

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

        public int getUnit_num() {
            return unit_num;
        }

        public void setUnit_num(int unit_num) {
            this.unit_num = unit_num;
        }

        public int getFloor_num() {
            return floor_num;
        }

        public void setFloor_num(int floor_num) {
            this.floor_num = floor_num;
        }

        public int getApartment_num() {
            return apartment_num;
        }

        public void setApartment_num(int apartment_num) {
            this.apartment_num = apartment_num;
        }

        public int getRemain_apartment_num() {
            return remain_apartment_num;
        }

        public void setRemain_apartment_num(int remain_apartment_num) {
            this.remain_apartment_num = remain_apartment_num;
        }
    }

    /**
     * Its single field is the default broker, so the broker is reached as house_info then
     * default_broker.
     */
    public static class HouseInfoBean {
        private DefaultBrokerBean default_broker;

        public DefaultBrokerBean getDefault_broker() {
            return default_broker;
        }

        public void setDefault_broker(DefaultBrokerBean default_broker) {
            this.default_broker = default_broker;
        }

        /**
         * Same fields as server.entity.DefaultBrokerBean, but a separate nested type, so an
         * instance of one cannot be passed where the other is expected without copying each field.
         */
        public static class DefaultBrokerBean {
            private int user_id;
            /**
             * user may be null while user_id is set, since the two are stored apart; user_id reads
             * 0 when never set.
             */
            private UserBean user;

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public UserBean getUser() {
                return user;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            public static class UserBean {
                private String nickname;
                private String avatar;
                /**
                 * service_num is an int, so a missing value reads as 0 rather than null.
                 */
                private int service_num;

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public int getService_num() {
                    return service_num;
                }

                public void setService_num(int service_num) {
                    this.service_num = service_num;
                }
            }
        }
    }
}
