package server.contract;

import com.example.ymt.bean.CommissionWithdrawRecord;

import server.BasePresenter;
import server.BaseView;
import server.entity.response.PageResponse;

/**
 * 佣金提现明细
 */
public class CommissionWithdrawDetailContract {
    public interface View extends BaseView{
        /**
         * isLoadingmore marks whether this page appends to the list or starts it afresh.
         */
        void setList(PageResponse<CommissionWithdrawRecord> page, boolean isLoadingmore);
    }

    public interface Presenter extends BasePresenter{
        void loadRecord(boolean isLoadingMore);
    }
}
