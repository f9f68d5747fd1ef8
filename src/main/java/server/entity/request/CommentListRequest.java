/*
 * Paging request that adds a type and a search_type filter to the inherited page number.
 */
package server.entity.request;

public class CommentListRequest extends PageRequest {
    private int type;
    private int search_type;

    public CommentListRequest(int page, int type, int search_type) {
        super(page);
        this.type = type;
        this.search_type = search_type;
    }
}
