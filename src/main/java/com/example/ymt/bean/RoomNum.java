package com.example.ymt.bean;

/**
 * One layout choice (一室, 二室, ...) of the help-find-house form. Entries are sorted by weigh,
 * highest first; the local "不限" entry uses Integer.MIN_VALUE as both id and weigh.
 */
public class RoomNum {

    private int id;
    private String name;
    private int weigh;
    /**
     * Local selection state, read and written directly by the form; not sent by the server.
     */
    public boolean isSelected;

    /**
     * Builds a local entry. id is also used as its weigh, so new RoomNum(Integer.MIN_VALUE, "不限",
     * true) is recognised as the exclusive "不限" entry by its weigh.
     */
    public RoomNum(int id, String name, boolean isSelected) {
        this.id = id;
        this.weigh = id;
        this.name = name;
        this.isSelected = isSelected;
    }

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

    public int getWeigh() {
        return weigh;
    }

    public void setWeigh(int weigh) {
        this.weigh = weigh;
    }
}
