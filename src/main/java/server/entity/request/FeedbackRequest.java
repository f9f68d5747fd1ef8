/*
 * Holds feedback text and a mobile number, both set once by the constructor.
 */
package server.entity.request;

public class FeedbackRequest{
    private String content;
    private String mobile;

    public FeedbackRequest(String content, String mobile) {
        this.content = content;
        this.mobile = mobile;
    }
}
