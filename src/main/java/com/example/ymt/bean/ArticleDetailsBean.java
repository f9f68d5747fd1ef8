/*
 * Plain holder for an article's title and body, filled and read only through its accessors.
 */
package com.example.ymt.bean;

/**
 * One article: its title and rich-text (HTML) body.
 */
public class ArticleDetailsBean {

    private String name;
    /**
     * Kept as markup text; nothing here parses it.
     */
    private String content;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
