package com.example.ymt.bean;

/**
 * One scrolling line of the home consultant block: a recent chat/booking message and its time.
 */
public class MarqueeBean {

    private String msg;
    private String createtime_text;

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
