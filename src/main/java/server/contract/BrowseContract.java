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
         * isRefresh distinguishes a fresh first load from appending a further page.
         */
        void setList(PageResponse<BrowseRecord> data,boolean isRefresh);
    }

    public interface Presenter extends BasePresenter{
        void loadBrowseRecord(boolean isRefresh);
    }
}
