/*
 * Groups the five kinds of filter options for house lists, each a list of small beans with an id
 * and a display name. RoomnumDataBean and TagDataBean also carry a selected flag that is changed
 * in place, and DeveloperDataBean can be built as a marker entry through its boolean constructor.
 * The five lists start null and are filled only through the setters, which keep the caller's list
 * reference.
 */
package server.entity;

import java.util.List;

/**
 * The filter options of the house lists (search_field_data).
 */
public class SearchDataBean {
    /**
     * Each getter returns the same list object that was set, so changes a caller makes to its
     * items, such as toggling selection, are seen by everyone holding this bean.
     */
    private List<PriceDataBean> priceData;
    private List<RoomnumDataBean> roomnumData;
    private List<TagDataBean> tagData;
    private List<TypeDataBean> typeData;
    private List<DeveloperDataBean> developerData;

    public List<PriceDataBean> getPriceData() {
        return priceData;
    }

    public void setPriceData(List<PriceDataBean> priceData) {
        this.priceData = priceData;
    }

    public List<RoomnumDataBean> getRoomnumData() {
        return roomnumData;
    }

    public void setRoomnumData(List<RoomnumDataBean> roomnumData) {
        this.roomnumData = roomnumData;
    }

    public List<TagDataBean> getTagData() {
        return tagData;
    }

    public void setTagData(List<TagDataBean> tagData) {
        this.tagData = tagData;
    }

    public List<TypeDataBean> getTypeData() {
        return typeData;
    }

    public void setTypeData(List<TypeDataBean> typeData) {
        this.typeData = typeData;
    }

    public List<DeveloperDataBean> getDeveloperData() {
        return developerData;
    }

    public void setDeveloperData(List<DeveloperDataBean> developerData) {
        this.developerData = developerData;
    }

    /**
     * type 1 is a unit price range, type 2 a total price range.
     */
    public static class PriceDataBean {
        private int id;
        private String name;
        /**
         * Holds the 1 or 2 described above; nothing here checks the value, so other numbers pass
         * through as they are.
         */
        private int type;
        /**
         * Both bounds are strings, so any range comparison must parse them first and also handle
         * null when a bound is missing.
         */
        private String min_price;
        private String max_price;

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

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getMin_price() {
            return min_price;
        }

        public void setMin_price(String min_price) {
            this.min_price = min_price;
        }

        public String getMax_price() {
            return max_price;
        }

        public void setMax_price(String max_price) {
            this.max_price = max_price;
        }
    }

    public static class RoomnumDataBean {
        private int id;
        private String name;
        /**
         * A plain flag with no toggle method: a caller changes it through setSelected, and it is
         * false until set.
         */
        private boolean selected;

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

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    public static class TagDataBean {
        private int id;
        private String name;
        private boolean selected;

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

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        /**
         * Inverts selected in place, so the caller needs no knowledge of the current value. For
         * example, false becomes true, and a second call makes it false again.
         */
        public void toggleSelectStatus() {
            selected = !selected;
        }
    }

    public static class TypeDataBean {
        private int id;
        private String name;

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
    }

    /**
     * more marks the "更多+" entry that the list adds itself.
     */
    public static class DeveloperDataBean {
        private int id;
        private String name;
        /**
         * False unless set or passed to the one-argument constructor. A marker built with true has
         * id 0 and a null name, so code must check isMore before using those.
         */
        private boolean more;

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

        public boolean isMore() {
            return more;
        }

        public void setMore(boolean more) {
            this.more = more;
        }

        /**
         * Declared explicitly because adding the boolean constructor removes Java's implicit
         * default one; plain new DeveloperDataBean() and any tool needing a no-argument
         * constructor rely on it.
         */
        public DeveloperDataBean() {
        }

        /**
         * Sets only more and leaves id at 0 and name null. With true this yields the marker entry;
         * with false it yields an empty ordinary one.
         */
        public DeveloperDataBean(boolean more) {
            this.more = more;
        }
    }
}
