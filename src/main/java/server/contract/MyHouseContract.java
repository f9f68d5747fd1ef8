package server.contract;

import com.example.ymt.bean.MyHouse;

import server.BasePresenter;
import server.BaseView;
import server.entity.response.PageResponse;

public class MyHouseContract {
    public interface View extends BaseView{
        void setList(PageResponse<MyHouse> page,boolean isLoadingMore);
    }

    public interface Presenter extends BasePresenter{
        /**
         * Paged only by isLoadingMore; no page number is passed in.
         */
        void load(boolean isLoadingMore);
    }
}
