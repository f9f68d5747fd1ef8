package server.entity.response;

/**
 * A category tab of the question and information lists. The two fixed tabs the presenters add in
 * front ("全部", "有图") have no id and carry only the is_has_image filter value.
 */
public class CategoryBean {
    private int id;
    private String name;
    private int hasImage;

    public CategoryBean() {
    }

    public CategoryBean(String name, int hasImage) {
        this.name = name;
        this.hasImage = hasImage;
    }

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

    public int getHasImage() {
        return hasImage;
    }

    public void setHasImage(int hasImage) {
        this.hasImage = hasImage;
    }
}
