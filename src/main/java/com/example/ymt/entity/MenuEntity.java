/*
 * Menu entry pairing an int menuRes with display text and a target code. The target is meant to
 * match one of the TARGET_* constants, which run from 1 to 10, so a click can be routed by that
 * code. Nothing in the class checks the stored target.
 */
package com.example.ymt.entity;

public class MenuEntity {

    /**
     * 房屋信息
     */
    public static final int TARGET_RENTING_LIST = 1;

    /**
     * 帮我找房
     */
    public static final int TARGET_HELP_FIND = 2;

    /**
     * 地图找房
     */
    public static final int TARGET_MAP_FIND = 3;


    /**
     * 买房资讯
     */
    public static final int TARGET_BUILDING_ARTICLE = 4;

    /**
     * 文章分类
     */
    public static final int TARGET_ARTICLE_CATEGORY = 5;

    /**
     * 对比选房
     */
    public static final int TARGET_SELECT = 6;

    /**
     * 提问
     */
    public static final int TARGET_QUESTION = 7;

    /**
     * 百科
     */
    public static final int TARGET_WIKI = 8;

    /**
     * 顾问团
     */
    public static final int TARGET_CONSULTANT_LIST = 9;

    /**
     * The only target constant without a description comment.
     */
    public static final int TARGET_CAR = 10;

    /**
     * 功能入口点击事件分发
     */
    private int target;




    private String menuText;

    public String getMenuText() {
        return menuText;
    }

    public void setMenuText(String menuText) {
        this.menuText = menuText;
    }

    public int getMenuRes() {
        return menuRes;
    }

    public void setMenuRes(int menuRes) {
        this.menuRes = menuRes;
    }

    /**
     * Stored int given as the first argument of both constructors.
     */
    private int menuRes;

    /**
     * Leaves target at 0, which matches none of the TARGET_* constants.
     */
    public MenuEntity(int menuRes,String menuText) {
        this.menuRes = menuRes;
        this.menuText = menuText;
    }

    /**
     * Assigns the fields in a different order from the two-argument constructor; the result does
     * not depend on that order.
     */
    public MenuEntity(int menuRes, String menuText, int target) {
        this.menuText = menuText;
        this.menuRes = menuRes;
        this.target = target;
    }

    public int getTarget() {
        return target;
    }

    public void setTarget(int target) {
        this.target = target;
    }
}
