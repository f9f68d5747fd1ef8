package server.contract;

import com.example.ymt.bean.Comment;

import server.BasePresenter;
import server.BaseView;
import server.entity.response.PageResponse;

/**
 * 我的评论
 */
public class MyCommentContract {
    public interface View extends BaseView{
        void setList(PageResponse<Comment> page, boolean isRefresh);
    }

    public interface Presenter extends BasePresenter{
        /**
         * Takes a comment type as well as isRefresh, unlike the other paged contracts that
         * take only the flag.
         */
        void load(int type,boolean isRefresh);
    }
}
