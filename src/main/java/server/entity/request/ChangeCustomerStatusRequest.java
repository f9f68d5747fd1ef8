/*
 * Carries a customer id and a changeStatus code; the class also defines the codes ADD = 1 and
 * DELETE = 2.
 */
package server.entity.request;

public class ChangeCustomerStatusRequest {
    public static final transient int ADD = 1;
    public static final transient int DELETE = 2;

    private int id;

    private int changeStatus;

    public ChangeCustomerStatusRequest(int id, int changeStatus) {
        this.id = id;
        this.changeStatus = changeStatus;
    }
}
