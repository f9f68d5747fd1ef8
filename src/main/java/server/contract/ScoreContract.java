/*
 * Score screen view callbacks. ScoreView does not extend BaseView, and the package-private
 * Presenter declares nothing.
 */
package server.contract;

import com.example.ymt.entity.ScoreIndexBean;

public class ScoreContract {
    interface Presenter {

    }

    public interface ScoreView{
        void resultScoreIndex(ScoreIndexBean scoreIndexBean);
        void doSign();
        void doTask();
    }
}
