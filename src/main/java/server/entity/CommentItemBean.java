/*
 * Holds one comment: its house id and nested house name, text, star rating as both int and text,
 * creation-time text, image list and author profile, plus an expand flag. Members are plain
 * accessors with no checks.
 */
package server.entity;

import java.util.List;

/**
 * One comment of the paged comment lists (user comments, building interpretations).
 */
public class CommentItemBean {
    private int house_id;
    private String content;
    /**
     * star and star_text are set separately, so nothing keeps the text in step with the number;
     * star reads 0 when absent.
     */
    private int star;
    private String star_text;
    private String createtime_text;
    /**
     * images_arr is null until set, not empty, so callers must check for null before iterating;
     * edits to the returned list change this bean.
     */
    private List<String> images_arr;
    private UserInfoBean user;
    private HouseBean house;
    /**
     * expand starts false in each new instance.
     */
    private boolean expand;

    public int getHouse_id() {
        return house_id;
    }

    public void setHouse_id(int house_id) {
        this.house_id = house_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public String getStar_text() {
        return star_text;
    }

    public void setStar_text(String star_text) {
        this.star_text = star_text;
    }

    public String getCreatetime_text() {
        return createtime_text;
    }

    public void setCreatetime_text(String createtime_text) {
        this.createtime_text = createtime_text;
    }

    public List<String> getImages_arr() {
        return images_arr;
    }

    public void setImages_arr(List<String> images_arr) {
        this.images_arr = images_arr;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }

    public HouseBean getHouse() {
        return house;
    }

    public void setHouse(HouseBean house) {
        this.house = house;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public static class HouseBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
