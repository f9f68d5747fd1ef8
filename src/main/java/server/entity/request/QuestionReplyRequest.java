/*
 * Carries a reply for the given id: the answer text plus images and house_ids, both passed as
 * plain strings.
 */
package server.entity.request;

public class QuestionReplyRequest {
    private int id;
    private String answer;
    private String images;
    private String house_ids;

    public QuestionReplyRequest(int id, String answer, String images, String house_ids) {
        this.id = id;
        this.answer = answer;
        this.images = images;
        this.house_ids = house_ids;
    }
}
