/*
 * Holds the whole home-page payload as ten lists, one per block: consultants, two marquee feeds,
 * index tiles, tabbed quick searches, two flat filter lists, hot houses, a second house list and
 * adverts. The tab block nests filters: each SearchData1Bean carries its own FilterInfo list,
 * while searchData2 and searchData3 hold FilterInfo directly, so one FilterInfo type serves all
 * three. Every member is a plain getter or setter; any list may be null when absent, and each
 * getter returns the stored list itself.
 */
package server.entity;

import com.example.ymt.bean.MarqueeBean;
import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.List;

/**
 * The home page data (app_index_data): consultants, quick searches, hot lists and guides.
 */
public class HomeMainEntity {
    /**
     * Field names mix camelCase (brokerData) and snake_case (chat_log_data); accessors follow each
     * field's own spelling, as in getBrokerData and getChat_log_data.
     */
    private List<BrokerDataBean> brokerData;
    /**
     * chat_log_data and buyhouse_log_data share the MarqueeBean element type, so both feeds fit
     * code that takes a List<MarqueeBean>.
     */
    private List<MarqueeBean> chat_log_data;
    private List<MarqueeBean> buyhouse_log_data;
    /**
     * indexShowData holds IndexShowDataBean tiles; an absent list stays null while an empty one
     * has size zero, and the two need different checks.
     */
    private List<IndexShowDataBean> indexShowData;
    private List<SearchData1Bean> searchData1;
    private List<FilterInfo> searchData2;
    private List<FilterInfo> searchData3;
    /**
     * hotHouseData reuses the full BuildingItemBean, whereas houseData1 uses the smaller
     * HouseData1Bean with only id, name, image, price and space range.
     */
    private List<BuildingItemBean> hotHouseData;
    private List<HouseData1Bean> houseData1;
    /**
     * advert_data4 is the list whose element type is AdvertEntity; like the others it stays null
     * when absent.
     */
    private List<AdvertEntity> advert_data4;

    public List<BrokerDataBean> getBrokerData() {
        return brokerData;
    }

    public void setBrokerData(List<BrokerDataBean> brokerData) {
        this.brokerData = brokerData;
    }

    public List<MarqueeBean> getChat_log_data() {
        return chat_log_data;
    }

    public void setChat_log_data(List<MarqueeBean> chat_log_data) {
        this.chat_log_data = chat_log_data;
    }

    public List<MarqueeBean> getBuyhouse_log_data() {
        return buyhouse_log_data;
    }

    public void setBuyhouse_log_data(List<MarqueeBean> buyhouse_log_data) {
        this.buyhouse_log_data = buyhouse_log_data;
    }

    public List<IndexShowDataBean> getIndexShowData() {
        return indexShowData;
    }

    public void setIndexShowData(List<IndexShowDataBean> indexShowData) {
        this.indexShowData = indexShowData;
    }

    public List<SearchData1Bean> getSearchData1() {
        return searchData1;
    }

    public void setSearchData1(List<SearchData1Bean> searchData1) {
        this.searchData1 = searchData1;
    }

    public List<FilterInfo> getSearchData2() {
        return searchData2;
    }

    public void setSearchData2(List<FilterInfo> searchData2) {
        this.searchData2 = searchData2;
    }

    public List<FilterInfo> getSearchData3() {
        return searchData3;
    }

    public void setSearchData3(List<FilterInfo> searchData3) {
        this.searchData3 = searchData3;
    }

    public List<BuildingItemBean> getHotHouseData() {
        return hotHouseData;
    }

    public void setHotHouseData(List<BuildingItemBean> hotHouseData) {
        this.hotHouseData = hotHouseData;
    }

    public List<HouseData1Bean> getHouseData1() {
        return houseData1;
    }

    public void setHouseData1(List<HouseData1Bean> houseData1) {
        this.houseData1 = houseData1;
    }

    public List<AdvertEntity> getAdvert_data4() {
        return advert_data4;
    }

    public void setAdvert_data4(List<AdvertEntity> advert_data4) {
        this.advert_data4 = advert_data4;
    }

    /**
     * One consultant card. id and service_num are ints that read 0 when absent; city is plain text
     * held per consultant.
     */
    public static class BrokerDataBean {
        private int id;
        private String nickname;
        private String avatar;
        private String city;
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

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public int getService_num() {
            return service_num;
        }

        public void setService_num(int service_num) {
            this.service_num = service_num;
        }
    }

    /**
     * One index tile: an image text with a tag id, a type id and a jump_type int. All three ints
     * read 0 when absent, and the bean pairs no jump_type value with either id.
     */
    public static class IndexShowDataBean {
        private String image_text;
        private int house_tag_id;
        private int house_type_id;
        private int jump_type;

        public String getImage_text() {
            return image_text;
        }

        public void setImage_text(String image_text) {
            this.image_text = image_text;
        }

        public int getHouse_tag_id() {
            return house_tag_id;
        }

        public void setHouse_tag_id(int house_tag_id) {
            this.house_tag_id = house_tag_id;
        }

        public int getHouse_type_id() {
            return house_type_id;
        }

        public void setHouse_type_id(int house_type_id) {
            this.house_type_id = house_type_id;
        }

        public int getJump_type() {
            return jump_type;
        }

        public void setJump_type(int jump_type) {
            this.jump_type = jump_type;
        }
    }

    /**
     * A tab of the quick search block: its title and its filters. HomeTabProvider hands the list to
     * CommonTabLayout.setTabData, so it is a CustomTabEntity titled by name.
     */
    public static class SearchData1Bean implements CustomTabEntity {
        private String name;
        /**
         * items is this tab's own FilterInfo list; it is null until set and is returned by
         * reference.
         */
        private List<FilterInfo> items;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<FilterInfo> getItems() {
            return items;
        }

        public void setItems(List<FilterInfo> items) {
            this.items = items;
        }

        @Override
        public String getTabTitle() {
            // The tab title is the name field itself, so setName changes the title on the next
            // read, and a null name gives a null title.
            return name;
        }

        @Override
        public int getTabSelectedIcon() {
            // Both icon methods return 0, the same for selected and unselected, so tabs differ
            // only by title.
            return 0;
        }

        @Override
        public int getTabUnselectedIcon() {
            return 0;
        }
    }

    /**
     * A preset house filter: the first non-empty id field is applied.
     */
    public static class FilterInfo {
        private String name;
        private String image_text;
        /**
         * The four id fields are Strings that may each be null or empty, so a test for non-empty
         * must cover both cases; the bean itself picks none.
         */
        private String house_tag_ids;
        private String house_type_ids;
        private String house_developer_ids;
        private String house_search_roomnum_ids;
        /**
         * house_search_price_id is an int, unlike the four String ids, so when absent it reads 0
         * rather than null or empty; a check for an unset price filter must test 0, as with a
         * filter that sets only house_type_ids and still has house_search_price_id 0.
         */
        private int house_search_price_id;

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

        public String getHouse_tag_ids() {
            return house_tag_ids;
        }

        public void setHouse_tag_ids(String house_tag_ids) {
            this.house_tag_ids = house_tag_ids;
        }

        public String getHouse_type_ids() {
            return house_type_ids;
        }

        public void setHouse_type_ids(String house_type_ids) {
            this.house_type_ids = house_type_ids;
        }

        public String getHouse_developer_ids() {
            return house_developer_ids;
        }

        public void setHouse_developer_ids(String house_developer_ids) {
            this.house_developer_ids = house_developer_ids;
        }

        public String getHouse_search_roomnum_ids() {
            return house_search_roomnum_ids;
        }

        public void setHouse_search_roomnum_ids(String house_search_roomnum_ids) {
            this.house_search_roomnum_ids = house_search_roomnum_ids;
        }

        public int getHouse_search_price_id() {
            return house_search_price_id;
        }

        public void setHouse_search_price_id(int house_search_price_id) {
            this.house_search_price_id = house_search_price_id;
        }
    }

    /**
     * One entry of houseData1. price, min_space and max_space are Strings, so a range like 70 to
     * 120 needs parsing before comparison, and nothing keeps min_space at or below max_space.
     */
    public static class HouseData1Bean {
        private int id;
        private String name;
        private String image_text;
        private String price;
        private String min_space;
        private String max_space;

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
    }
}
