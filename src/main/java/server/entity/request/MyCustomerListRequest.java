/*
 * Paging request that adds a keyword string and a house_state integer to the page number.
 */
package server.entity.request;

public class MyCustomerListRequest extends PageRequest {
    private String keyword;
    private int house_state;

    public MyCustomerListRequest(int page, String keyword, int house_state) {
        super(page);
        this.keyword = keyword;
        this.house_state = house_state;
    }
}
