/*
 * House ranking contract. getRegion returns a MutableLiveData of cities to observe instead of
 * using a view callback. getHouseList takes a free-form parameter map and reports through separate
 * success, failure and error callbacks.
 */
package server.contract;

import androidx.lifecycle.MutableLiveData;

import java.util.List;
import java.util.Map;

import server.BasePresenter;
import server.BaseView;
import server.entity.CityEntity;
import server.entity.HouseEntity;

public class RankContract {
    public interface RankPresenter extends BasePresenter {
        MutableLiveData<List<CityEntity>> getRegion(String city);

        void getHouseList(Map<String, Object> map);
    }

    public interface RankView extends BaseView {
        void onHouseListError(String message);

        void onHouseListFailed(String message);

        void onHouseListSuccess(HouseEntity houseEntity);
    }

}
