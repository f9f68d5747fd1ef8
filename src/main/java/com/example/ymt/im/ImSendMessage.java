package com.example.ymt.im;

/**
 * Payload of a "send_message" or "new_message" socket frame. id is the session id the message
 * belongs to; house is only filled for msg_type "3".
 */
public class ImSendMessage {

    private String id;
    private String avatar;
    private String message;
    private String msg_type;
    private ImResponeList.ChatHouseInfo house;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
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

    public ImResponeList.ChatHouseInfo getHouse() {
        return house;
    }

    public void setHouse(ImResponeList.ChatHouseInfo house) {
        this.house = house;
    }
}
