/*
 * Wraps a single int id; the presenters here pass it to the QR-code calls.
 */
package server.entity.request;

public class IdRequest {
    private int id;

    public IdRequest(int id) {
        this.id = id;
    }
}
