package server.contract;

import com.example.ymt.bean.AreaAnalysisBean;
import com.example.ymt.bean.BrowseRoomBean;
import com.example.ymt.bean.CustomerBasicBean;
import com.example.ymt.bean.HouseAnalysisBean;
import com.example.ymt.bean.PriceAnalysisBean;

import java.util.List;

import server.BasePresenter;
import server.BaseView;
import server.entity.BuildingItemBean;

/**
 * 需求客户分析 合约类
 */
public class CustomerAnalysisContract {

    /**
     * Each analysis is a separate request with its own View callback. The house, area and price
     * analyses also take dayType, and the house one takes city as well. Only
     * getBrowseHouse is paged.
     */
    public interface Presenter extends BasePresenter {

        /**
         * 请求客户基本信息数据
         * @param id 客户id
         */
        void getBasicInfo(int id);

        /**
         * 请求客户浏览楼盘
         * @param id 客户id
         */
        void getBrowseHouse(int id,int page);


        /**
         * 请求房屋分析数据
         * @param id 客户id
         */
        void getHouseAnalysis(int id, int dayType, String city);
        /**
         * 请求区域分析
         * @param id 客户id
         */
        void getAreaAnalysis(int id, int dayType);
        /**
         * 请求房价分析
         * @param id 客户id
         */
        void getPriceAnalysis(int id, int dayType);

        /**
         * 请求房间户型数据
         * @param customerId 客户id
         */
        void getBrowseRoom(int customerId);

    }

    /**
     * setBrowseHouse is the only paged callback and gets page and noMore; the others take a
     * single entity or list with no paging state.
     */
    public interface View extends BaseView {

        /**
         * 客户基本信息数据
         * @param bean 客户基本信息
         */
        void setBasicInfo(CustomerBasicBean bean);

        /**
         * 户型列表信息
         * @param bean
         */
        void setBrowseRoom(List<BrowseRoomBean> bean);
        /**
         *  客户浏览楼盘
         * @param bean 浏览楼盘list数据
         * @param page 当前页码
         * @param noMore 是否没有更多
         */
        void setBrowseHouse(List<BuildingItemBean> bean, int page, boolean noMore);
        /**
         * 房屋分析数据
         * @param bean 房屋分析数据实体
         */
        void setHouseAnalysis(HouseAnalysisBean bean);
        /**
         * 区域分析
         * @param bean 区域分析实体
         */
        void setAreaAnalysis(AreaAnalysisBean bean);

        /**
         * 客户分析 房价分析
         * @param bean 房价分析实体
         */
        void setPriceAnalysis(PriceAnalysisBean bean);
    }


}
