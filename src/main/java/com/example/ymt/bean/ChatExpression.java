package com.example.ymt.bean;

/**
 * One chat emoticon from emotion.json: text is the code typed into a message (e.g. "[微笑]"),
 * name the image file name without ".png". Cached to disk with Gson by MessageFragment.
 */
public class ChatExpression {

    private String name;
    private String text;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
