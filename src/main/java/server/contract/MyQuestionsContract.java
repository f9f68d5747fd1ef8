package server.contract;

import server.BasePresenter;
import server.BaseView;

public class MyQuestionsContract {
    public interface View extends BaseView{
        void submitSuccess();
    }

    public interface Presenter extends BasePresenter{
        /**
         * Submits a title under one category id; submitSuccess returns no data.
         */
        void submitQuestion(String title,int categoryId);
    }
}
