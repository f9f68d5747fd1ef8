/*
 * load pages customers filtered by name and type, with isRefresh telling a fresh load from an
 * append; delete takes a whole Customer, and deleteSuccess reports back with a Customer.
 */
package server.contract;

import com.example.ymt.bean.Customer;

import server.BasePresenter;
import server.BaseView;
import server.entity.response.PageResponse;

public class MineCustomerContract {
    public interface View extends BaseView{
        void setList(PageResponse<Customer> page,boolean isRefresh);
        void deleteSuccess(Customer customer);
    }

    public interface Presenter extends BasePresenter{
        void load(boolean isRefresh,String name,int type);
        void delete(Customer customer);
    }
}
