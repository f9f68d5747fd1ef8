/*
 * Holds one category's display name, a count and a room number as plain mutable fields; nothing is
 * derived or checked, so both ints read 0 until set.
 */
package server.entity;

/**
 * One layout category (by room count) of a house.
 */
public class HouseCategoryBean {
    private String name;
    private int count;
    private int room_num;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getRoom_num() {
        return room_num;
    }

    public void setRoom_num(int room_num) {
        this.room_num = room_num;
    }
}
