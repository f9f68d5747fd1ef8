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
         * isLoadingMore distinguishes appending a further page from a fresh first load.
         */
        void setList(PageResponse<Commission> page, boolean isLoadingMore);
    }

    public interface Presenter extends BasePresenter{
        void loadRecord(boolean isLoadingMore);
    }
}
