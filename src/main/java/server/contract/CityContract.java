/*
 * Declares the city-list pair: getCityData sends a caller-built parameter map, and the view gets
 * the cities or an error or failure message.
 */
package server.contract;

import java.util.List;
import java.util.Map;

import server.BasePresenter;
import server.BaseView;
import server.entity.CityEntity;

public class CityContract {

    public interface CityView extends BaseView{
        void getCitySuccess(List<CityEntity> bean);
        void getCityError(String error);
        void getCityFailed(String failed);
    }

    public interface CityPresenter extends BasePresenter {
        void getCityData(Map<String, Object> map);
    }
}
