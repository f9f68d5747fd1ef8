package server.contract;

import com.example.ymt.bean.HomeProviderBean;

import java.util.List;

import server.BasePresenter;
import server.BaseView;
import server.entity.AdverMainEntity;
import server.entity.HomeMainEntity;

public class HomePageContract {

    /**
     * getBuildingList is paged by page and narrowed by name. doCollect takes a building id and has
     * no matching View callback.
     */
    public interface Presenter extends BasePresenter {
        /**
         * 获取广告banner数据
         */
        void getBannerData();

        /**
         * 初始化配置
         */
        void initConfig();

        /**
         * 获取首页推荐 楼盘请求网络
         */
        void getHomepageData(String city);

        /**
         * 活动/交付楼盘请求网络
         *
         * @param city 城市
         */
        void getBuildingList(int page, String city);

        /**
         * 收藏
         *
         * @param houseId
         */
        void doCollect(int houseId);
    }

    /**
     * setHomepageData takes the main entity, the provider list and a no-more-data flag together in one
     * call.
     */
    public interface View extends BaseView {


        /**
         * set顶部banner 数据
         *
         * @param banner
         */
        void setBannerData(AdverMainEntity banner);

        /**
         * set首页推荐 交付活动数据
         *
         * @param homeProviderBeans
         */
        void setHomepageData(HomeMainEntity data, List<HomeProviderBean> homeProviderBeans, boolean noMore);


        /**
         * set 活动/交付  楼盘数据
         *
         * @param buildingList 楼盘数据集合
         * @param page         当前页码
         * @param noMore       是否没有更多数据
         */
        void setBuildingList(List<HomeProviderBean> buildingList, int page, boolean noMore);
    }


}
