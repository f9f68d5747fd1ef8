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
         * isRefresh marks whether this page starts the list afresh or appends to it.
         */
        void setList(PageResponse<CommissionWithdrawRecord> page, boolean isRefresh);
    }

    public interface Presenter extends BasePresenter{
        void loadRecord(boolean isRefresh);
    }
}
