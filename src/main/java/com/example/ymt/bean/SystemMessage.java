/*
 * Carries one system message as read by Gson: id, title, a list summary and a rich body, plus a
 * preformatted time.
 */
package com.example.ymt.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One system message. content is the plain summary shown in the list, content_text the
 * rich-text body of the details screen.
 */
public class SystemMessage {

    /**
     * Numeric message id; 0 when the key is absent.
     */
    @SerializedName("id")
    private int id;
    /**
     * Title shown with the message; null when absent.
     */
    @SerializedName("title")
    private String title;
    @SerializedName("content")
    private String content;
    @SerializedName("content_text")
    private String contentText;
    /**
     * Display-ready time string; this class keeps no raw timestamp to compare.
     */
    @SerializedName("createtime_text")
    private String createtimeText;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns the rich body, which is null when the reply lacks content_text.
     */
    public String getContentText() {
        return contentText;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public String getCreatetimeText() {
        return createtimeText;
    }

    public void setCreatetimeText(String createtimeText) {
        this.createtimeText = createtimeText;
    }
}
