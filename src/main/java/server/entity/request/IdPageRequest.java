/*
 * Paging request that pairs the inherited page number with one id.
 */
package server.entity.request;

public class IdPageRequest extends PageRequest {
    private int id;

    public IdPageRequest(int page,int id) {
        super(page);
        this.id = id;
    }
}
