/*
 * Plain holder for an article's numeric id, name and description, with one getter and setter per
 * field and no logic; an unset id reads as 0 and unset texts as null.
 */
package server.entity;

/**
 * One article of the article list (权益 page).
 */
public class Article {
    private int id;
    private String name;
    private String description;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
