package com.example.ymt.bean;

/**
 * A fixed entry at the top of the message list. classify picks the screen it opens: 1 system
 * messages, 2 daily push, 3 score messages, 4 chat.
 */
public class FixedMessageBean {

    private int classify;
    private String avatar;
    private String name;
    /**
     * Latest message of the entry.
     */
    private String msg;
    private String createtime_text;

    public int getClassify() {
        return classify;
    }

    public void setClassify(int classify) {
        this.classify = classify;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCreatetime_text() {
        return createtime_text;
    }

    public void setCreatetime_text(String createtime_text) {
        this.createtime_text = createtime_text;
    }
}
