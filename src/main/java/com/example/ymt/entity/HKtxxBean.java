package com.example.ymt.entity;

/**
 * One fixed row of a demo list or of the "mine" menu. The four-string form is a table row (id,
 * name, subject, time); the name/icon form is a menu entry with a drawable resource id.
 */
public class HKtxxBean {

    private String id;
    private String name;
    private String subject;
    private String time;
    private int icon;

    public HKtxxBean(String id, String name, String subject, String time) {
        this.id = id;
        this.name = name;
        this.subject = subject;
        this.time = time;
    }

    public HKtxxBean(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
