package server.contract;

import java.util.List;

import server.BasePresenter;
import server.BaseView;
import server.entity.MapBuildingBean;

public class MapSearchContract {
    public interface View extends BaseView{
        void setBuildingList(List<MapBuildingBean> result);
    }

    public interface Presenter extends BasePresenter{
        /**
         * Searches by keyword within one city; the result list is not paged.
         */
        void getBuildingList(String city,String keyword);
    }
}
