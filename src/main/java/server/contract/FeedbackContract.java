/*
 * submit sends feedback content with a phone number; the view's success callback carries no data.
 */
package server.contract;

import server.BasePresenter;
import server.BaseView;

public class FeedbackContract {
    public interface View extends BaseView{
        void success();
    }

    public interface Presenter extends BasePresenter{
        void submit(String content,String phone);
    }
}
