/*
 * Declares the building-information screen pair, where the presenter issues two separate requests,
 * banners and categories, each answered by its own view callback.
 */
package server.contract;

import java.util.List;

import server.BasePresenter;
import server.BaseView;
import server.entity.BannerBean;
import server.entity.response.CategoryBean;

/**
 * 楼盘资讯 合约类
 */
public class BuildingInformationContract {

    public interface View extends BaseView {

        /**
         * 资讯顶部banner数据
         * @param bannerBeans banner集合
         */
        void setBannerList(List<BannerBean> bannerBeans);

        /**
         * 资讯分类数据
         * @param categoryBeans 分类集合
         */
        void setCategory(List<CategoryBean> categoryBeans);

    }

    /**
     * getCategory takes a type argument while getBannerList takes none, so only the category
     * request depends on what the caller passes.
     */
    public interface Presenter extends BasePresenter {

        /**
         * 获取资讯顶部banner数据
         */
        void getBannerList();

        /**
         * 获取资讯分类
         * @param type 请求参数
         */
        void getCategory(int type);

    }

}
