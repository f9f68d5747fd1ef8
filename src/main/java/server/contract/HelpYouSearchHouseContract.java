package server.contract;

import com.example.ymt.bean.RoomNum;

import java.util.List;

import server.BasePresenter;
import server.BaseView;
import server.entity.CityEntity;

public class HelpYouSearchHouseContract {
    public interface View extends BaseView{
        void regionsGot(List<CityEntity> data);
        void roomNumGot(List<RoomNum> data);
        void success();
    }

    public interface Presenter extends BasePresenter{
        void getRegion();
        void getRoomNumbers();

        /**
         * price is an int, while the room ids and other areas are passed as Strings.
         */
        void submit(int price,String houseSearchRoomnumIds,String mobile,String otherAreas,String remark);
    }
}
