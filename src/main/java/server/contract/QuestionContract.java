/*
 * Loads questions of one typeId page by page. setList receives each QuestionBean page with the
 * isRefresh value the load was called with.
 */
package server.contract;

import com.example.ymt.entity.QuestionBean;

import server.BasePresenter;
import server.BaseView;
import server.entity.response.PageResponse;

public class QuestionContract {
    public interface Presenter extends BasePresenter {
        void load(int typeId, boolean isRefresh);
    }

    public interface View extends BaseView {
        void setList(PageResponse<QuestionBean> pageResp, boolean isRefresh);
    }
}
