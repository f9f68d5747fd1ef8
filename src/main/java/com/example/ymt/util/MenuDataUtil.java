/*
 * Builds fixed in-memory lists for the app's menus, filter drop-downs and sample lists, each from
 * a static method that creates a new ArrayList on every call, so a caller can change its copy
 * without affecting others. Menu entries pair a mipmap icon with a label. The drop-down methods
 * return plain strings, two-level AreaEntity groups, or a flat list of Drop4SectionEntity headers
 * and items. The methods share no state and can be called in any order.
 */
package com.example.ymt.util;

import com.example.ymt.R;
import com.example.ymt.entity.AreaEntity;
import com.example.ymt.entity.Drop4SectionEntity;
import com.example.ymt.entity.MenuEntity;

import java.util.ArrayList;
import java.util.List;

public class MenuDataUtil {

    /**
     * Ten home guide entries whose third constructor argument runs from 1 to 10 in the order
     * added, so the entry at position p carries id p + 1.
     */
    public static List<MenuEntity> getHomeGuideMenuData(){
        List<MenuEntity> list = new ArrayList<>();
        list.add(new MenuEntity(R.mipmap.icon_guide_1,"全部楼盘",1));
        list.add(new MenuEntity(R.mipmap.icon_guide_2,"帮我找房",2));
        list.add(new MenuEntity(R.mipmap.icon_guide_3,"地图找房",3));
        list.add(new MenuEntity(R.mipmap.icon_guide_4,"楼盘看点",4));
        list.add(new MenuEntity(R.mipmap.icon_guide_5,"情报快讯",5));
        list.add(new MenuEntity(R.mipmap.icon_guide_6,"精选好盘",6));
        list.add(new MenuEntity(R.mipmap.icon_guide_7,"买房问问",7));
        list.add(new MenuEntity(R.mipmap.icon_guide_8,"看房百科",8));
        list.add(new MenuEntity(R.mipmap.icon_guide_9,"找咨询师",9));
        list.add(new MenuEntity(R.mipmap.icon_guide_10,"免费专车",10));
        return list;
    }
    /**
     * Fifteen entries built with the two-argument constructor, so unlike the home guide entries
     * they carry no numeric id.
     */
    public static List<MenuEntity> getMineGuideMenuData(){
        List<MenuEntity> list = new ArrayList<>();
        list.add(new MenuEntity(R.mipmap.icon_mine_1,"帮我租房"));
        list.add(new MenuEntity(R.mipmap.icon_mine_2,"我的行程"));
        list.add(new MenuEntity(R.mipmap.icon_mine_3,"预约专车"));
        list.add(new MenuEntity(R.mipmap.icon_mine_4,"地图找房"));
        list.add(new MenuEntity(R.mipmap.icon_mine_5,"我的收藏"));
        list.add(new MenuEntity(R.mipmap.icon_mine_6,"我的点评"));
        list.add(new MenuEntity(R.mipmap.icon_mine_7,"我的消息"));
        list.add(new MenuEntity(R.mipmap.icon_mine_9,"服务声明"));
        list.add(new MenuEntity(R.mipmap.icon_mine_10,"买房百科"));
        list.add(new MenuEntity(R.mipmap.icon_mine_11,"隐私协议"));
        list.add(new MenuEntity(R.mipmap.icon_mine_12,"市场行情"));
        list.add(new MenuEntity(R.mipmap.icon_mine_13,"邀请好友"));
        list.add(new MenuEntity(R.mipmap.icon_mine_14,"我的反馈"));
        list.add(new MenuEntity(R.mipmap.icon_mine_15,"关于我们"));
        list.add(new MenuEntity(R.mipmap.icon_mine_16,"推送设置"));
        return list;
    }


    /**
     * Eight image-only entries: each label is null, so only the icon carries content.
     */
    public static List<MenuEntity> getHomeHouseMenuData(){
        List<MenuEntity> list = new ArrayList<>();
        list.add(new MenuEntity(R.mipmap.icon_house_1,null));
        list.add(new MenuEntity(R.mipmap.icon_house_2,null));
        list.add(new MenuEntity(R.mipmap.icon_house_3,null));
        list.add(new MenuEntity(R.mipmap.icon_house_4,null));
        list.add(new MenuEntity(R.mipmap.icon_house_5,null));
        list.add(new MenuEntity(R.mipmap.icon_house_6,null));
        list.add(new MenuEntity(R.mipmap.icon_house_7,null));
        list.add(new MenuEntity(R.mipmap.icon_house_8,null));
        return list;
    }




    /**
     * Returns the four strings "0" to "3"; getConsultantListData below builds the same list.
     */
    public static List<String> getGoodHouseData(){
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            list.add(""+i);
        }

        return list;
    }

    public static List<String> getConsultantListData(){
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            list.add(""+i);
        }

        return list;
    }

    /**
     * Six quick-filter labels, returned in the order they are added.
     */
    public static List<String> getFindListData(){
        List<String> list = new ArrayList<>();
        list.add("一居");
        list.add("<200万");
        list.add("二居");
        list.add("住宅");
        list.add("近期开盘");
        list.add("优惠");

        return list;
    }

    public static List<String> getHomeResData(){
        List<String> list = new ArrayList<>();
        list.add("小户型");
        list.add("临地铁");
        list.add("现房");
        list.add("小户型");
        list.add("小户型");
        list.add("小户型");
        return list;
    }

    /**
     * Builds three groups with ids "1" to "3". Each group holds six children with ids "0" to "5",
     * and each child's name is the group's base name with that index appended, e.g. child 2 of the
     * first group is named "静安2".
     */
    public static List<AreaEntity> getDrop1LeftData(){
        List<AreaEntity> list = new ArrayList<>();
        List<AreaEntity.ChildAreaEntity> list1 = new ArrayList<>();
        List<AreaEntity.ChildAreaEntity> list2 = new ArrayList<>();
        List<AreaEntity.ChildAreaEntity> list3 = new ArrayList<>();
        List<String> list4 = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list4.add(""+i);
        }
        for (int i = 0; i < 6; i++) {
            list1.add(new AreaEntity.ChildAreaEntity(""+i,"静安"+i));
        }
        for (int i = 0; i < 6; i++) {
            list2.add(new AreaEntity.ChildAreaEntity(""+i,"三里屯"+i));
        }
        for (int i = 0; i < 6; i++) {
            list3.add(new AreaEntity.ChildAreaEntity(""+i,"朝阳"+i));
        }

        list.add(new AreaEntity("1","区域",list1));
        list.add(new AreaEntity("2","地铁",list2));
        list.add(new AreaEntity("3","附近",list3));

        return list;
    }

    /**
     * Two groups with ids "1" and "2", each holding six children with ids "0" to "5" that all
     * share one label text.
     */
    public static List<AreaEntity> getDrop2LeftData(){
        List<AreaEntity> list = new ArrayList<>();
        List<AreaEntity.ChildAreaEntity> list1 = new ArrayList<>();
        List<AreaEntity.ChildAreaEntity> list2 = new ArrayList<>();


        for (int i = 0; i < 6; i++) {
            list1.add(new AreaEntity.ChildAreaEntity(""+i,"2万-2.5万"));
        }
        for (int i = 0; i < 6; i++) {
            list2.add(new AreaEntity.ChildAreaEntity(""+i,"2万-2.5万"));
        }

        list.add(new AreaEntity("1","单价",list1));
        list.add(new AreaEntity("2","总价",list2));


        return list;
    }

    /**
     * Six strings, with the same three names appearing twice in the same order.
     */
    public static List<String> getDrop1RightData(){
        List<String> list = new ArrayList<>();
        list.add("不限");
        list.add("青浦");
        list.add("松江");
        list.add("不限");
        list.add("青浦");
        list.add("松江");
        return list;
    }

    /**
     * Six room-count options, with the unrestricted option first at index 0.
     */
    public static List<String> getDrop3Data(){
        List<String> list = new ArrayList<>();
        list.add("不限");
        list.add("一居");
        list.add("两居");
        list.add("三居");
        list.add("四居");
        list.add("五居及以上");

        return list;
    }

    /**
     * Builds a flat list for a sectioned view: a header entry (first argument true, third -1) is
     * followed by its item entries (first argument false, third -100). The layout is a header plus
     * 4 items, a header plus 10, and a header plus 10, for 27 entries in all; the fourth argument
     * is false only on the first header.
     */
    public static List<Drop4SectionEntity> getDrop4MenuData(){
        List<Drop4SectionEntity> list = new ArrayList<>();
        list.add(new Drop4SectionEntity(true, "类型",-1,false));
        for (int i = 0; i < 4; i++) {
            list.add(new Drop4SectionEntity(false,"i",-100,true));
        }
        list.add(new Drop4SectionEntity(true, "品牌开发商",-1,true));
        for (int i = 0; i < 10; i++) {
            list.add(new Drop4SectionEntity(false,"i",-100,true));
        }
        list.add(new Drop4SectionEntity(true, "品牌开发商",-1,true));
        for (int i = 0; i < 10; i++) {
            list.add(new Drop4SectionEntity(false,"i",-100,true));
        }
        return list;
    }


}
