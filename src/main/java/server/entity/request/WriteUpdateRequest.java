/*
 * Bundles an appoint_log_id, a house_state and the text fields name, discription, dissatisfaction
 * and images for one update request.
 */
package server.entity.request;

public class WriteUpdateRequest {
    /**
     * No constructor parameter sets this field, so it stays null in every instance built here.
     */
    private String money;
    private int appoint_log_id;
    private int house_state;
    private String name;
    private String discription;
    private String dissatisfaction;
    private String images;

    public WriteUpdateRequest(int appoint_log_id, int house_state, String name, String discription, String dissatisfaction, String images) {
        this.appoint_log_id = appoint_log_id;
        this.house_state = house_state;
        this.name = name;
        this.discription = discription;
        this.dissatisfaction = dissatisfaction;
        this.images = images;
    }
}
