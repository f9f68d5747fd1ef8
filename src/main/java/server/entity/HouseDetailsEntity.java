/*
 * Models a new-house detail response as a tree of plain beans. The root holds the house record,
 * one object per page block (layouts, articles, user and broker comments, buildings, trends), and
 * bare lists for rankings, brokers, questions and recommendations. Each data field is private,
 * with a getter and setter that store and return the same reference, so a list read from a getter
 * is the live list inside the bean. Only CommentDataBean.likeThis derives anything, by updating
 * the like flag and count together, and only ImagesArr2Bean can be written to and rebuilt from an
 * Android Parcel. Unset references stay null and unset numbers stay 0 or false, so readers must
 * guard each block.
 */
package server.entity;

import android.os.Parcel;
import android.os.Parcelable;
import com.example.ymt.entity.MapJsonEntity;

import java.util.List;

/**
 * A new house's detail (house_detail): the house itself plus the blocks of its detail page.
 */
public class HouseDetailsEntity {
    /**
     * Root of the house's own data; it is null until set, so any read of a nested value such as
     * its name or coordinates needs a null check on this first.
     */
    private HouseInfoBean house_info;
    /**
     * Rankings come as a bare list with no count beside them; a null list and an empty list are
     * different states, since no getter replaces null with an empty list.
     */
    private List<RankDataBean> rank_data;
    /**
     * Each broker's user is BrokerDataBean.UserBean, which carries mobile and bio; the comment
     * blocks use other UserBean classes with fewer fields, so these types are not interchangeable.
     */
    private List<BrokerDataBean> broker_data;
    /**
     * Count-plus-list block: layout_count is stored on its own and never computed from
     * layout_data, so a layout_count of 12 with 3 entries in the list is a valid state.
     */
    private LayoutInfoBean layout_info;
    /**
     * Same count-plus-list shape as the layout block; article_count is independent of the size of
     * article_data.
     */
    private ArticleInfoBean article_info;
    /**
     * User comments hold ids, raw int times, a like flag and images, unlike broker comments; only
     * these entries support likeThis.
     */
    private UserCommentInfoBean user_comment_info;
    /**
     * Broker comments use CommentDataBeanX, which has a text time, a like count and a user, but no
     * id, like flag or images.
     */
    private BrokerCommentInfoBean broker_comment_info;
    /**
     * Building block holds a count and one image string, not a list of buildings.
     */
    private BuildingInfoBean building_info;
    /**
     * Trends block, again with a count stored apart from its list.
     */
    private TrendsInfoBean trends_info;
    /**
     * Questions and recommendations are bare lists like the rankings, with no separate count
     * field.
     */
    private List<QuestionDataBean> question_data;
    private List<RecommendDataBean> recommend_data;

    public HouseInfoBean getHouse_info() {
        return house_info;
    }

    public void setHouse_info(HouseInfoBean house_info) {
        this.house_info = house_info;
    }

    /**
     * Returns the stored list itself, not a copy; every list getter in this file does the same, so
     * adding to the result changes the bean.
     */
    public List<RankDataBean> getRank_data() {
        return rank_data;
    }

    /**
     * Stores the caller's list reference without copying; later changes the caller makes to that
     * list show through this bean, and every list setter here behaves alike.
     */
    public void setRank_data(List<RankDataBean> rank_data) {
        this.rank_data = rank_data;
    }

    public List<BrokerDataBean> getBroker_data() {
        return broker_data;
    }

    public void setBroker_data(List<BrokerDataBean> broker_data) {
        this.broker_data = broker_data;
    }

    /**
     * Returns null when no layout block was set, so a caller reading
     * getLayout_info().getLayout_count() must check first.
     */
    public LayoutInfoBean getLayout_info() {
        return layout_info;
    }

    public void setLayout_info(LayoutInfoBean layout_info) {
        this.layout_info = layout_info;
    }

    public ArticleInfoBean getArticle_info() {
        return article_info;
    }

    public void setArticle_info(ArticleInfoBean article_info) {
        this.article_info = article_info;
    }

    public UserCommentInfoBean getUser_comment_info() {
        return user_comment_info;
    }

    public void setUser_comment_info(UserCommentInfoBean user_comment_info) {
        this.user_comment_info = user_comment_info;
    }

    public BrokerCommentInfoBean getBroker_comment_info() {
        return broker_comment_info;
    }

    public void setBroker_comment_info(BrokerCommentInfoBean broker_comment_info) {
        this.broker_comment_info = broker_comment_info;
    }

    public BuildingInfoBean getBuilding_info() {
        return building_info;
    }

    public void setBuilding_info(BuildingInfoBean building_info) {
        this.building_info = building_info;
    }

    public TrendsInfoBean getTrends_info() {
        return trends_info;
    }

    public void setTrends_info(TrendsInfoBean trends_info) {
        this.trends_info = trends_info;
    }

    public List<QuestionDataBean> getQuestion_data() {
        return question_data;
    }

    public void setQuestion_data(List<QuestionDataBean> question_data) {
        this.question_data = question_data;
    }

    public List<RecommendDataBean> getRecommend_data() {
        return recommend_data;
    }

    public void setRecommend_data(List<RecommendDataBean> recommend_data) {
        this.recommend_data = recommend_data;
    }

    /**
     * Price and area come in mixed forms: price, min_space and max_space are text, while
     * min_total_price and max_total_price are ints, so a range check must parse the strings but
     * can compare the ints directly.
     */
    public static class HouseInfoBean {
        private int id;
        private String name;
        private String image_text;
        private String sale_state_text;
        private String price;
        /**
         * Integer total-price bounds; the bean does not enforce min_total_price <=
         * max_total_price, and when unset both read 0.
         */
        private int min_total_price;
        private int max_total_price;
        /**
         * Area bounds are strings, so compare them only after parsing: as text "100" sorts before
         * "90", while as numbers 100 is larger.
         */
        private String min_space;
        private String max_space;
        private String city;
        private String region;
        private String street;
        private String addr;
        /**
         * Coordinates are kept as strings; Double.parseDouble on them throws NumberFormatException
         * for non-numeric text and NullPointerException when the field was never set.
         */
        private String lat;
        private String lng;
        /**
         * Open time appears twice, as the int opentime and the display string opentime_text;
         * nothing keeps them in step, so changing one needs the other set too.
         */
        private int opentime;
        private String opentime_text;
        /**
         * Delivery time exists only as text, with no numeric twin like opentime.
         */
        private String deliverytime_text;
        private String content;
        /**
         * The contact number is a String, which keeps any leading zeros, separators or plus sign
         * that an int would lose.
         */
        private String platform_contact_tel;
        private String all_build_name;
        private String all_layout_name;
        /**
         * An unset flag reads false, the same as an explicit false; setIs_collect is the only way
         * this bean changes it.
         */
        private boolean is_collect;
        /**
         * Tag texts as a plain string list in the order given; duplicates are not removed.
         */
        private List<String> house_tag_ids_text_arr;
        /**
         * Two gallery forms: a flat list of image strings and the grouped images_arr2 below. They
         * are set independently, so one may be filled while the other is null.
         */
        private List<String> images_arr;
        private List<ImagesArr2Bean> images_arr2;
        /**
         * Single nested objects; each is null when not set, so chained reads such as
         * getHousetype().getName() need a check.
         */
        private HousetypeBean housetype;
        private CertTrendsNewinfoBean cert_trends_newinfo;
        private DefaultBrokerBean default_broker;
        /**
         * Ordered name/value rows kept in list order; nothing rejects a repeated name.
         */
        private List<BuildingDescriptArrBean> building_descript_arr;
        private List<PropertyDescriptArrBean> property_descript_arr;
        /**
         * Each nearby count is an int separate from the matching json_arr list and nothing ties
         * the two, so nearby_bus_num may be 3 while nearby_bus_json_arr holds 2 entries or is
         * null.
         */
        private int nearby_bus_num;
        private int nearby_subway_num;
        private int nearby_school_num;
        private int nearby_shop_num;
        private int nearby_hospital_num;
        /**
         * Lists of MapJsonEntity references, one list per category, stored exactly as handed in.
         */
        private List<MapJsonEntity> nearby_bus_json_arr;
        private List<MapJsonEntity> nearby_subway_json_arr;
        private List<MapJsonEntity> nearby_school_json_arr;
        private List<MapJsonEntity> nearby_shop_json_arr;
        private List<MapJsonEntity> nearby_hospital_json_arr;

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

        public String getSale_state_text() {
            return sale_state_text;
        }

        public void setSale_state_text(String sale_state_text) {
            this.sale_state_text = sale_state_text;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getMin_total_price() {
            return min_total_price;
        }

        public void setMin_total_price(int min_total_price) {
            this.min_total_price = min_total_price;
        }

        public int getMax_total_price() {
            return max_total_price;
        }

        public void setMax_total_price(int max_total_price) {
            this.max_total_price = max_total_price;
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

        public int getOpentime() {
            return opentime;
        }

        public void setOpentime(int opentime) {
            this.opentime = opentime;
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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPlatform_contact_tel() {
            return platform_contact_tel;
        }

        public void setPlatform_contact_tel(String platform_contact_tel) {
            this.platform_contact_tel = platform_contact_tel;
        }

        public String getAll_build_name() {
            return all_build_name;
        }

        public void setAll_build_name(String all_build_name) {
            this.all_build_name = all_build_name;
        }

        public String getAll_layout_name() {
            return all_layout_name;
        }

        public void setAll_layout_name(String all_layout_name) {
            this.all_layout_name = all_layout_name;
        }

        public boolean isIs_collect() {
            return is_collect;
        }

        public void setIs_collect(boolean is_collect) {
            this.is_collect = is_collect;
        }

        public List<String> getHouse_tag_ids_text_arr() {
            return house_tag_ids_text_arr;
        }

        public void setHouse_tag_ids_text_arr(List<String> house_tag_ids_text_arr) {
            this.house_tag_ids_text_arr = house_tag_ids_text_arr;
        }

        public List<String> getImages_arr() {
            return images_arr;
        }

        public void setImages_arr(List<String> images_arr) {
            this.images_arr = images_arr;
        }

        public List<ImagesArr2Bean> getImages_arr2() {
            return images_arr2;
        }

        public void setImages_arr2(List<ImagesArr2Bean> images_arr2) {
            this.images_arr2 = images_arr2;
        }

        public HousetypeBean getHousetype() {
            return housetype;
        }

        public void setHousetype(HousetypeBean housetype) {
            this.housetype = housetype;
        }

        public CertTrendsNewinfoBean getCert_trends_newinfo() {
            return cert_trends_newinfo;
        }

        public void setCert_trends_newinfo(CertTrendsNewinfoBean cert_trends_newinfo) {
            this.cert_trends_newinfo = cert_trends_newinfo;
        }

        public DefaultBrokerBean getDefault_broker() {
            return default_broker;
        }

        public void setDefault_broker(DefaultBrokerBean default_broker) {
            this.default_broker = default_broker;
        }

        public List<BuildingDescriptArrBean> getBuilding_descript_arr() {
            return building_descript_arr;
        }

        public void setBuilding_descript_arr(List<BuildingDescriptArrBean> building_descript_arr) {
            this.building_descript_arr = building_descript_arr;
        }

        public List<PropertyDescriptArrBean> getProperty_descript_arr() {
            return property_descript_arr;
        }

        public void setProperty_descript_arr(List<PropertyDescriptArrBean> property_descript_arr) {
            this.property_descript_arr = property_descript_arr;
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

        public List<MapJsonEntity> getNearby_bus_json_arr() {
            return nearby_bus_json_arr;
        }

        public void setNearby_bus_json_arr(List<MapJsonEntity> nearby_bus_json_arr) {
            this.nearby_bus_json_arr = nearby_bus_json_arr;
        }

        public List<MapJsonEntity> getNearby_subway_json_arr() {
            return nearby_subway_json_arr;
        }

        public void setNearby_subway_json_arr(List<MapJsonEntity> nearby_subway_json_arr) {
            this.nearby_subway_json_arr = nearby_subway_json_arr;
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

        /**
         * Wraps a single name; getHousetype returns null when it was never set.
         */
        public static class HousetypeBean {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Also holds just one name, reached only through HouseInfoBean.getCert_trends_newinfo in
         * this file.
         */
        public static class CertTrendsNewinfoBean {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * user_id sits beside the nested user, whose own id is a separate field; nothing checks
         * that the two match, and either can be unset (0 or null).
         */
        public static class DefaultBrokerBean {
            private int user_id;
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

            /**
             * This UserBean has id and service_num as ints, which BrokerDataBean.UserBean lacks;
             * that class has mobile and bio instead.
             */
            public static class UserBean {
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
         * One image group (e.g. 效果图) of the gallery; handed to CollapseviewActivity in a
         * Parcelable list.
         */
        public static class ImagesArr2Bean implements Parcelable {
            /**
             * name labels the group and images_arr holds its image strings; both travel through
             * the Parcel.
             */
            private String name;
            private List<String> images_arr;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<String> getImages_arr() {
                return images_arr;
            }

            public void setImages_arr(List<String> images_arr) {
                this.images_arr = images_arr;
            }

            /**
             * No-argument constructor for plain creation with setters; it must be declared because
             * the Parcel constructor below removes the implicit default one.
             */
            public ImagesArr2Bean() {
            }

            /**
             * Reads in exactly the order writeToParcel writes, name then list; swapping either
             * side would read list data as the name and corrupt both fields.
             */
            protected ImagesArr2Bean(Parcel in) {
                name = in.readString();
                // createStringArrayList pairs with writeStringList and yields a new ArrayList, so
                // the receiver does not share the sender's list; a written null comes back as
                // null.
                images_arr = in.createStringArrayList();
            }

            @Override
            public int describeContents() {
                // 0 means the parcel carries no file descriptors, which holds because only strings
                // are written.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // flags is not consulted; the same two values are written in every context.
                dest.writeString(name);
                dest.writeStringList(images_arr);
            }

            /**
             * Android looks up a public static field named CREATOR to rebuild these objects, so
             * renaming it or dropping static or public breaks unparcelling.
             */
            public static final Creator<ImagesArr2Bean> CREATOR = new Creator<ImagesArr2Bean>() {
                @Override
                public ImagesArr2Bean createFromParcel(Parcel source) {
                    // Delegates to the protected Parcel constructor so the read order lives in one
                    // place.
                    return new ImagesArr2Bean(source);
                }

                @Override
                public ImagesArr2Bean[] newArray(int size) {
                    // Returns an array of the requested size with every slot null; the framework
                    // fills it when reading an array of these beans.
                    return new ImagesArr2Bean[size];
                }
            };
        }

        /**
         * BuildingDescriptArrBean and PropertyDescriptArrBean have identical fields yet are
         * distinct types, so a list of one cannot be passed where the other is expected.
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
         * Same name/value shape as the building rows; both strings are null until set.
         */
        public static class PropertyDescriptArrBean {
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
    }

    /**
     * rank_number is an int position that defaults to 0 when unset, while area and type arrive as
     * display text.
     */
    public static class RankDataBean {
        private String rank_area;
        private String rank_type_text;
        private int rank_number;

        public String getRank_area() {
            return rank_area;
        }

        public void setRank_area(String rank_area) {
            this.rank_area = rank_area;
        }

        public String getRank_type_text() {
            return rank_type_text;
        }

        public void setRank_type_text(String rank_type_text) {
            this.rank_type_text = rank_type_text;
        }

        public int getRank_number() {
            return rank_number;
        }

        public void setRank_number(int rank_number) {
            this.rank_number = rank_number;
        }
    }

    /**
     * Same user_id-plus-user shape as DefaultBrokerBean, but its UserBean is a different class,
     * with mobile and bio and no id.
     */
    public static class BrokerDataBean {
        private int user_id;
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
            private String mobile;
            private String bio;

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

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getBio() {
                return bio;
            }

            public void setBio(String bio) {
                this.bio = bio;
            }
        }
    }

    public static class LayoutInfoBean {
        private int layout_count;
        private List<LayoutDataBean> layout_data;

        public int getLayout_count() {
            return layout_count;
        }

        public void setLayout_count(int layout_count) {
            this.layout_count = layout_count;
        }

        public List<LayoutDataBean> getLayout_data() {
            return layout_data;
        }

        public void setLayout_data(List<LayoutDataBean> layout_data) {
            this.layout_data = layout_data;
        }

        /**
         * Same text fields as HouseDetailsBean.DataBean plus an int id, but the two classes are
         * unrelated, so moving data between them means copying each field.
         */
        public static class LayoutDataBean {
            private int id;
            private String name;
            private String sale_state_text;
            private String space;
            /**
             * Total price here is text, whereas HouseInfoBean keeps its total-price bounds as
             * ints.
             */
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

    public static class ArticleInfoBean {
        private int article_count;
        private List<ArticleDataBean> article_data;

        public int getArticle_count() {
            return article_count;
        }

        public void setArticle_count(int article_count) {
            this.article_count = article_count;
        }

        public List<ArticleDataBean> getArticle_data() {
            return article_data;
        }

        public void setArticle_data(List<ArticleDataBean> article_data) {
            this.article_data = article_data;
        }

        /**
         * Keeps only a display time string, with no raw timestamp, and an int view count that
         * defaults to 0.
         */
        public static class ArticleDataBean {
            private int id;
            private String name;
            private String description;
            private String createtime_text;
            private int view_num;
            /**
             * Nested category holding just a name; it is null when the article has none set.
             */
            private ArticlecategoryBean articlecategory;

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

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getCreatetime_text() {
                return createtime_text;
            }

            public void setCreatetime_text(String createtime_text) {
                this.createtime_text = createtime_text;
            }

            public int getView_num() {
                return view_num;
            }

            public void setView_num(int view_num) {
                this.view_num = view_num;
            }

            public ArticlecategoryBean getArticlecategory() {
                return articlecategory;
            }

            public void setArticlecategory(ArticlecategoryBean articlecategory) {
                this.articlecategory = articlecategory;
            }

            public static class ArticlecategoryBean {
                private String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }

    public static class UserCommentInfoBean {
        private int comment_count;
        private List<CommentDataBean> comment_data;

        public int getComment_count() {
            return comment_count;
        }

        public void setComment_count(int comment_count) {
            this.comment_count = comment_count;
        }

        public List<CommentDataBean> getComment_data() {
            return comment_data;
        }

        public void setComment_data(List<CommentDataBean> comment_data) {
            this.comment_data = comment_data;
        }

        /**
         * createtime is kept as a raw int here, whereas broker comments and articles carry only
         * text times.
         */
        public static class CommentDataBean {
            private int id;
            private String content;
            private int createtime;
            private int like_num;
            /**
             * Tested by likeThis; calling setIs_like(true) directly leaves like_num unchanged, so
             * the flag and the count can then disagree.
             */
            private boolean is_like;
            private List<String> images_arr;
            private UserBean user;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getCreatetime() {
                return createtime;
            }

            public void setCreatetime(int createtime) {
                this.createtime = createtime;
            }

            public int getLike_num() {
                return like_num;
            }

            /**
             * Sets the count directly, bypassing the guard in likeThis.
             */
            public void setLike_num(int like_num) {
                this.like_num = like_num;
            }

            public boolean isIs_like() {
                return is_like;
            }

            public void setIs_like(boolean is_like) {
                this.is_like = is_like;
            }

            public List<String> getImages_arr() {
                return images_arr;
            }

            public void setImages_arr(List<String> images_arr) {
                this.images_arr = images_arr;
            }

            public UserBean getUser() {
                return user;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            /**
             * Marks the comment as liked by the current user and counts the like.
             */
            public void likeThis() {
                // The guard makes repeat calls harmless: with is_like false and like_num 4, a
                // first call leaves true and 5, and a second call leaves 5. No path here turns the
                // flag back to false or lowers the count.
                if (!is_like) {
                    is_like = true;
                    // The count rises only in the same call that flips the flag, so each bean
                    // gains at most one like through this method.
                    like_num++;
                }
            }

            /**
             * Nickname and avatar only, with no id, so a comment's author cannot be matched to a
             * broker through this bean.
             */
            public static class UserBean {
                private String nickname;
                private String avatar;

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
            }
        }
    }

    public static class BrokerCommentInfoBean {
        /**
         * comment_count is not derived from the size of comment_data; the two are set separately.
         */
        private int comment_count;
        private List<CommentDataBeanX> comment_data;

        public int getComment_count() {
            return comment_count;
        }

        public void setComment_count(int comment_count) {
            this.comment_count = comment_count;
        }

        public List<CommentDataBeanX> getComment_data() {
            return comment_data;
        }

        public void setComment_data(List<CommentDataBeanX> comment_data) {
            this.comment_data = comment_data;
        }

        /**
         * With no like flag and no likeThis, like_num here changes only through setLike_num.
         */
        public static class CommentDataBeanX {
            private String content;
            private String createtime_text;
            private int like_num;
            private UserBean user;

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

            public int getLike_num() {
                return like_num;
            }

            public void setLike_num(int like_num) {
                this.like_num = like_num;
            }

            public UserBean getUser() {
                return user;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            /**
             * Same two fields as the user comment's UserBean, but a separate class, so values
             * cannot be assigned across.
             */
            public static class UserBean {
                private String nickname;
                private String avatar;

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
            }
        }
    }

    /**
     * building_image is one string beside the count; both stay at their defaults (null, 0) when
     * unset.
     */
    public static class BuildingInfoBean {
        private int building_count;
        private String building_image;

        public int getBuilding_count() {
            return building_count;
        }

        public void setBuilding_count(int building_count) {
            this.building_count = building_count;
        }

        public String getBuilding_image() {
            return building_image;
        }

        public void setBuilding_image(String building_image) {
            this.building_image = building_image;
        }
    }

    public static class TrendsInfoBean {
        private int trends_count;
        private List<TrendsDataBean> trends_data;

        public int getTrends_count() {
            return trends_count;
        }

        public void setTrends_count(int trends_count) {
            this.trends_count = trends_count;
        }

        public List<TrendsDataBean> getTrends_data() {
            return trends_data;
        }

        public void setTrends_data(List<TrendsDataBean> trends_data) {
            this.trends_data = trends_data;
        }

        /**
         * type is an int code that nothing in this class interprets; readers decide what each
         * value means, and an unset type reads 0.
         */
        public static class TrendsDataBean {
            private int type;
            private String name;
            private String content;
            private String createtime_text;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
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
        }
    }

    /**
     * Question text and a state text only; there is no answer or id field.
     */
    public static class QuestionDataBean {
        private String question;
        private String state_text;

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public String getState_text() {
            return state_text;
        }

        public void setState_text(String state_text) {
            this.state_text = state_text;
        }
    }

    /**
     * Carries a subset of HouseInfoBean's fields under the same names and types (id, name,
     * image_text, price, region, street, min_space, max_space, tag texts), yet is an unrelated
     * class, so code written for HouseInfoBean cannot take it without copying.
     */
    public static class RecommendDataBean {
        /**
         * int id defaults to 0 when unset, which cannot be told apart from an explicit 0.
         */
        private int id;
        private String name;
        private String image_text;
        private String price;
        private String region;
        private String street;
        /**
         * Area bounds are text, as in HouseInfoBean, so numeric comparison needs parsing first.
         */
        private String min_space;
        private String max_space;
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

        public List<String> getHouse_tag_ids_text_arr() {
            return house_tag_ids_text_arr;
        }

        public void setHouse_tag_ids_text_arr(List<String> house_tag_ids_text_arr) {
            this.house_tag_ids_text_arr = house_tag_ids_text_arr;
        }
    }
}
