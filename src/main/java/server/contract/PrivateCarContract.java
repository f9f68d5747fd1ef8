package server.contract;

import server.BasePresenter;
import server.BaseView;

public class PrivateCarContract {
    public interface Presenter extends BasePresenter {
        void submit(int brand_id, String name, String phone, int howmany, int howlong);

        void getHomManyReserved();
    }

    public interface View extends BaseView {
        void submitSuccess(String mobile);

        void setHowManyReserved(int howManyReserved);
    }
}
