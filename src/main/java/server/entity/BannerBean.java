package server.entity;

/**
 * One banner of the information pages.
 */
public class BannerBean {
    private String image_text2;

    public String getImage_text2() {
        return image_text2;
    }

    public void setImage_text2(String image_text2) {
        this.image_text2 = image_text2;
    }
}
