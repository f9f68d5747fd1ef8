package server.contract;

import server.BasePresenter;
import server.BaseView;

public class WantAskContract {
    public interface Presenter extends BasePresenter {
        void submitQuestion(String content, int categoryId);

        void subscribeConsultant(int id, int positionId, int consultantId, int ccid, String realname);

    }

    public interface View extends BaseView {
        void submitSuccess();

        void subscribeSuccess(String mobile);
    }
}
