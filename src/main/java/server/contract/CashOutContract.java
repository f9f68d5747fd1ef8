package server.contract;

import server.BasePresenter;
import server.BaseView;

public class CashOutContract {
    public interface View extends BaseView{
        void success();
    }

    public interface Presenter extends BasePresenter{
        /**
         * All fields, including amount, are Strings; no numeric type is enforced here.
         */
        void submit(String name,String mobile,String bankName,String bankCardNumber,String amount);
    }
}
