package server.contract;

import androidx.lifecycle.MutableLiveData;

import java.util.List;
import java.util.Map;

import server.BasePresenter;
import server.BaseView;
import server.entity.HouseEntity;
import server.entity.RegionBean;
import server.entity.SearchDataBean;
import server.entity.SubwayBean;

public class HouseMainContract {
    /**
     * Each of the four requests reports through its own success, failed and error callback.
     */
    public interface HouseMainView extends BaseView{
        void getRegionSuccess(List<RegionBean> data);
        void getRegionError(String error);
        void getRegionFailed(String result);

        void getSubwaySuccess(List<SubwayBean> data);
        void getSubwayFailed(String result);
        void getSubWayError(String error);

        void getSearchSuccess(SearchDataBean data);
        void getSearchFailed(String result);
        void getSearchError(String error);

        void onHouseListSuccess(HouseEntity data);
        void onHouseListError(String error);
        void onHouseListFailed(String result);
    }

    /**
     * Region and subway data are keyed by city, and the house list takes a raw parameter map.
     * collectHouse returns MutableLiveData, so its result is observed rather than returned at
     * once.
     */
    public interface HouseMainPresenter extends BasePresenter{
        void getRegionData(String city);

        void getSubWayData(String city);

        void getSearchData();

        void getHouseList(Map<String,Object> map);

        /**
         * 楼盘收藏
         * @param houseId
         */
        MutableLiveData<Boolean> collectHouse(int houseId);

    }
}
