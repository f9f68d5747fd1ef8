/*
 * Plain data holder with no logic, shared by list rows and the detail page. Any field the answer
 * leaves out stays null, or 0 for id.
 */
package server.entity;

/**
 * One article of the building information lists, also its detail.
 */
public class InformationBean {
    /**
     * Zero when never set, which cannot be told apart from a real id of 0.
     */
    private int id;
    private String name;
    private String description;
    /**
     * Kept separate from description; both are plain strings with no length limit here.
     */
    private String content;
    private String author;
    /**
     * The _text fields are already display strings; nothing here formats or validates them.
     */
    private String author_avatar_text;
    private String image_text;
    private String createtime_text;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getAuthor_avatar_text() {
        return author_avatar_text;
    }

    public void setAuthor_avatar_text(String author_avatar_text) {
        this.author_avatar_text = author_avatar_text;
    }

    public String getImage_text() {
        return image_text;
    }

    public void setImage_text(String image_text) {
        this.image_text = image_text;
    }

    public String getCreatetime_text() {
        return createtime_text;
    }

    public void setCreatetime_text(String createtime_text) {
        this.createtime_text = createtime_text;
    }
}
