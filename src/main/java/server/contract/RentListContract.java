/*
 * Rental list screen contract covering four requests: regions, subway lines for a given city, the
 * rental listing built from a parameter map, and search data. Every request has three view
 * callbacks: one carries the data on success, and two carry a message for the failed and error
 * outcomes. getRegionData takes no city, while getSubWayData does.
 */
package server.contract;

import java.util.List;
import java.util.Map;

import server.BasePresenter;
import server.BaseView;
import server.entity.RegionBean;
import server.entity.RentalEntity;
import server.entity.SearchDataBean;
import server.entity.SubwayBean;

public class RentListContract {
    public interface RentListView extends BaseView {
        void getRegionSuccess(List<RegionBean> regionBeanList);

        void getRegionFailed(String errorMessage);

        void getRegionError(String failureMessage);

        void getSubwaySuccess(List<SubwayBean> subwayBeanList);

        void getSubwayFailed(String errorMessage);

        void getSubWayError(String failureMessage);

        void onHouseListSuccess(RentalEntity rentalEntity);

        void onHouseListFailed(String errorMessage);

        void onHouseListError(String failureMessage);

        void getSearchSuccess(SearchDataBean searchData);

        void getSearchFailed(String errorMessage);

        void getSearchError(String failureMessage);
    }

    public interface RentListPresenter extends BasePresenter {
        void getRegionData();

        void getSubWayData(String city);

        void getRentListData(Map<String, Object> map);

        void getSearchData();
    }
}
