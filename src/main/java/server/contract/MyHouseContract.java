package server.contract;

import com.example.ymt.bean.MyHouse;

import server.BasePresenter;
import server.BaseView;
import server.entity.response.PageResponse;

public class MyHouseContract {
    public interface View extends BaseView{
        void setList(PageResponse<MyHouse> page,boolean isRefresh);
    }

    public interface Presenter extends BasePresenter{
        /**
         * Paged only by isRefresh; no page number is passed in.
         */
        void load(boolean isRefresh);
    }
}
