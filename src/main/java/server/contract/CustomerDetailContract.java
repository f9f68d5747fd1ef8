/*
 * Declares the customer-detail pair: getDetail fetches one Customer for customerGot, while load
 * pages that customer's updates into setList, with isRefresh telling a fresh load from an appended
 * page.
 */
package server.contract;

import com.example.ymt.bean.Customer;

import server.BasePresenter;
import server.BaseView;
import server.entity.CustomerUpdate;
import server.entity.response.PageResponse;

public class CustomerDetailContract {
    public interface View extends BaseView{
        void setList(PageResponse<CustomerUpdate> page,boolean isRefresh);
        void customerGot(Customer customer);
    }

    public interface Presenter extends BasePresenter{
        void load(int id,boolean isRefresh);

        void getDetail(int id);
    }
}
