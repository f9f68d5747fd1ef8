package server.contract;

import server.BasePresenter;
import server.BaseView;

public class ServiceCommentContract {
    public interface Presenter extends BasePresenter {
        void postComment(int serviceId, int parentId, int level, String content);
    }

    public interface View extends BaseView {
        void commentSuccess();
    }
}
