/*
 * Pairs a presenter that loads the user's services page by page with a view that receives each
 * Service page plus the refresh flag.
 */
package server.contract;

import server.BasePresenter;
import server.BaseView;
import server.entity.Service;
import server.entity.response.PageResponse;

public class MyServiceContract {
    public interface Presenter extends BasePresenter {
        void loadMyService(boolean isRefresh);
    }

    public interface View extends BaseView {
        void setList(PageResponse<Service> pageResp, boolean isRefresh);

    }
}
