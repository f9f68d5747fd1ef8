package server.contract;

import java.util.List;

import server.BasePresenter;
import server.BaseView;
import server.entity.BuildingDetailsBean;
import server.entity.HouseTypeBean;

/**
 * 楼盘信息详情 合约类
 */
public class BuildingDetailsContract {

    /**
     * Details and house types come through separate callbacks, matching the two separate requests
     * in Presenter.
     */
    public interface View extends BaseView {

        /**
         * 请求的楼盘信息详情数据
         * @param detailsBean 楼盘信息详情数据
         */
        void setDetailsInfo(BuildingDetailsBean detailsBean);

        /**
         * 请求的户型列表数据
         * @param houseTypeBeans 户型数据集合
         */
        void setHouseTypeList(List<HouseTypeBean> houseTypeBeans);

    }

    /**
     * Both requests take the same building id; getHouseTypeList also takes a house building id.
     */
    public interface Presenter extends BasePresenter {

        /**
         * 楼盘信息详情 网络请求
         * @param houseId 请求的楼盘id
         */
        void getDetailsInfo(int houseId);

        /**
         * 请求户型列表数据
         * @param houseId 请求的楼盘id
         * @param houseBuildingId 请求参数
         */
        void getHouseTypeList(int houseId,int houseBuildingId);

    }

}
