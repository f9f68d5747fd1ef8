package server.contract;

import server.BasePresenter;
import server.BaseView;
import server.entity.BrowseRecord;
import server.entity.response.PageResponse;

/**
 * 浏览记录
 */
public class BrowseContract {
    public interface View extends BaseView{
        /**
         * isLoadingMore distinguishes appending a further page from a fresh first load.
         */
        void setList(PageResponse<BrowseRecord> data,boolean isLoadingMore);
    }

    public interface Presenter extends BasePresenter{
        void loadBrowseRecord(boolean isLoadingMore);
    }
}
