/*
 * Loads comments by id and page number. setCommentList returns the page number and a noMore flag,
 * so paging is tracked by explicit numbers rather than by a refresh flag.
 */
package server.contract;

import java.util.List;

import server.BasePresenter;
import server.BaseView;
import server.entity.CommentItemBean;

public class UserCommentListContract {
    public interface Presenter extends BasePresenter {
        void getCommentList(int id, int page);
    }

    public interface View extends BaseView {
        void setCommentList(List<CommentItemBean> commentItemBeans, int page, boolean noMore);
    }
}
