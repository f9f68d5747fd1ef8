/*
 * Posts a star rating and text for a house and a broker. commentSuccess is the only view callback.
 */
package server.contract;

import server.BasePresenter;
import server.BaseView;

public class ServiceCommentContract {
    public interface Presenter extends BasePresenter {
        void postComment(int houseId, int brokerUserId, int star, String content);
    }

    public interface View extends BaseView {
        void commentSuccess();
    }
}
