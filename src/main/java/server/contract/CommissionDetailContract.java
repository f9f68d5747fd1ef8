package server.contract;

import com.example.ymt.bean.Commission;

import server.BasePresenter;
import server.BaseView;
import server.entity.response.PageResponse;

/**
 * 佣金明细
 */
public class CommissionDetailContract {
    public interface View extends BaseView{
        /**
         * isRefresh distinguishes a fresh first load from appending a further page.
         */
        void setList(PageResponse<Commission> page, boolean isRefresh);
    }

    public interface Presenter extends BasePresenter{
        void loadRecord(boolean isRefresh);
    }
}
