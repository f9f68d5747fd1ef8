/*
 * The same paged-list pairing for team members: load(isRefresh) on the presenter, and setList
 * receives each TeamMember page with that flag passed back.
 */
package server.contract;

import com.example.ymt.bean.TeamMember;

import server.BasePresenter;
import server.BaseView;
import server.entity.response.PageResponse;

public class MyTeamContract {

    public interface Presenter extends BasePresenter {
        void load(boolean isRefresh);
    }

    public interface View extends BaseView {
        void setList(PageResponse<TeamMember> pageResp, boolean isRefresh);
    }
}
