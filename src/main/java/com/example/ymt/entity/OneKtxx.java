package com.example.ymt.entity;

/**
 * One row shown by the Ktxx/Wdzy/Zzxx adapters (tab name, subject, time) or by the "mine" menu
 * (tab name and a drawable resource id).
 */
public class OneKtxx {

    private String tab_name;
    private int tab_icon;
    private String subject;
    private String time;

    public OneKtxx(String tab_name, int tab_icon) {
        this.tab_name = tab_name;
        this.tab_icon = tab_icon;
    }

    public OneKtxx(String tab_name, String subject, String time) {
        this.tab_name = tab_name;
        this.subject = subject;
        this.time = time;
    }

    public String getTab_name() {
        return tab_name;
    }

    public void setTab_name(String tab_name) {
        this.tab_name = tab_name;
    }

    public int getTab_icon() {
        return tab_icon;
    }

    public void setTab_icon(int tab_icon) {
        this.tab_icon = tab_icon;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
