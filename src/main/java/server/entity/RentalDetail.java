/*
 * Models a rental detail answer as a house_info object and a list of recommended rentals. Both are
 * plain holders without logic, nested one level deep. house_info bundles the house's facts, its
 * images and tags, a name/value description list, five nearby lists of MapJsonEntity and the
 * broker to contact. Anything the answer omits stays null or 0; lists are null, not empty, so each
 * part needs a null check.
 */
package server.entity;

import com.example.ymt.entity.MapJsonEntity;

import java.util.List;

/**
 * A rental house's detail with recommended rentals.
 */
public class RentalDetail {
    /**
     * Null if absent, in which case every detail field is missing; check it before reading any
     * nested value.
     */
    private HouseInfoBean house_info;
    /**
     * Null when absent. Entries carry no id, so a tap on one cannot look up its detail from these
     * fields alone.
     */
    private List<RecommendDataBean> recommend_data;

    public HouseInfoBean getHouse_info() {
        return house_info;
    }

    public void setHouse_info(HouseInfoBean house_info) {
        this.house_info = house_info;
    }

    public List<RecommendDataBean> getRecommend_data() {
        return recommend_data;
    }

    public void setRecommend_data(List<RecommendDataBean> recommend_data) {
        this.recommend_data = recommend_data;
    }

    /**
     * All the facts of the single rental. It does not implement Parcelable the way HouseInfo does,
     * so it cannot itself go into an Intent extra.
     */
    public static class HouseInfoBean {
        private String name;
        private String price;
        private String space;
        private String face;
        /**
         * room_num, ting_num and floor_num are ints that default to 0 when missing, so a 0 can
         * mean either absent or a real zero.
         */
        private int room_num;
        private int ting_num;
        private int floor_num;
        private String content;
        /**
         * Coordinates arrive as strings here, unlike the doubles of MapBuildingBean. Any map use
         * needs parsing first, and parsing fails on null or non-numeric text.
         */
        private String lat;
        private String lng;
        /**
         * A single platform number, kept apart from the broker's own fields.
         */
        private String platform_contact_tel;
        private List<String> images_arr;
        private List<String> house_tag_ids_text_arr;
        /**
         * Name/value pairs, so new description rows need no new fields here; their order is the
         * list's own.
         */
        private List<BuildingDescriptArrBean> building_descript_arr;
        /**
         * The five nearby lists share the element type MapJsonEntity, and each is null when
         * absent.
         */
        private List<MapJsonEntity> nearby_bus_json_arr;
        private List<MapJsonEntity> nearby_subway_json_arr;
        private List<MapJsonEntity> nearby_school_json_arr;
        private List<MapJsonEntity> nearby_shop_json_arr;
        private List<MapJsonEntity> nearby_hospital_json_arr;
        /**
         * Null when no broker is attached; reading its nickname or avatar needs a check first.
         */
        private BrokerBean broker;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getSpace() {
            return space;
        }

        public void setSpace(String space) {
            this.space = space;
        }

        public String getFace() {
            return face;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public int getRoom_num() {
            return room_num;
        }

        public void setRoom_num(int room_num) {
            this.room_num = room_num;
        }

        public int getTing_num() {
            return ting_num;
        }

        public void setTing_num(int ting_num) {
            this.ting_num = ting_num;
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

        public String getPlatform_contact_tel() {
            return platform_contact_tel;
        }

        public void setPlatform_contact_tel(String platform_contact_tel) {
            this.platform_contact_tel = platform_contact_tel;
        }

        public List<String> getImages_arr() {
            return images_arr;
        }

        public void setImages_arr(List<String> images_arr) {
            this.images_arr = images_arr;
        }

        public List<String> getHouse_tag_ids_text_arr() {
            return house_tag_ids_text_arr;
        }

        public void setHouse_tag_ids_text_arr(List<String> house_tag_ids_text_arr) {
            this.house_tag_ids_text_arr = house_tag_ids_text_arr;
        }

        public List<BuildingDescriptArrBean> getBuilding_descript_arr() {
            return building_descript_arr;
        }

        public void setBuilding_descript_arr(List<BuildingDescriptArrBean> building_descript_arr) {
            this.building_descript_arr = building_descript_arr;
        }

        public List<MapJsonEntity> getNearby_bus_json_arr() {
            return nearby_bus_json_arr;
        }

        public void setNearby_bus_json_arr(List<MapJsonEntity> nearby_bus_json_arr) {
            this.nearby_bus_json_arr = nearby_bus_json_arr;
        }

        /**
         * No setter pairs with this getter, unlike the other four nearby lists, so it can only be
         * assigned from inside the class or by reflection.
         */
        public List<MapJsonEntity> getNearby_subway_json_arr() {
            return nearby_subway_json_arr;
        }

        public List<MapJsonEntity> getNearby_school_json_arr() {
            return nearby_school_json_arr;
        }

        public void setNearby_school_json_arr(List<MapJsonEntity> nearby_school_json_arr) {
            this.nearby_school_json_arr = nearby_school_json_arr;
        }

        public List<MapJsonEntity> getNearby_shop_json_arr() {
            return nearby_shop_json_arr;
        }

        public void setNearby_shop_json_arr(List<MapJsonEntity> nearby_shop_json_arr) {
            this.nearby_shop_json_arr = nearby_shop_json_arr;
        }

        public List<MapJsonEntity> getNearby_hospital_json_arr() {
            return nearby_hospital_json_arr;
        }

        public void setNearby_hospital_json_arr(List<MapJsonEntity> nearby_hospital_json_arr) {
            this.nearby_hospital_json_arr = nearby_hospital_json_arr;
        }

        public BrokerBean getBroker() {
            return broker;
        }

        public void setBroker(BrokerBean broker) {
            this.broker = broker;
        }

        /**
         * One row of a name and a value, both strings, with no type attached to the value.
         */
        public static class BuildingDescriptArrBean {
            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        /**
         * Separate from the broker types in QuestionBean and LayoutEntity; it has an id, and
         * service_num defaults to 0 when absent.
         */
        public static class BrokerBean {
            private int id;
            private String nickname;
            private String avatar;
            private int service_num;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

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

    /**
     * A lighter card than HouseInfoBean: no id, a single image_text string instead of an image
     * list, and a view_num that defaults to 0.
     */
    public static class RecommendDataBean {
        private String name;
        private String image_text;
        private String price;
        /**
         * space and price are strings here as in the detail, not numbers.
         */
        private String space;
        /**
         * city and region are plain strings, unlike RegionBean's id-and-name entries.
         */
        private String city;
        private String region;
        private int view_num;
        /**
         * Null when absent; check before iterating to draw tags.
         */
        private List<String> house_tag_ids_text_arr;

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

        public String getSpace() {
            return space;
        }

        public void setSpace(String space) {
            this.space = space;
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

        public int getView_num() {
            return view_num;
        }

        public void setView_num(int view_num) {
            this.view_num = view_num;
        }

        public List<String> getHouse_tag_ids_text_arr() {
            return house_tag_ids_text_arr;
        }

        public void setHouse_tag_ids_text_arr(List<String> house_tag_ids_text_arr) {
            this.house_tag_ids_text_arr = house_tag_ids_text_arr;
        }
    }
}
