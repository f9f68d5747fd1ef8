/*
 * Paged system messages. load(isRefresh) is called on the presenter, and setList receives each
 * SystemMessage page along with the same refresh flag.
 */
package server.contract;

import com.example.ymt.bean.SystemMessage;

import server.BasePresenter;
import server.BaseView;
import server.entity.response.PageResponse;

public class SystemMessageContract {
    public interface Presenter extends BasePresenter {
        void load(boolean isRefresh);
    }

    public interface View extends BaseView {
        void setList(PageResponse<SystemMessage> pageResp, boolean isRefresh);
    }
}
