/*
 * getRights fetches a list of articles, and the presenter hands them to the view as a List of
 * Article through setRights.
 */
package server.contract;

import java.util.List;

import server.BasePresenter;
import server.BaseView;
import server.entity.Article;

public class RightContract {
    public interface RightView extends BaseView {
        void setRights(List<Article> articles);
    }

    public interface RightPresenter extends BasePresenter {
        void getRights();
    }

}
