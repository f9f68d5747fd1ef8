/*
 * Paged list of public customers, with the refresh flag passed back to setList. addCustomer takes
 * a customer id, and the view learns of the result only through addSuccess.
 */
package server.contract;

import com.example.ymt.bean.Customer;

import server.BasePresenter;
import server.BaseView;
import server.entity.response.PageResponse;

public class PublicCustomerContract {

    public interface Presenter extends BasePresenter {
        void load(boolean isRefresh);

        void addCustomer(int id);
    }

    public interface View extends BaseView {
        void setList(PageResponse<Customer> pageResp, boolean isRefresh);

        void addSuccess();
    }

}
