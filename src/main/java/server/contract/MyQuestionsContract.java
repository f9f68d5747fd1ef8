package server.contract;

import server.BasePresenter;
import server.BaseView;

public class MyQuestionsContract {
    public interface View extends BaseView{
        void submitSuccess();
    }

    public interface Presenter extends BasePresenter{
        /**
         * Submits the content for one house id; submitSuccess returns no data.
         */
        void submitQuestion(String content,int houseId);
    }
}
