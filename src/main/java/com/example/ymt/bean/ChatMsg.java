package com.example.ymt.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.example.ymt.im.ImResponeList;

/**
 * One row of the chat list. The item type picks the row layout in ChatAdapter: 1 is a message
 * from the other party, 2 is the user's own message, 3 is a time divider (only datetime is set).
 */
public class ChatMsg implements MultiItemEntity {

    private int itemType;
    private String id;
    private String message;
    /**
     * "1" text, "2" image url, "3" house card (see house).
     */
    private String msg_type;
    private String datetime;
    private String left_avatar;
    private String right_avatar;
    private ImResponeList.ChatHouseInfo house;

    public ChatMsg(int itemType) {
        this.itemType = itemType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getLeft_avatar() {
        return left_avatar;
    }

    public void setLeft_avatar(String left_avatar) {
        this.left_avatar = left_avatar;
    }

    public String getRight_avatar() {
        return right_avatar;
    }

    public void setRight_avatar(String right_avatar) {
        this.right_avatar = right_avatar;
    }

    public ImResponeList.ChatHouseInfo getHouse() {
        return house;
    }

    public void setHouse(ImResponeList.ChatHouseInfo house) {
        this.house = house;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
