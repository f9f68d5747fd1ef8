/*
 * Bundles username, mobile, bank_name, bank_card_number and a float money amount into one request;
 * all five fields are set by the single constructor.
 */
package server.entity.request;

public class WithdrawRequest {
    private String username;
    private String mobile;
    private String bank_name;
    private String bank_card_number;
    private float money;

    public WithdrawRequest(String username, String mobile, String bank_name, String bank_card_number, float money) {
        this.username = username;
        this.mobile = mobile;
        this.bank_name = bank_name;
        this.bank_card_number = bank_card_number;
        this.money = money;
    }
}
