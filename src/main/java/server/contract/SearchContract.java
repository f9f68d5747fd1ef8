/*
 * Search contract. loadHotSearch returns a MutableLiveData of hot searches to observe.
 * getMatchList queries by keyword, and setMatchList returns that keyword alongside its matching
 * buildings so results can be paired with their query.
 */
package server.contract;

import androidx.lifecycle.MutableLiveData;

import com.example.ymt.bean.HotSearch;

import java.util.List;

import server.BasePresenter;
import server.BaseView;
import server.entity.BuildingItemBean;

public class SearchContract {
    public interface Presenter extends BasePresenter {
        MutableLiveData<List<HotSearch>> loadHotSearch();

        void getMatchList(String keyword);
    }

    public interface View extends BaseView {
        void setMatchList(String keyword, List<BuildingItemBean> keywords);
    }
}
